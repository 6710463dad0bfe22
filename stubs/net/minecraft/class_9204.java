// Stand-in for Minecraft's VaultServerData: the players the vault has rewarded.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class class_9204 {
    public final Set<UUID> rewardedPlayers = new HashSet<>();

    public boolean method_56763(class_1657 player) {
        return rewardedPlayers.contains(player.method_5667());
    }
}
