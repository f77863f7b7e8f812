package viewmodel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * What the activity needs to make its default view-model factory: the names of the view models the
 * view-model component can build, and a builder of that component.
 */
public final class FactoryInputs {
  public final Map<Class<?>, Boolean> keys;
  public final ViewModelComponentBuilder componentBuilder;

  public FactoryInputs(Map<Class<?>, Boolean> keys, ViewModelComponentBuilder componentBuilder) {
    this.keys = keys;
    this.componentBuilder = componentBuilder;
  }
}
