package app.di;

import com.google.common.collect.ImmutableMap;
import app.lifecycle.CloseableCoroutineScope;
import app.mvi.ScreenEffectHandler;
import app.vehicle.check.VehicleCheckContract;
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction;
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaActionDispatcher;
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaScreenViewModel;

/**
 * Supplies the tech-inspection dispatcher with one effect handler per action class. Every handler
 * comes from the app-level component, reached through the activity component this factory holds.
 */
public final class MelveViaScreenFactory implements MelveViaActionDispatcher.DispatcherFactory {
  public final ActivityRetainedComponent.ActivityComponent component;

  public MelveViaScreenFactory(ActivityRetainedComponent.ActivityComponent component) {
    this.component = component;
  }

  @Override
  public final MelveViaActionDispatcher create(CloseableCoroutineScope scope, MelveViaScreenViewModel viewModel) {
    // Expected size 7 matches the seven puts below. It only presizes the builder, so adding an
    // eighth action still works. Guava's builder rejects a null key or handler at put time.
    var handlers = ImmutableMap.<Class<? extends MelveViaAction>, ScreenEffectHandler<VehicleCheckContract, MelveViaAction>>builderWithExpectedSize(7);
    handlers.put(
        MelveViaAction.ActivateNotification.class,
        component.retainedComponent.appComponent.melveViaActivateNotificationProvider.get()
    );
    handlers.put(
        MelveViaAction.ChangeVehicleNumber.class,
        component.retainedComponent.appComponent.melveViaChangeVehicleNumberProvider.get()
    );
    handlers.put(
        MelveViaAction.ClickOnBanner.class,
        component.retainedComponent.appComponent.melveViaClickOnBannerProvider.get()
    );
    handlers.put(
        MelveViaAction.DisplayPermissionsScreen.class,
        component.retainedComponent.appComponent.melveViaDisplayPermissionsScreenProvider.get()
    );
    handlers.put(
        MelveViaAction.GetMelveViaStatus.class,
        component.retainedComponent.appComponent.melveViaGetStatusProvider.get()
    );
    handlers.put(
        MelveViaAction.SetNotification.class,
        component.retainedComponent.appComponent.melveViaSetNotificationProvider.get()
    );
    handlers.put(
        MelveViaAction.ShowSnackBar.class,
        component.retainedComponent.appComponent.melveViaShowSnackBarProvider.get()
    );
    var _handlers = handlers.a();
    // scope and viewModel pass through unchanged; this factory keeps no reference to them.
    return new MelveViaActionDispatcher(scope, viewModel, _handlers);
  }
}
