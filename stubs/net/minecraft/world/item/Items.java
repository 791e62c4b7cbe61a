// Stand-in for the game's items that the mod names, and air.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item();
    public static final Item MACE = new Item();
}
