package app.di;

import entrypoints.ActivityComponentEntryPoint;
import generated.InjectedComponent;
import managers.ComponentManager;
import managers.ViewModelComponentManager;

/**
 * Groups the activity-level entry points and listeners that one component class has to implement.
 */
public abstract class ActivityBase
        implements ActivityComponentEntryPoint, ComponentManager.ComponentListener,
        ViewModelComponentManager.ViewModelComponentListener, InjectedComponent {
}
