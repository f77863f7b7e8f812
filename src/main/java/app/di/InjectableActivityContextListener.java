package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ge.tnet.superapp.MainActivity;

/**
 * Injects the activity's fields as soon as its context is available, before onCreate runs, once
 * per activity instance.
 */
public final class InjectableActivityContextListener implements OnContextAvailableListener {
  public final InjectableActivity activity;

  public InjectableActivityContextListener(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
    }
  }
}
