/*
 * Builds the activity-scoped dependency component lazily and then returns that same instance on
 * every later call. It gets the activity-retained component from viewModelComponentManager, casts
 * it to ComponentListener, binds the activity to its builder and builds. Because the retained
 * component lives in a view model, each recreated activity builds a new activity component from
 * the same retained one.
 */
package managers;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the activity component once, from the activity-retained component that
 * {@link #viewModelComponentManager} keeps.
 */
public final class ComponentManager implements GeneratedComponentManager<Object> {

  /** Implemented by the activity-retained component. */
  public interface ComponentListener {
    ActivityComponentBuilder activityComponentBuilder();
  }

  public final Activity activity;
  public final ViewModelComponentManager viewModelComponentManager;

  /**
   * Volatile and guarded by componentLock, so the component is built at most once and other
   * threads never see it half-built.
   */
  private volatile Object component;
  private final Object componentLock = new Object();

  public ComponentManager(Activity activity) {
    this.activity = activity;
    this.viewModelComponentManager = new ViewModelComponentManager((ComponentActivity) activity);
  }

  @Override
  public Object generatedComponent() {
    // Checked again inside the lock because another thread may have built the component while this
    // one was waiting.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component =
              ((ComponentListener) viewModelComponentManager.generatedComponent())
                  .activityComponentBuilder()
                  .activity(activity)
                  .build();
        }
      }
    }
    return component;
  }
}
