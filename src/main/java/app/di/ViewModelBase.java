package app.di;

import generated.InjectedComponent;
import managers.ServiceComponentManager;
import managers.ViewModelComponentManager;

/**
 * Groups the builder entry points and the application injector that one component class has to
 * implement.
 */
public abstract class ViewModelBase
        implements ViewModelComponentManager.ViewModelComponentBuilderEntryPoint,
        ServiceComponentManager.ComponentBuilderEntryPoint, InjectedComponent, ApplicationInjector {
}
