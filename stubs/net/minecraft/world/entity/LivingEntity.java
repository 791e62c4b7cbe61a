// Stand-in for the game's living entity: alive while it has health.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public float health = 20.0F;

    public boolean isAlive() { return health > 0.0F; }
}
