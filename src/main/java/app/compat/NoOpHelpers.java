/*
 * Holds a single static method whose body does nothing.
 */
package app.compat;

public final class NoOpHelpers {
    // Intentionally empty.
    public static void noop() {
    }
}
