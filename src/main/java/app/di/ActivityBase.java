/*
 * Groups the retained-component, component-listener and generated-component interfaces into one
 * abstract base with no members; RetainedComponentImpl extends it.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import managers.ComponentManager;
import managers.ViewModelComponentManager;

public abstract class ActivityBase
        implements ActivityRetainedComponent, ComponentManager.ComponentListener,
        ViewModelComponentManager.ViewModelComponentListener, GeneratedComponent {
}
