package app.di;

import providers.Provider;
import app.di.scoped.ScopedProvider;
import retained.RetainedObject;
import viewmodel.RetainedObjectImpl;

public final class RetainedComponentImpl extends ActivityBase {
    public final AppComponent singletonComponent;
    /**
     * selfRef always equals this. Activity component builders receive it as their parent.
     */
    public final RetainedComponentImpl selfRef = this;

    public Provider<RetainedObject> provider;

    public RetainedComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // ObjectProvider creates a new RetainedObjectImpl on each get(). Reuse depends on the
        // ScopedProvider wrapper.
        provider = ScopedProvider.wrap(new RetainedComponentImpl.ObjectProvider<>());
    }

    public static final class ObjectProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new RetainedObjectImpl();
        }
    }

    @Override
    public final RetainedObject retainedObject() {
        return provider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonComponent, selfRef);
    }
}
