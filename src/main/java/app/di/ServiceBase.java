package app.di;

import generated.InjectedComponent;
import viewmodel.ViewModelFactory;

/**
 * Groups the view-model factory entry point for one implementing class.
 */
public abstract class ServiceBase implements ViewModelFactory.ViewModelFactoryEntryPoint, InjectedComponent {
}
