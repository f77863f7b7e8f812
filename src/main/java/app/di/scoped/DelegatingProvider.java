/*
 * Adapts a plain javax.inject Provider to ProviderSupplier by forwarding each get call to the
 * wrapped delegate.
 */
package app.di.scoped;

import javax.inject.Provider;


public final class DelegatingProvider implements ProviderSupplier<Object> {

    public final Provider delegate;

    public DelegatingProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
