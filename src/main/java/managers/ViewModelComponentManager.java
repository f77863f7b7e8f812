package managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Keeps the activity-retained component in a view model of the activity, so the component and what
 * it holds survive configuration changes and are released when the activity finishes.
 */
public final class ViewModelComponentManager implements GeneratedComponentManager<Object> {

  /** Implemented by the application component. */
  public interface ViewModelComponentBuilderEntryPoint {
    RetainedComponentBuilder retainedComponentBuilder();
  }

  /** Builds the activity-retained component around the holder of the creation extras. */
  public interface RetainedComponentBuilder {
    RetainedComponentBuilder holder(ViewModelComponentHolder holder);

    Object build();
  }

  /** Implemented by the activity-retained component. */
  public interface ViewModelComponentListener {
    ActivityRetainedLifecycle retainedObject();
  }

  public static final class ComponentViewModel extends ViewModel {
    public final Object component;
    public final ViewModelComponentHolder holder;

    public ComponentViewModel(Object component, ViewModelComponentHolder holder) {
      this.component = component;
      this.holder = holder;
    }

    @Override
    protected void onCleared() {
      super.onCleared();
      ActivityRetainedLifecycle lifecycle = ((ViewModelComponentListener) component).retainedObject();
      ((RetainedLifecycleImpl) lifecycle).dispatchOnCleared();
    }
  }

  /** The store owner the component view model lives in. */
  public final ComponentActivity owner;
  /** The context whose application builds the component. */
  public final ComponentActivity defaultOwner;

  private volatile Object component;
  private final Object componentLock = new Object();

  public ViewModelComponentManager(ComponentActivity activity) {
    this.owner = activity;
    this.defaultOwner = activity;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component =
              new ViewModelProvider(owner, new ViewModelComponentFactory(defaultOwner))
                  .get(ComponentViewModel.class)
                  .component;
        }
      }
    }
    return component;
  }
}
