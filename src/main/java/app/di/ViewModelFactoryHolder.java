package app.di;

import builders.SavedStateFactoryBase;

/**
 * Keeps both the singleton and the retained component so bindings of either scope can be reached.
 */
public final class ViewModelFactoryHolder implements SavedStateFactoryBase {
    public final AppComponent singletonComponent;
    public final RetainedComponentImpl retainedComponent;

    public ViewModelFactoryHolder(AppComponent singletonComponent, RetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }
}
