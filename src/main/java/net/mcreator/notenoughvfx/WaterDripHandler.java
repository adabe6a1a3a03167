/*
 * Makes any living entity drip for a while after m_20070_() stops being true, using a countdown
 * kept in the entity's persistent data tag. On each server-side tick, the timer is reset to
 * MAX_WET_TICKS while that check is true. Once the check is false, the timer drops by one per tick
 * and may spawn a falling particle. At 0 the timer is removed from the tag.
 */
package net.mcreator.notenoughvfx;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "not_enough_vfx")
public class WaterDripHandler {

    private static final String WET_TIMER_KEY = "not_enough_vfx_wet_timer";
    /**
     * 160 ticks is 8 seconds at the normal 20 ticks per second; with a 30% chance per tick that is
     * about 48 drips.
     */
    private static final int MAX_WET_TICKS = 160;

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) return;

        Level level = entity.m_9236_();

        // Server-side logic
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {

            // Each entity keeps its own timer, so several entities drip independently of each
            // other.
            CompoundTag persistentData = entity.getPersistentData();

            if (entity.m_20070_()) {
                // If wet, reset the timer to max
                persistentData.m_128405_(WET_TIMER_KEY, MAX_WET_TICKS);
            } else {
                // Otherwise, check if we have a dripping timer active
                if (persistentData.m_128441_(WET_TIMER_KEY)) {
                    int wetTicks = persistentData.m_128451_(WET_TIMER_KEY);
                    if (wetTicks > 0) {
                        wetTicks--;
                        persistentData.m_128405_(WET_TIMER_KEY, wetTicks);

                        // Spawn Particles
                        RandomSource random = entity.m_217043_();
                        // The spawn point is random over the entity's width (±half width on x and
                        // z) and its full height.
                        if (random.m_188501_() < 0.3f) {
                            double x = entity.m_20185_() + (random.m_188500_() - 0.5) * entity.m_20205_();
                            double y = entity.m_20186_() + random.m_188500_() * entity.m_20206_();
                            double z = entity.m_20189_() + (random.m_188500_() - 0.5) * entity.m_20205_();

                            serverLevel.m_8767_(ParticleTypes.f_123804_,
                                    x, y, z,
                                    1,      // Particle Count
                                    0.0, -0.05, 0.0, // Delta (Spread)
                                    0.0);   // Speed
                        }
                    } else {
                        // Removing the key once the timer reaches 0 means a dry entity does no
                        // timer work until the check next holds.
                        persistentData.m_128473_(WET_TIMER_KEY);
                    }
                }
            }
        }
    }
}
