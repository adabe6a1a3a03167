// Stand-in for Minecraft 1.20.1's Creeper: each tick its swell moves by its swell direction, within 0 to 30.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public class Creeper extends LivingEntity {
    private int f_32270_;
    private int swellDir = -1;

    public Creeper() {
        super(0.6f, 1.7f);
    }

    public int m_32310_() {
        return swellDir;
    }

    public void setSwellDir(int swellDir) {
        this.swellDir = swellDir;
    }

    @Override
    public void tick() {
        f_32270_ = Math.max(0, Math.min(30, f_32270_ + swellDir));
        super.tick();
    }
}
