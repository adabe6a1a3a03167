/*
 * Adds smoke and flame particles to creepers for which m_32310_() is positive and to every primed
 * TNT, scaled by how close each is to exploding. Creepers are handled on each living tick, with
 * their swell read from a private field by reflection. TNT is found by scanning all entities of
 * each server level at the end of its tick. Both paths turn their state into a progress value from
 * 0 to 1 and pass it, with position, size and a smoke-band flag, to one shared spawner, where more
 * progress gives more smoke and more, likelier flames.
 */
package net.mcreator.notenoughvfx;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = "not_enough_vfx")
public class ExplosiveVfxHandler {

    // --- Creeper Logic ---
    @SubscribeEvent
    public static void onCreeperTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity instanceof Creeper creeper) {
            Level level = creeper.m_9236_();
            if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                // When m_32310_() is zero or negative, no particles are spawned for this creeper.
                if (creeper.m_32310_() > 0) {
                    RandomSource random = serverLevel.m_213780_();

                    int currentSwell = 0;
                    try {
                        // Reads a private int field by name; any exception leaves currentSwell at
                        // 0 and so progress at 0. Worked: a swell of 15 gives progress 0.5, and
                        // anything from 30 up is capped at 1.
                        currentSwell = (int) ObfuscationReflectionHelper.getPrivateValue(Creeper.class, creeper, "f_32270_");
                    } catch (Exception e) {
                        // Fallback: swell stays 0
                    }

                    // 0.0 to 1.0 progress
                    float progress = Math.min(currentSwell / 30.0f, 1.0f);

                    // 'false' selects the creeper's smoke height band
                    spawnExplosiveParticles(serverLevel, creeper.m_20185_(), creeper.m_20186_(), creeper.m_20189_(), creeper.m_20205_(), creeper.m_20206_(), progress, random, false);
                }
            }
        }
    }

    // --- TNT Logic ---
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel serverLevel) {
            // Scans every entity in the level once per tick, after the level has updated (END
            // phase).
            for (Entity entity : serverLevel.m_8583_()) {
                if (entity instanceof PrimedTnt tnt) {
                    RandomSource random = serverLevel.m_213780_();

                    int fuse = tnt.m_32100_();
                    // A fuse of 80 or more gives 0, a fuse of 40 gives 0.5, and a fuse of 0 or
                    // below gives 1 because of the clamp.
                    float progress = Math.max(0.0f, Math.min(1.0f, 1.0f - (fuse / 80.0f)));

                    // 'true' selects the TNT's smoke height band
                    spawnExplosiveParticles(serverLevel, tnt.m_20185_(), tnt.m_20186_(), tnt.m_20189_(), 0.98f, 0.98f, progress, random, true);
                }
            }
        }
    }

    // --- Shared Particle Logic ---
    // 'isTnt' chooses where the smoke starts vertically
    private static void spawnExplosiveParticles(ServerLevel serverLevel, double x, double y, double z, float width, float height, float progress, RandomSource random, boolean isTnt) {

        // Smoke
        int smokeCount = 1 + (int) (progress * 1.5f);
        // smokeCount is 1 until progress reaches 2/3 and 2 from there on, because (int)(progress *
        // 1.5) truncates.
        for (int i = 0; i < smokeCount; i++) {
            double px = x + (random.m_188500_() - 0.5) * width;

            // TNT: Start at 0.5 (Center) up to 1.0 (Top)
            // Creeper: Start at 0.3 (Lower) up to 1.0 (Top)
            double py = y + (height * (isTnt ? 0.5 : 0.3)) + (random.m_188500_() * (height * (isTnt ? 0.5 : 0.7)));

            double pz = z + (random.m_188500_() - 0.5) * width;

            // Each smoke puff gets small random horizontal values and an upward-biased middle
            // value between 0.08 and 0.13 as its delta arguments.
            serverLevel.m_8767_(ParticleTypes.f_123777_,
                    px, py, pz,
                    1, (random.m_188500_() - 0.5) * 0.05, 0.08 + random.m_188500_() * 0.05, (random.m_188500_() - 0.5) * 0.05, 0.03);
        }

        // Fire Count
        float flameChance = 0.05f + (progress * 0.95f);
        // Together with flameChance: progress 0 gives one try at 5%, progress 0.5 gives 5 tries at
        // 52.5% (about 2.6 flames expected), and progress 1 gives 10 certain flames per tick.
        int flameCount = 1 + (int) (progress * 9f);

        for (int i = 0; i < flameCount; i++) {
            if (random.m_188501_() < flameChance) {
                double spreadX = width * 0.5;
                double spreadZ = width * 0.5;
                double spreadY = height * 0.8;

                // Flames land within ±0.275 × width of the centre horizontally and between 10% and
                // 90% of the height vertically.
                double px = x + (random.m_188500_() - 0.5) * (spreadX * 1.1);

                double py = y + (height * 0.1) + (random.m_188500_() * spreadY);
                double pz = z + (random.m_188500_() - 0.5) * (spreadZ * 1.1);

                serverLevel.m_8767_(ParticleTypes.f_123744_, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }
}
