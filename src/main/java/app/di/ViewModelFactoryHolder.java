/*
 * Builder for view-model components. The setters store the saved-state handle and the view-model
 * lifecycle and return this for chaining. build passes both values, with the application and
 * retained components, to a new ViewModelComponent.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelFactoryHolder implements ViewModelComponentBuilder {
    public final AppComponent singletonComponent;
    public final RetainedComponentImpl retainedComponent;

    public ViewModelFactoryHolder(AppComponent singletonComponent, RetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelFactoryHolder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelFactoryHolder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    /** Each view model gets its own component, built around its saved-state handle. */
    @Override
    public ViewModelComponent build() {
        // A value that was not set beforehand is passed as null. A builder reused across builds
        // passes on the last values set.
        return new ViewModelComponent(singletonComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
    }
}
