// Stand-in for the game's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    public boolean spectator;
    public ItemStack mainHand = ItemStack.EMPTY;
    public int swings;
    public int attackStrengthTicker;

    public boolean isSpectator() { return spectator; }

    public ItemStack getMainHandItem() { return mainHand; }

    /**
     * This only counts swings; the game also starts the arm swing animation.
     */
    public void swing(InteractionHand hand) { swings++; }

    /** Full 12.5 ticks after an attack, as a sword's. */
    public float getAttackStrengthScale(float partialTick) {
        return Math.min(1.0F, (attackStrengthTicker + partialTick) / 12.5F);
    }
}
