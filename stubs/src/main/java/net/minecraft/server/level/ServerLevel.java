// Stand-in for Minecraft 1.20.1's ServerLevel: keeps the particles it is asked to send to players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record SentParticle(SimpleParticleType type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
    }

    public final List<SentParticle> sent = new ArrayList<>();

    /**
     * Server-side with no arguments here; Minecraft's ServerLevel is built from its server,
     * dimension and more.
     */
    public ServerLevel() {
        super(false);
    }

    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sent.add(new SentParticle(type, x, y, z, count, dx, dy, dz, speed));
        return count;
    }

    public Iterable<Entity> m_8583_() {
        return entities;
    }
}
