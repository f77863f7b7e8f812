/*
 * Builds the action dispatcher for the railway passenger-details screen each time create is
 * called. Each PassengerDetailsAction subclass is mapped to a new delegate object, and that map
 * goes to PassengerDetailsActionDispatcher together with the scope and the view model. The
 * delegates that fetch or change data get the railway repository, the environment and the
 * dispatchers from the view model component's singletonComponent.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import dispatchers.AddressDispatchers;
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction;
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsActionDispatcher;
import ge.tnet.superapp.features.railway.passenger.details.codegen.RailwayPassengerDetailsScreenViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Builds the railway passenger step's action dispatcher: one delegate per action, over the app's
 * railway repository (the factory nothing in the tree held, written in the shape of the other railway ones).
 */
public final class RailwayPassengerDetailsActionsFactory implements PassengerDetailsActionDispatcher.ActionDispatcherFactory {
  /**
   * Held so that create can reach singletonComponent. ViewModelComponent passes itself here when
   * it builds the passenger-details view model.
   */
  public final ViewModelComponent component;

  public RailwayPassengerDetailsActionsFactory(ViewModelComponent component) {
    this.component = component;
  }

  @Override
  public final PassengerDetailsActionDispatcher create(CoroutineScope scope,
      RailwayPassengerDetailsScreenViewModel viewModel) {
    // Every railwayRepository.get() and environment.get() below goes through this one singleton
    // component.
    AppComponent app = component.singletonComponent;
    // One dispatchers object is shared by the three delegates that take it: get details, delete
    // templates and create templates.
    AddressDispatchers dispatchers = new AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
    // Eight puts follow, so the expected size matches. Guava's build() throws
    // IllegalArgumentException if the same action class is put twice.
    ImmutableMap.Builder<Class<?>, Object> handlers = ImmutableMap.builderWithExpectedSize(8);
    handlers.put(PassengerDetailsAction.OnValueChange.class, new sydeVia.SelectPassengerTemplateActionDelegate());
    handlers.put(PassengerDetailsAction.GetPassengerDetails.class, new sydeVia.GetPassengerDetailsActionDelegate(app.railwayRepository.get(), dispatchers, app.environment.get()));
    handlers.put(PassengerDetailsAction.SelectTemplate.class, new sydeVia.PassengerDetailsUpdateHandler());
    handlers.put(PassengerDetailsAction.SaveAsTemplate.class, new sydeVia.PassengerFlagHandler());
    handlers.put(PassengerDetailsAction.OpenPassengerTemplates.class, new sydeVia.SetPassengerFilterActionDelegate());
    handlers.put(PassengerDetailsAction.OpenErrorDialog.class, new sydeVia.SetPassengerErrorActionDelegate());
    handlers.put(PassengerDetailsAction.DeleteTemplate.class, new sydeVia.DeleteTemplateActionDelegate(app.railwayRepository.get(), dispatchers));
    handlers.put(PassengerDetailsAction.CreateTemplates.class, new sydeVia.CreateTemplatesActionDelegate(app.railwayRepository.get(), dispatchers, app.environment.get(), mappers.TransitDateMapper.INSTANCE));
    // Each delegate handles one action subclass, which Java's invariant generics cannot state: the map goes in raw.
    return new PassengerDetailsActionDispatcher(scope, viewModel, (ImmutableMap) handlers.build());
  }
}
