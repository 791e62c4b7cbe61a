// Stand-in for the game's item: its tags.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.tags.TagKey;

public class Item {
    public final List<TagKey<Item>> tags;

    @SafeVarargs
    public Item(TagKey<Item>... tags) { this.tags = List.of(tags); }
}
