// Stand-in for Forge 47's ObfuscationReflectionHelper: reads a private field by its intermediate name.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public final class ObfuscationReflectionHelper {
    public static Object getPrivateValue(Class<?> classToAccess, Object instance, String fieldName) {
        try {
            Field field = classToAccess.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + fieldName, e);
        }
    }
}
