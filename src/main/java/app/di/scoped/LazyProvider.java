/*
 * Caches the first value a delegate provider produces, then drops the delegate reference so later
 * get calls that see the cached value return it directly.
 */
package app.di.scoped;

import app.di.ViewModelComponent;

public final class LazyProvider<T> implements ProviderSupplier<T> {

    public volatile ProviderSupplier<T> delegate;
    /**
     * Starts at the UNINITIALIZED sentinel, so a null result from the delegate can still be cached
     * and told apart from no value yet.
     */
    public volatile Object cachedValue = UNINITIALIZED;

    public static final Object UNINITIALIZED = new Object();

    /**
     * Providers that already cache (LazyProvider or ScopedProvider) come back unchanged, so they
     * are not wrapped twice.
     */
    public static ProviderSupplier wrap(ViewModelComponent.SwitchingProvider provider) {
        if ((Object) provider instanceof LazyProvider || (Object) provider instanceof ScopedProvider)
            return provider;

        return new LazyProvider<>(provider);
    }

    public LazyProvider(ViewModelComponent.SwitchingProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        Object localValue = this.cachedValue;
        if (localValue == UNINITIALIZED) {
            ProviderSupplier<T> provider = this.delegate;
            // Without a delegate the value has already been stored by another call.
            if (provider == null) return (T) this.cachedValue;
            else {
                T delegateValue = provider.get();
                cachedValue = delegateValue;

                this.delegate = null;
                return delegateValue;
            }
        }

        return (T) localValue;
    }
}
