/*
 * Singleton whose getter always returns UndefinedValue.INSTANCE.
 */
package app.bridge;

public final class UndefinedHolder {
    public static final UndefinedHolder INSTANCE = new UndefinedHolder();
    public final Object getUndefined() {
        return UndefinedValue.INSTANCE;
    }
}
