/*
 * Draws up to three flames circling a charged blaze, and removes one each time a small fireball
 * traced to that blaze enters the world. Both handlers share two keys in the blaze's persistent
 * data tag. The tick handler sets the count to 3 when the charged bit first turns on and back to 0
 * when it turns off. The join handler lowers the count, and the tick handler spawns one flame per
 * remaining count every tick.
 */
package net.mcreator.notenoughvfx;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "not_enough_vfx")
public class BlazeOrbitHandler {

    /**
     * Stored per blaze so it lasts across ticks; only the join handler lowers it and only the tick
     * handler sets it.
     */
    private static final String ORBIT_COUNT_KEY = "not_enough_vfx_orbit_count";
    private static final String WAS_CHARGED_KEY = "not_enough_vfx_was_charged";

    // Each small fireball a blaze spawns removes one orbiting flame
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof SmallFireball fireball) {
            if (fireball.m_19749_() instanceof Blaze blaze) {
                CompoundTag nbt = blaze.getPersistentData();
                // A blaze that has never charged has no key, so its fireballs change nothing; the
                // count > 0 check keeps the value from going below zero.
                if (nbt.m_128441_(ORBIT_COUNT_KEY)) {
                    int count = nbt.m_128451_(ORBIT_COUNT_KEY);
                    if (count > 0) {
                        nbt.m_128405_(ORBIT_COUNT_KEY, count - 1);
                    }
                }
            }
        }
    }

    // Visual Logic
    @SubscribeEvent
    public static void onBlazeTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Blaze blaze) {
            Level level = blaze.m_9236_();
            // Runs only on a ServerLevel, which is where the particles are sent from.
            if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                CompoundTag nbt = blaze.getPersistentData();

                // Reads the byte stored in synced entity data slot 16; bit 1 marks the blaze as charged.
                Byte flags = blaze.m_20088_().m_135370_(EntityDataSerializers.f_135027_.m_135021_(16));
                boolean isCharged = flags != null && (flags & 1) != 0;

                // Charged state remembered from the previous tick; comparing it with isCharged
                // finds the start and end of a charge.
                boolean wasCharged = nbt.m_128471_(WAS_CHARGED_KEY);

                if (isCharged) {
                    // Only on the first charged tick; refilling on every tick would undo the
                    // decrements made by onEntityJoin.
                    if (!wasCharged) {
                        nbt.m_128379_(WAS_CHARGED_KEY, true);
                        nbt.m_128405_(ORBIT_COUNT_KEY, 3);
                    }

                    int orbitCount = nbt.m_128451_(ORBIT_COUNT_KEY);
                    if (orbitCount > 0) {
                        long time = serverLevel.m_46467_();

                        double angleSpeed = 0.15;
                        // The angle grows by 0.15 rad per game tick, so one full turn takes about
                        // 42 ticks (2π / 0.15 ≈ 41.9).
                        double baseAngle = time * angleSpeed;
                        double radius = 1.1;

                        for (int i = 0; i < orbitCount; i++) {
                            // Spacing stays at 120° whatever orbitCount is, so with a count of 2
                            // flames 0 and 1 keep their places and the third slot stays empty.
                            double angle = baseAngle + (i * ((2 * Math.PI) / 3));

                            double px = blaze.m_20185_() + Math.cos(angle) * radius;
                            // Each flame bobs up to 0.15 blocks around mid-height, with its phase
                            // shifted by i radians so the flames don't rise together.
                            double py = blaze.m_20186_() + (blaze.m_20206_() * 0.5) + Math.sin(time * 0.1 + i) * 0.15;
                            double pz = blaze.m_20189_() + Math.sin(angle) * radius;

                            serverLevel.m_8767_(ParticleTypes.f_123744_, px, py, pz, 2, 0.05, 0.05, 0.05, 0.01);

                            if (serverLevel.m_213780_().m_188501_() < 0.15f) {
                                serverLevel.m_8767_(ParticleTypes.f_123756_, px, py, pz, 1, 0, 0, 0, 0);
                            }
                        }
                    }
                } else {
                    // Resets both keys once when the charge ends, so the next charge is seen as a
                    // new start and refills the count to 3.
                    if (wasCharged) {
                        nbt.m_128379_(WAS_CHARGED_KEY, false);
                        nbt.m_128405_(ORBIT_COUNT_KEY, 0);
                    }
                }
            }
        }
    }
}
