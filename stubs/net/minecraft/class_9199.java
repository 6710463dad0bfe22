// Stand-in for Minecraft's VaultBlockEntity and its unlock, which rewards without loot.
package net.minecraft;

public class class_9199 extends class_2586 {
    private final class_9203 config;
    private final class_9204 serverData = new class_9204();
    private final class_9205 sharedData = new class_9205();

    public class_9199(class_9203 config) {
        this.config = config;
    }

    public class_9203 method_56737() {
        return config;
    }

    public class_9204 method_56731() {
        return serverData;
    }

    public class_9205 method_56735() {
        return sharedData;
    }

    public static final class class_9201 {
        /**
         * Only records the rewarded player, while Minecraft's unlock also consumes the key, plays
         * sounds and ejects loot.
         */
        public static void method_56757(class_3218 world, class_2338 pos, class_2680 state, class_9203 config,
                                        class_9204 serverData, class_9205 sharedData, class_1657 player, class_1799 stack) {
            class_1799 key = config.comp_2308();
            if (class_1799.method_31577(stack, key) && stack.method_7947() >= key.method_7947()) {
                serverData.rewardedPlayers.add(player.method_5667());
            }
        }
    }
}
