// Stand-in for Minecraft 1.20.1's CompoundTag: named values, here the ints and booleans the mod keeps.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Plain Java values here; Minecraft's CompoundTag maps each name to a Tag object.
     */
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }
}
