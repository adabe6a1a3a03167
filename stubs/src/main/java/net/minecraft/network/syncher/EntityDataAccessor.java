// Stand-in for Minecraft 1.20.1's EntityDataAccessor: the slot of a synched entity value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
