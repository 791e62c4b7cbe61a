// Stand-in for the game's client, with a player in a world.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    public final Gui gui = new Gui(this);
    public final Options options = new Options();
    public Player player = new Player();
    public Object level = new Object();
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public HitResult hitResult;
    public Entity crosshairPickEntity;
    public int ticks;

    public void tick() {
        ticks++;
        // The game advances this counter in the entity's own tick; here the client bumps it
        // directly.
        player.attackStrengthTicker++;
        if (gui.screen() == null && options.keyAttack.isDown() && hitResult != null && hitResult.getType() == HitResult.Type.BLOCK) {
            gameMode.continueDestroyBlock();
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
