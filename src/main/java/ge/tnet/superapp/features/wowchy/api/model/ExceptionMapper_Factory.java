/*
 * Supplies ExceptionMapper objects for Dagger injection: each get() call takes a Moshi from the
 * stored provider and builds a new mapper with it.
 */
package ge.tnet.superapp.features.wowchy.api.model;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionMapper_Factory implements Factory<ExceptionMapper> {
  private final Provider<Moshi> moshiProvider;

  public ExceptionMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ExceptionMapper get() {
    // The provider is asked on every call, so whether mappers share one Moshi depends on that
    // provider's scoping.
    return newInstance(moshiProvider.get());
  }

  public static ExceptionMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new ExceptionMapper_Factory(moshiProvider);
  }

  public static ExceptionMapper newInstance(Moshi moshi) {
    return new ExceptionMapper(moshi);
  }
}
