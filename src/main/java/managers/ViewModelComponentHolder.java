package managers;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept in the activity-retained view model, so it outlives a recreated activity. The activity sets
 * {@link #creationExtras} in onCreate and clears it in onDestroy; the saved-state handle of the
 * retained component is made from them on first use and then kept.
 */
public final class ViewModelComponentHolder {
  public CreationExtras creationExtras;
  public SavedStateHandle savedStateHandle;

  public ViewModelComponentHolder(CreationExtras creationExtras) {
    this.creationExtras = creationExtras;
  }

  public SavedStateHandle getSavedStateHandle() {
    if (savedStateHandle == null) {
      if (creationExtras == null) {
        throw new IllegalStateException(
            "The saved state handle is read after the activity was destroyed or before onCreate.");
      }
      savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);
    }
    return savedStateHandle;
  }
}
