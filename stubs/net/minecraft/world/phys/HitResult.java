// Stand-in for the game's hit result: what the crosshair is on.
package net.minecraft.world.phys;

public record HitResult(Type getType) {
    public enum Type { MISS, BLOCK, ENTITY }
}
