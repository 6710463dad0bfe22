// Stand-in for Minecraft's World: keeps blocks, block entities, entities, time and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    private final boolean client;
    private final class_5819 random;
    protected long time;

    public class_1937(boolean client, long seed) {
        this.client = client;
        this.random = new class_5819(seed);
    }

    public long method_75260() {
        return time;
    }

    /**
     * A missing position gives null here, while Minecraft returns an air state.
     */
    public class_2680 method_8320(class_2338 pos) {
        return blocks.get(pos);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8608() {
        return client;
    }

    public class_5819 method_8409() {
        return random;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /**
     * Only records the sound, while Minecraft plays it at the position to nearby players.
     */
    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }
}
