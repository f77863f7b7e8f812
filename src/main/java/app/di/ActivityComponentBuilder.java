package app.di;

import android.app.Activity;

import app.di.common.ActivityContextModule;
import app.di.common.QueueModule;

/**
 * Builds the activity component of one activity, under the retained component of that activity.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(AppComponent singletonComponent, RetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // Throws on a null activity here rather than when a binding first reads it.
        activity.getClass();
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponentImpl build() {
        if (activity == null) throw new IllegalStateException("Activity must be set");
        return new ActivityComponentImpl(singletonComponent, retainedComponent, new QueueModule(), new ActivityContextModule(), activity);
    }
}
