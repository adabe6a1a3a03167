// Stand-in for Minecraft 1.20.1's LivingEntity: each tick posts Forge's LivingTickEvent.
package net.minecraft.world.entity;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    public LivingEntity(float width, float height) {
        super(width, height);
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
    }
}
