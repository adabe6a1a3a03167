// The host's part, played by the stand-in: loads the mod, fills one server level with what the mod draws on,
// ticks it and prints each particle sent as: tick, particle, x y z, count.
package example;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        ServerLevel level = new ServerLevel();
        Blaze blaze = new Blaze();
        blaze.setCharged(true);
        Creeper creeper = new Creeper();
        creeper.setPos(10, 0, 0);
        creeper.setSwellDir(1);
        PrimedTnt tnt = new PrimedTnt();
        tnt.setPos(20, 0, 0);
        Ghast ghast = new Ghast();
        ghast.setPos(30, 0, 0);
        ghast.setLook(new Vec3(1, 0, 0));
        ghast.setCharging(true);
        // A living entity built only from a width and height, which this stub allows; in
        // Minecraft, LivingEntity is abstract and takes an entity type and a level.
        LivingEntity mob = new LivingEntity(0.6f, 1.95f);
        mob.setPos(40, 0, 0);
        mob.setWet(true);
        for (Entity entity : new Entity[] {blaze, creeper, tnt, ghast, mob}) {
            level.m_7967_(entity);
        }
        for (int tick = 0; tick < 40; tick++) {
            if (tick == 20) {
                level.m_7967_(new SmallFireball(blaze));
            }
            level.tick();
            mob.setWet(false);
            for (ServerLevel.SentParticle particle : level.sent) {
                System.out.printf("%d %s %.2f %.2f %.2f %d%n", tick, particle.type().name(),
                        particle.x(), particle.y(), particle.z(), particle.count());
            }
            level.sent.clear();
        }
    }
}
