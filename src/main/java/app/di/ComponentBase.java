package app.di;

import generated.InjectedComponent;
import viewmodel.ComponentEntryPoint;
import viewmodel.HiltEntryPoint;

/**
 * Groups the entry-point interfaces that one component class has to implement.
 */
public abstract class ComponentBase
        implements HiltEntryPoint, ComponentEntryPoint, InjectedComponent, MainActivityInjector {
}
