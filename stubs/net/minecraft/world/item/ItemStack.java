// Stand-in for the game's item stack: one item, or none (air).
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public record ItemStack(Item getItem) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    public boolean isEmpty() { return getItem == Items.AIR; }

    public boolean is(Item item) { return getItem == item; }

    public boolean is(TagKey<Item> tag) { return getItem.tags.contains(tag); }
}
