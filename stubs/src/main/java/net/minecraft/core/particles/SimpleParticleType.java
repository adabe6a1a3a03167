// Stand-in for Minecraft 1.20.1's particle type: only its name, which the game uses to look it up.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
}
