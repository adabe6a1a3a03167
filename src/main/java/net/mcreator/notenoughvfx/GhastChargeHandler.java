package net.mcreator.notenoughvfx;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "not_enough_vfx")
public class GhastChargeHandler {

    /**
     * Fires for every living entity, but only ghasts on the server side do anything.
     */
    @SubscribeEvent
    public static void onGhastTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity instanceof Ghast ghast) {
            Level level = ghast.m_9236_();
            if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {

                // Only while the ghast is charging
                if (ghast.m_32756_()) {

                    RandomSource random = serverLevel.m_213780_();

                    // Calculate the position of the "Mouth"
                    // We use the Ghast's look angle to determine where the face is.
                    Vec3 lookAngle = ghast.m_20154_();
                    // Mouth is 1.8 blocks ahead along the look direction, and 1.65 blocks up
                    double mouthX = ghast.m_20185_() + (lookAngle.f_82479_ * 1.8);
                    // Height is a fixed offset from the feet. Only X and Z follow the look vector,
                    // so looking up or down does not move the target vertically.
                    double mouthY = ghast.m_20186_() + 1.65;
                    double mouthZ = ghast.m_20189_() + (lookAngle.f_82481_ * 1.8);

                    // Spawn Particles
                    for (int i = 0; i < 4; i++) { // Spawn multiple to make it look like a cloud

                        // Random spawn position in a radius around the mouth
                        double radius = 1.5 + (random.m_188500_() * 1.0); // Spread out between 1.5 and 2.5 blocks
                        double theta = random.m_188500_() * 2 * Math.PI;
                        // Taking acos of a uniform value in -1..1 spreads directions evenly over
                        // the sphere instead of bunching them at the poles.
                        double phi = Math.acos(2 * random.m_188500_() - 1);

                        // Spherical coordinates logic
                        double px = mouthX + (radius * Math.sin(phi) * Math.cos(theta));
                        double py = mouthY + (radius * Math.sin(phi) * Math.sin(theta));
                        double pz = mouthZ + (radius * Math.cos(phi));

                        // VELOCITY LOGIC: "Sucking In"
                        // We want the particle to move FROM (px, py, pz) TO (mouthX, mouthY, mouthZ)
                        // The velocity vector points towards the mouth.
                        double speedMultiplier = 0.15;

                        // Each particle starts with 15% of its offset toward the mouth as
                        // velocity. For example, a particle 2 blocks out moves 0.3 blocks per tick
                        // inward.
                        double motionX = (mouthX - px) * speedMultiplier;
                        double motionY = (mouthY - py) * speedMultiplier;
                        double motionZ = (mouthZ - pz) * speedMultiplier;

                        serverLevel.m_8767_(ParticleTypes.f_123744_,
                                px, py, pz,
                                0, // Count is 0, so we use speed for movement
                                motionX, motionY, motionZ,
                                1.0); // "Speed" property is used as multiplier to velocity

                        // Occasionally add a second, slower particle
                        if (random.m_188501_() < 0.2f) {
                            // Moves at 80% of the main particle's velocity. It appears on about
                            // one in five of the four spawns, so roughly 0.8 per tick.
                            serverLevel.m_8767_(ParticleTypes.f_123755_,
                                    px, py, pz,
                                    0,
                                    motionX * 0.8, motionY * 0.8, motionZ * 0.8,
                                    1.0);
                        }
                    }
                }
            }
        }
    }
}
