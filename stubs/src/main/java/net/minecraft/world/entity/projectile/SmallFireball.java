// Stand-in for Minecraft 1.20.1's SmallFireball: the entity that shot it.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public class SmallFireball extends Entity {
    private final Entity owner;

    public SmallFireball(Entity owner) {
        super(0.3125f, 0.3125f);
        this.owner = owner;
    }

    public Entity m_19749_() {
        return owner;
    }
}
