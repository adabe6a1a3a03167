// Stand-in for Minecraft 1.20.1's PrimedTnt: a fuse of 80 that each tick lowers by one.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;

public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt() {
        super(0.98f, 0.98f);
    }

    public int m_32100_() {
        return fuse;
    }

    public void setFuse(int fuse) {
        this.fuse = fuse;
    }

    @Override
    public void tick() {
        fuse--;
    }
}
