// Stand-in for Minecraft 1.20.1's Entity: where it is, its size, its data and whether it is wet.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final float width;
    private final float height;
    private final SynchedEntityData entityData = new SynchedEntityData();
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = new RandomSource();
    private Level level;
    private double x;
    private double y;
    private double z;
    private boolean wet;
    private Vec3 look = new Vec3(0, 0, 1);

    /**
     * Built from a width and height here; Minecraft's Entity is built from its entity type and
     * level.
     */
    public Entity(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Empty here; Minecraft's Entity tick runs its base tick.
     */
    public void tick() {
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_20205_() {
        return width;
    }

    public float m_20206_() {
        return height;
    }

    public SynchedEntityData m_20088_() {
        return entityData;
    }

    public boolean m_20070_() {
        return wet;
    }

    public void setWet(boolean wet) {
        this.wet = wet;
    }

    public Vec3 m_20154_() {
        return look;
    }

    public void setLook(Vec3 look) {
        this.look = look;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
