/*
 * Builds the application-wide component, injects the application into it once, and records
 * app-start timing with Sentry's performance metrics. onCreate marks the start of the onCreate
 * span only when that span has no start yet. It then injects, runs the platform onCreate, and
 * tells Sentry that application creation has finished. generatedComponent returns the component
 * held by the ApplicationComponentManager, which builds it through the supplier.
 */
package app.di;

import android.app.Application;
import android.os.SystemClock;

import ge.tnet.superapp.SuperApplication;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // Each build wraps this application in an ApplicationContextModule, which gives the
              // component the application context.
              return new AppComponent(new ApplicationContextModule(InjectableApplication.this));
            }
          });

  public boolean injected = false;

  @Override
  public void onCreate() {
    io.sentry.android.core.performance.AppStartMetrics appStartMetrics = io.sentry.android.core.performance.AppStartMetrics.getInstance();
    // The time is read before the injection and before super.onCreate, so a start recorded here
    // covers both.
    long uptimeMillis = SystemClock.uptimeMillis();
    io.sentry.android.core.performance.TimeSpan onCreateSpan = io.sentry.android.core.performance.AppStartMetrics.getInstance().getApplicationOnCreateTimeSpan();

    // Record the start time only if it has not been recorded yet.
    if (onCreateSpan.getStartUptimeMs() == 0L) {
      onCreateSpan.setStartedAt(uptimeMillis);
      io.sentry.android.core.ContextUtils.isForegroundImportance();
    }

    // The flag keeps a second onCreate call on the same instance from injecting again.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((SuperApplication) this);
    }

    super.onCreate();
    io.sentry.android.core.performance.AppStartMetrics.onApplicationPostCreate(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
