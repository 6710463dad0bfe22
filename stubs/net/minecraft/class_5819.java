// Stand-in for Minecraft's Random, with java.util.Random inside.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    public static class_5819 method_43047() {
        return new class_5819(new Random().nextLong());
    }

    public int method_43054() {
        return random.nextInt();
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}
