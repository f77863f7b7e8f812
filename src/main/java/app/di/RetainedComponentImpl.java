/*
 * Retained-scope component that holds the application component and supplies the retained
 * lifecycle through a wrapped provider. It also starts activity component builders tied to itself.
 */
package app.di;

import app.di.scoped.ProviderSupplier;
import app.di.scoped.ScopedProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class RetainedComponentImpl extends ActivityBase {
    public final AppComponent singletonComponent;
    /**
     * This reference is passed to each activity component builder as its retained component.
     */
    public final RetainedComponentImpl selfRef = this;

    public ProviderSupplier<ActivityRetainedLifecycle> provider;

    public RetainedComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        provider = ScopedProvider.wrap(new RetainedComponentImpl.ObjectProvider<>());
    }

    public static final class ObjectProvider<T> implements ProviderSupplier<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each call returns a new lifecycle. The unchecked cast holds because the only use
            // shown here is the ActivityRetainedLifecycle provider.
            return (T) new RetainedLifecycleImpl();
        }
    }

    @Override
    public final ActivityRetainedLifecycle retainedObject() {
        return provider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder that shares this component and the application
        // component.
        return new ActivityComponentBuilder(singletonComponent, selfRef);
    }
}
