package app.di;

import android.app.Application;
import android.os.SystemClock;

import ge.tnet.superapp.SuperApplication;
import generated.GeneratedComponentOwner;
import managers.ApplicationComponentManager;
import managers.ApplicationComponentModule;

/**
 * The component manager is built eagerly when the field is initialised, before onCreate runs.
 */
public abstract class InjectableApplication extends Application implements GeneratedComponentOwner {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ApplicationComponentModule() {});

  public boolean injected = false;

  @Override
  public void onCreate() {
    io.sentry.android.core.performance.c_2 appStartMetrics = io.sentry.android.core.performance.c_2.j;
    // Uptime is read first so the recorded start excludes injection and super.onCreate().
    long uptimeMillis = SystemClock.uptimeMillis();
    io.sentry.android.core.performance.d_2 onCreateSpan = io.sentry.android.core.performance.c_2.b().d;

    // Record the start time only if it has not been recorded yet.
    if (onCreateSpan.H == 0L) {
      onCreateSpan.k(uptimeMillis);
      io.sentry.android.core.z_2.f();
    }

    // The flag limits injection to one call. The cast requires this instance to be a
    // SuperApplication; any other subclass fails with ClassCastException.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((SuperApplication) this);
    }

    super.onCreate();
    io.sentry.android.core.performance.c_2.c(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
