package unnamed;

import java.lang.reflect.Field;

/**
 * Reads framework fields that may be missing on the running platform version. A missing class,
 * field or value gives null (or the default), never an exception.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * The public field of that name, or null when the class is null or has no such field.
     */
    public static Field getField(Class<?> targetClass, String name) {
        if (targetClass == null || name == null) {
            return null;
        }
        try {
            return targetClass.getField(name);
        } catch (NoSuchFieldException | SecurityException e) {
            return null;
        }
    }

    /**
     * The field's value on receiver (null for a static field), or defaultValue when the field is
     * null or cannot be read.
     */
    public static Object getFieldValue(Object receiver, Object defaultValue, Field field) {
        if (field == null) {
            return defaultValue;
        }
        try {
            return field.get(receiver);
        } catch (IllegalAccessException | IllegalArgumentException | NullPointerException e) {
            return defaultValue;
        }
    }
}
