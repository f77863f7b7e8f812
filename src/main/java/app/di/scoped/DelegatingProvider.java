package app.di.scoped;

import inject.Provider;

import provision.InstanceProvider;

/**
 * Adapts an InstanceProvider; each get() calls the delegate again and caches nothing.
 */
public final class DelegatingProvider implements ProviderSupplier<Object> {

    public final Provider delegate;

    public DelegatingProvider(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
