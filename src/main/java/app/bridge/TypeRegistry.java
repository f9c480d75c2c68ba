/*
 * One process-wide, insertion-ordered raw map; the getter returns the same instance.
 */
package app.bridge;

import java.util.LinkedHashMap;

/**
 * Shared registry map.
 */
public abstract class TypeRegistry {
    public static final LinkedHashMap registry = new LinkedHashMap<>();
    public static LinkedHashMap getRegistry() { return registry; }
}
