// Stand-in for Minecraft 1.20.1's Blaze: bit 1 of the flags byte in synched slot 16 marks it charged.
package net.minecraft.world.entity.monster;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.world.entity.LivingEntity;

public class Blaze extends LivingEntity {
    private static final EntityDataAccessor<Byte> FLAGS = EntityDataSerializers.f_135027_.m_135021_(16);

    public Blaze() {
        super(0.6f, 1.8f);
        setCharged(false);
    }

    public void setCharged(boolean charged) {
        m_20088_().set(FLAGS, (byte) (charged ? 1 : 0));
    }
}
