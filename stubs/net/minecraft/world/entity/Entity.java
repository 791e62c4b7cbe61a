// Stand-in for the game's entity, such as an arrow.
package net.minecraft.world.entity;

public class Entity {
}
