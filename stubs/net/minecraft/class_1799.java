// Stand-in for Minecraft's ItemStack: an item id and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("minecraft:air", 0);

    private final String item;
    private int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return count <= 0;
    }

    public int method_7947() {
        return count;
    }

    public class_1799 method_46651(int count) {
        return new class_1799(item, count);
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item.equals(b.item);
    }

    /**
     * This stub always subtracts, whereas the game skips the decrement for a creative-mode player.
     */
    public void method_57008(int amount, class_1309 entity) {
        count -= amount;
    }
}
