// Stand-in for the game's entity; one that is not living, such as an arrow.
package net.minecraft.world.entity;

public class Entity {
}
