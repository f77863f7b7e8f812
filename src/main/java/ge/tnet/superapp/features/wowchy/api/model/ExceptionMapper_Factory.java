package ge.tnet.superapp.features.wowchy.api.model;

import serialization.JsonSerializer;

import factories.InstanceFactory;

import providers.InstanceProvider;

public final class ExceptionMapper_Factory implements InstanceFactory {
  private final InstanceProvider<JsonSerializer> moshiProvider;

  public ExceptionMapper_Factory(InstanceProvider<JsonSerializer> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ExceptionMapper get() {
    // Each call builds a new ExceptionMapper, fetching the serializer from the provider at call
    // time rather than at construction.
    return newInstance(moshiProvider.get());
  }

  public static ExceptionMapper_Factory create(InstanceProvider<JsonSerializer> moshiProvider) {
    return new ExceptionMapper_Factory(moshiProvider);
  }

  /**
   * Lets callers that already hold a serializer skip the provider.
   */
  public static ExceptionMapper newInstance(JsonSerializer moshi) {
    return new ExceptionMapper(moshi);
  }
}
