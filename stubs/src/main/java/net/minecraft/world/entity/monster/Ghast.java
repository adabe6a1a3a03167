// Stand-in for Minecraft 1.20.1's Ghast: whether it is charging a fireball.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public class Ghast extends LivingEntity {
    private boolean charging;

    public Ghast() {
        super(4.0f, 4.0f);
    }

    public boolean m_32756_() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }
}
