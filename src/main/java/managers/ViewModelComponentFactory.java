package managers;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;

/**
 * Makes the one {@link ViewModelComponentManager.ComponentViewModel} of an activity: it asks the
 * application component for a retained-component builder and builds the component around a new
 * holder of the creation extras.
 */
public final class ViewModelComponentFactory implements ViewModelProvider.Factory {
  public final Context context;

  public ViewModelComponentFactory(Context context) {
    this.context = context;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
    ViewModelComponentHolder holder = new ViewModelComponentHolder(extras);
    Object component =
        EntryPoints.get(
                context.getApplicationContext(),
                ViewModelComponentManager.ViewModelComponentBuilderEntryPoint.class)
            .retainedComponentBuilder()
            .holder(holder)
            .build();
    return (T) new ViewModelComponentManager.ComponentViewModel(component, holder);
  }
}
