// Stand-in for Minecraft 1.20.1's EntityDataSerializers: the byte serializer.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>();
}
