/*
 * Combines the view-model entry points, the generated and activity component interfaces and
 * MainActivityInjector into one abstract base that declares no members.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import viewmodel.HiltEntryPoint;

public abstract class ComponentBase
        implements HiltEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, MainActivityInjector,
        ActivityComponent {
}
