/*
 * Drives the loaded mod through the stubbed server level and checks what comes out of it: the
 * particles recorded in sent, and the ints and keys left in an entity's persistent data. Each test
 * adds entities with m_7967_, which also posts the join event, then ticks the level. A tick posts
 * START, ticks every entity, posts END and only then advances game time. The listeners sit on one
 * global bus filled once in @BeforeAll, while each test gets a new instance and so a fresh
 * ServerLevel.
 */
package net.mcreator.notenoughvfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// One class, because the event bus is global and the mod is loaded onto it once.
class NotEnoughVfxTest {
    /**
     * Names under which the tests look up the mod's per-entity state; if they differ from the keys
     * the handlers write, the lookups find nothing and read back 0 or false.
     */
    private static final String ORBIT_COUNT_KEY = "not_enough_vfx_orbit_count";
    private static final String WET_TIMER_KEY = "not_enough_vfx_wet_timer";

    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.loadMods();
    }

    /**
     * Filters everything recorded since the last clear, so after tick it can pick out a second
     * particle type from that same tick.
     */
    private List<ServerLevel.SentParticle> sent(String type) {
        return level.sent.stream().filter(p -> p.type().name().equals(type)).toList();
    }

    // Ticks the level once and returns the particles of that type it sent during the tick.
    private List<ServerLevel.SentParticle> tick(String type) {
        // Cleared first so the list holds only this tick's particles, not those sent on joins or
        // earlier ticks.
        level.sent.clear();
        level.tick();
        return sent(type);
    }

    private Blaze chargedBlaze() {
        Blaze blaze = new Blaze();
        blaze.setCharged(true);
        level.m_7967_(blaze);
        return blaze;
    }

    @Test
    void chargedBlazeIsOrbitedByThreeFlamesAtItsAngles() {
        chargedBlaze();
        // Read before the tick because Level.tick advances game time only after END, so the
        // handlers see this value; at time 0, flame 0 sits at x = 1.1, z = 0 around the blaze at
        // the origin.
        long time = level.m_46467_();
        List<ServerLevel.SentParticle> flames = tick("flame");
        assertEquals(3, flames.size());
        for (int i = 0; i < 3; i++) {
            double angle = time * 0.15 + i * Math.toRadians(120);
            assertEquals(2, flames.get(i).count());
            assertEquals(Math.cos(angle) * 1.1, flames.get(i).x(), 1e-9);
            assertEquals(Math.sin(angle) * 1.1, flames.get(i).z(), 1e-9);
        }
    }

    @Test
    void fireballOfTheChargedBlazeRemovesOneFlame() {
        Blaze blaze = chargedBlaze();
        // One tick while charged comes first, so the blaze has its three flames before its
        // fireball joins.
        tick("flame");
        level.m_7967_(new SmallFireball(blaze));
        assertEquals(2, tick("flame").size());
    }

    @Test
    void blazeCountStartsAgainEachChargeAndOnlyItsOwnFireballsLowerIt() {
        Blaze blaze = chargedBlaze();
        tick("flame");
        for (int i = 0; i < 4; i++) {
            level.m_7967_(new SmallFireball(blaze));
        }
        // Four fireballs against three flames: the count stops at 0 instead of going negative, and
        // the key stays.
        assertEquals(0, blaze.getPersistentData().m_128451_(ORBIT_COUNT_KEY));
        assertTrue(blaze.getPersistentData().m_128441_(ORBIT_COUNT_KEY));

        blaze.setCharged(false);
        tick("flame");
        blaze.setCharged(true);
        assertEquals(3, tick("flame").size());
        // A fireball owned by another mob leaves the blaze's count at 3.
        level.m_7967_(new SmallFireball(new Ghast()));
        assertEquals(3, blaze.getPersistentData().m_128451_(ORBIT_COUNT_KEY));

        blaze.setCharged(false);
        // A tick while uncharged brings the count to 0, or clears it, which also reads back as 0.
        tick("flame");
        assertEquals(0, blaze.getPersistentData().m_128451_(ORBIT_COUNT_KEY));

        Blaze neverCharged = new Blaze();
        level.m_7967_(neverCharged);
        level.m_7967_(new SmallFireball(neverCharged));
        // A blaze never ticked while charged gets no count, even when its own fireball joins.
        assertFalse(neverCharged.getPersistentData().m_128441_(ORBIT_COUNT_KEY));
    }

    @Test
    void creeperAtFullSwellSmokesAndBurns() {
        Creeper creeper = new Creeper();
        creeper.setSwellDir(1);
        level.m_7967_(creeper);
        // Thirty ticks with swell direction 1 take the swell from 0 to its clamp of 30, so the
        // tick below runs at full swell.
        for (int i = 0; i < 30; i++) {
            level.tick();
        }
        assertEquals(10, tick("flame").size());
        assertEquals(2, sent("campfire_cosy_smoke").size());
    }

    @Test
    void idleCreeperAndGhastSendNothing() {
        level.m_7967_(new Creeper());
        level.m_7967_(new Ghast());
        level.tick();
        assertTrue(level.sent.isEmpty());
    }

    @Test
    void primedTntSmokesOnceATickAndFullyAtFuseZero() {
        PrimedTnt tnt = new PrimedTnt();
        level.m_7967_(tnt);
        // A scan at START as well as at END would double this.
        assertEquals(1, tick("campfire_cosy_smoke").size());
        // Fuse 1 drops to 0 while entities tick, before END, so the scan sees fuse 0 and the smoke
        // rises from 1 to 2, with 10 flames.
        tnt.setFuse(1);
        assertEquals(2, tick("campfire_cosy_smoke").size());
        assertEquals(10, sent("flame").size());
    }

    @Test
    void chargingGhastDrawsFlamesIntoItsMouth() {
        Ghast ghast = new Ghast();
        ghast.setCharging(true);
        ghast.setLook(new Vec3(0.6, 0.8, 0));
        level.m_7967_(ghast);
        List<ServerLevel.SentParticle> flames = tick("flame");
        assertEquals(4, flames.size());
        for (ServerLevel.SentParticle flame : flames) {
            // Each offset runs from the flame to the point (1.08, 1.65, 0); it must be 1.5 to 2.5
            // long and the motion 0.15 of it, so every flame heads there.
            double ox = 1.08 - flame.x(), oy = 1.65 - flame.y(), oz = -flame.z();
            double distance = Math.sqrt(ox * ox + oy * oy + oz * oz);
            assertTrue(distance >= 1.5 && distance <= 2.5, "distance " + distance);
            // With count 0 the dx, dy, dz values travel as the particle's motion, not as a random
            // spread.
            assertEquals(0, flame.count());
            assertEquals(ox * 0.15, flame.dx(), 1e-9);
            assertEquals(oy * 0.15, flame.dy(), 1e-9);
            assertEquals(oz * 0.15, flame.dz(), 1e-9);
        }
    }

    @Test
    void mobOutOfWaterDripsInsideItsBoxFor160Ticks() {
        LivingEntity mob = new LivingEntity(0.6f, 1.95f);
        mob.setWet(true);
        level.m_7967_(mob);
        // One wet tick gives the mob its timer of 160; from the next tick on it is dry.
        level.tick();
        mob.setWet(false);
        int drips = 0;
        for (int i = 0; i < 160; i++) {
            for (ServerLevel.SentParticle drip : tick("falling_water")) {
                drips++;
                // Width 0.6 and height 1.95 keep drips within 0.3 of the centre in x and z,
                // between feet and top.
                assertTrue(Math.abs(drip.x()) <= 0.3 && Math.abs(drip.z()) <= 0.3 && drip.y() >= 0 && drip.y() <= 1.95);
            }
        }
        // Drips are random, so only a wide range over the 160 dry ticks is checked.
        assertTrue(drips >= 20 && drips <= 80, drips + " drips");
        // The tick after the 160th sends nothing and the timer key is gone.
        assertTrue(tick("falling_water").isEmpty());
        assertFalse(mob.getPersistentData().m_128441_(WET_TIMER_KEY));
    }

    @Test
    void mobInWaterDoesNotDripAndKeepsItsTimerFull() {
        LivingEntity mob = new LivingEntity(0.6f, 1.95f);
        mob.setWet(true);
        level.m_7967_(mob);
        for (int i = 0; i < 20; i++) {
            assertTrue(tick("falling_water").isEmpty());
        }
        // While wet the timer is held at 160 rather than counting down.
        assertEquals(160, mob.getPersistentData().m_128451_(WET_TIMER_KEY));
    }

    @Test
    void clientLevelGetsNoEffect() {
        // true makes the level client-side; neither key is written there.
        Level client = new Level(true);
        Blaze blaze = new Blaze();
        blaze.setCharged(true);
        LivingEntity mob = new LivingEntity(0.6f, 1.95f);
        mob.setWet(true);
        client.m_7967_(blaze);
        client.m_7967_(mob);
        client.tick();
        assertFalse(blaze.getPersistentData().m_128441_(ORBIT_COUNT_KEY));
        assertFalse(mob.getPersistentData().m_128441_(WET_TIMER_KEY));
    }
}
