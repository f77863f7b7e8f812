package app.di;

import com.google.common.collect.ImmutableMap;
import app.mvi.ScreenEffectHandler;
import app.vehicle.check.VehicleCheckContract;
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction;
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaActionDispatcher;
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaScreenViewModel;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies the tech-inspection dispatcher with one effect handler per action class. Every handler
 * comes from the app-level component, reached through the view-model component this factory holds.
 */
public final class MelveViaScreenFactory implements MelveViaActionDispatcher.Factory {
  public final ViewModelComponent component;

  public MelveViaScreenFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final MelveViaActionDispatcher create(CoroutineScope scope, MelveViaScreenViewModel viewModel) {
    // Expected size 7 matches the seven puts below. It only presizes the builder, so adding an
    // eighth action still works. Guava's builder rejects a null key or handler at put time.
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the builder is raw.
    ImmutableMap.Builder handlers = ImmutableMap.builderWithExpectedSize(7);
    handlers.put(
        MelveViaAction.ActivateNotification.class,
        component.singletonComponent.melveViaActivateNotificationProvider.get()
    );
    handlers.put(
        MelveViaAction.ChangeVehicleNumber.class,
        component.singletonComponent.melveViaChangeVehicleNumberProvider.get()
    );
    handlers.put(
        MelveViaAction.ClickOnBanner.class,
        component.singletonComponent.melveViaClickOnBannerProvider.get()
    );
    handlers.put(
        MelveViaAction.DisplayPermissionsScreen.class,
        component.singletonComponent.melveViaDisplayPermissionsScreenProvider.get()
    );
    handlers.put(
        MelveViaAction.GetMelveViaStatus.class,
        component.singletonComponent.melveViaGetStatusProvider.get()
    );
    handlers.put(
        MelveViaAction.SetNotification.class,
        component.singletonComponent.melveViaSetNotificationProvider.get()
    );
    handlers.put(
        MelveViaAction.ShowSnackBar.class,
        component.singletonComponent.melveViaShowSnackBarProvider.get()
    );
    ImmutableMap _handlers = handlers.build();
    // scope and viewModel pass through unchanged; this factory keeps no reference to them.
    return new MelveViaActionDispatcher(scope, viewModel, _handlers);
  }
}
