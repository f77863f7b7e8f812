package app.di.scoped;

/**
 * Wraps a {@link ProviderSupplier} so that its value is computed once and then cached.
 *
 * @param <T> The type of the provided object.
 */
public final class ScopedProvider<T> implements ProviderSupplier<T> {
    /**
     * Sentinel that no delegate can return, so a null result is still cached and never recomputed.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ProviderSupplier<T> delegate;
    public volatile Object cachedValue = UNINITIALIZED;

    /**
     * Returns the given provider unchanged if it already caches its value, else wraps it
     * in a new {@link ScopedProvider}.
     */
    public static <P extends ProviderSupplier<T>, T> ProviderSupplier<T> wrap(P provider) {
        // A provider that already caches is returned as is, avoiding a second layer of locking.
        if (provider instanceof ScopedProvider) return provider;
        return new ScopedProvider<>(provider);
    }

    public ScopedProvider(ProviderSupplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        Object localValue = cachedValue;
        if (localValue == UNINITIALIZED) {
            // Double-checked locking: once the value is set, the volatile read above skips the
            // lock.
            synchronized (this) {
                localValue = cachedValue;
                if (localValue == UNINITIALIZED) {
                    localValue = delegate.get();
                    Object currentValue = cachedValue;
                    // A value set meanwhile means the delegate called back into this provider.
                    if (currentValue != UNINITIALIZED && currentValue != localValue) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentValue
                                        + " & "
                                        + localValue
                                        + ". This is likely due to a circular dependency."
                        );
                    }

                    cachedValue = localValue;
                    // Released after caching; get() never reads it again once cachedValue holds a
                    // value.
                    delegate = null;
                }
            }
        }

        return (T) localValue;
    }
}
