/*
 * Single shared ValueOrUndefined marker, created once in the static initializer when the class
 * loads.
 */
package app.bridge;

import expo.modules.kotlin.types.ValueOrUndefined;

public final class UndefinedValue implements ValueOrUndefined {
    public static final UndefinedValue INSTANCE;
    static {
        UndefinedValue undefinedValue;
        undefinedValue = new UndefinedValue();
        INSTANCE = undefinedValue;
    }
}
