// Stand-in for Minecraft 1.20.1's EntityDataSerializer: makes the accessor of a slot holding its type.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
    public EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id);
    }
}
