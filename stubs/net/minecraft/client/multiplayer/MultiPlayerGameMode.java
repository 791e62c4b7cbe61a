// Stand-in for the game's client side of attacking and block breaking.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    public int attacks;
    public int blocksBroken;
    private int destroyProgress;

    public void attack(Player player, Entity target) {
        attacks++;
        player.attackStrengthTicker = 0;
    }

    // Four ticks break a block.
    public void continueDestroyBlock() {
        if (++destroyProgress == 4) {
            destroyProgress = 0;
            blocksBroken++;
        }
    }

    public void stopDestroyBlock() { destroyProgress = 0; }
}
