/*
 * Marker interface extending javax.inject Provider, implemented by this package's providers.
 */
package app.di.scoped;

import javax.inject.Provider;

public interface ProviderSupplier<T> extends Provider<T> {}
