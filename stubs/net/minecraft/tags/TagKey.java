// Stand-in for the game's tag name.
package net.minecraft.tags;

public record TagKey<T>(String location) {
}
