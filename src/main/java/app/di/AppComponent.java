/*
 * Holds the app-wide object graph. The constructor wraps fifteen SwitchingProvider ids, 0 to 14,
 * in ScopedProvider, and the feature fields wrap lambdas directly, so nothing is built until
 * something calls get(). Building one binding pulls in its dependencies through their own get()
 * calls: the first retrofit.get() builds app preferences, which builds the data store, which needs
 * the application scope. api() gives callers service clients over that one Retrofit.
 * injectApplication fills the application's fields, and the two builder methods hand this
 * component down as the parent of shorter-lived components.
 */
package app.di;

import android.content.Context;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import app.datastore2.TNetDataStore;
import app.datastore2.TNetDataStoreImpl;
import app.fileupload.FileUploadRepositoryImpl;
import app.userprefs.UserPreferencesImpl;
import fileupload.FileUploadApi;
import network.ApiClient;
import network.NetworkModule;
import notification.NotificationChannels;
import retrofit2.Retrofit;
import app.di.scoped.ProviderSupplier;
import app.di.scoped.ScopedProvider;
import analytics.AnalyticsReporter;
import analytics3.CompositeAnalyticsTracker;
import analytics3.FirebaseAnalyticsTracker;
import analytics3.PostHogTracker;
import app.biometrics.BiometricAvailability;
import app.error2.LoggingErrorHandler;
import app.ui.action2.ActionDispatcher;
import com.google.common.collect.ImmutableSet;
import core.error.ErrorListener;
import core.error.ErrorListenerGroup;
import core.push.registration.FirebaseMessagingManager;
import core.push.registration.PushRegistrationService;
import appinfo.AppInfo;
import auth.token.TokenHolder;
import auth.token.TokenHolderImpl;
import avatar.upload.factory.AvatarUploadWorkerFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import ge.tnet.superapp.SuperApplication;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import preferences.AppPreferences;
import preferences.AppPreferencesImpl;
import navigation.IntentNavigation;
import retrocache.RetroCacheManager;
import strings.StringProvider;

import java.io.File;

/**
 * The singleton component. Every app-wide binding is a ScopedProvider over one SwitchingProvider
 * id, so each object is built once, on its first get(), and then shared by every activity, view
 * model and service. Area bindings are added the same way: a field, its id in the constructor and
 * a case in {@link SwitchingProvider#get()}.
 */
public final class AppComponent extends ViewModelBase {

    /**
     * Kept so the context below can be read from it; nothing else here reads it after the
     * constructor.
     */
    public final ApplicationContextModule applicationContextModule;

    /** The application context every binding below is built from. */
    public final Context context;

    /** selfRef always equals this. Builders receive it as their parent. */
    public final AppComponent selfRef = this;

    /**
     * Set in the constructor to SwitchingProvider id 0, a new ActionDispatcher. Like every field
     * in this block, it is null until the constructor body runs, so the feature lambdas below may
     * read these fields only when they are first invoked.
     */
    public ProviderSupplier<ActionDispatcher> environment;
    public ProviderSupplier<AppPreferences> appPreferences;
    /**
     * Id 2: a TokenHolderImpl over the app preferences, so its first get() also builds the data
     * store.
     */
    public ProviderSupplier<TokenHolder> getInternalRepository;
    /**
     * Id 3: a StringProvider over the application context. The filter-details and inspection
     * delegates receive it under this field's name.
     */
    public ProviderSupplier<StringProvider> encryptionProvider;
    /**
     * Id 4: a root scope on the IO dispatcher with a supervisor job, so one failing child
     * coroutine does not cancel the others. The data store, Retrofit interceptors and push
     * managers run on it.
     */
    public ProviderSupplier<CoroutineScope> applicationScope;
    public ProviderSupplier<AvatarUploadWorkerFactory> avatarUploadWorkerFactory;
    /**
     * Id 7: the one preferences store. App preferences and user preferences both read it.
     */
    public ProviderSupplier<TNetDataStore> dataStore;
    public ProviderSupplier<UserPreferencesImpl> userPreferences;
    public ProviderSupplier<Retrofit> retrofit;
    /**
     * Id 10: one tracker that fans events out to the Firebase and PostHog trackers.
     */
    public ProviderSupplier<AnalyticsReporter> getRepositoryConfig;
    /**
     * Id 11: the Firebase push manager. The auth repository receives it as a constructor argument.
     */
    public ProviderSupplier<FirebaseMessagingManager> authInterceptorProvider;
    /**
     * Id 12: an error listener group holding only the logging handler. The payment, railway and
     * orders repositories receive it.
     */
    public ProviderSupplier<ErrorListener> cookieInterceptorProvider;
    public ProviderSupplier<BiometricAvailability> getStringProvider;
    /**
     * Has no id of its own. The constructor points it at the same provider as applicationScope, so
     * both return the same scope.
     */
    public ProviderSupplier<CoroutineScope> getProfileRepository;
    /**
     * Id 6: the Retrofit cache manager. It is also handed to the application and to the petrol
     * tracker.
     */
    public ProviderSupplier<RetroCacheManager> retroCacheManager;
    /**
     * Id 14: an IntentNavigation over the application context.
     */
    public ProviderSupplier<IntentNavigation> amplitudeProvider;
    /** The feature caches that live as long as the app. */
    public final dashboard.DashboardLocalDataSource dashboardLocalDataSource = new dashboard.DashboardLocalDataSource();
    /**
     * Unlike the provider fields, both caches are created eagerly as the component is constructed,
     * not on first use.
     */
    public final product.categories.repository.ProductCategoriesCache productCategoriesCache = new product.categories.repository.ProductCategoriesCache();

    // Sign-in and account
    /** The auth repository over the auth, validation, registration and me services; sessions go to the token holder. */
    public final ProviderSupplier<app.auth.api.AuthApi> authApi = ScopedProvider.wrap((ProviderSupplier<app.auth.api.AuthApi>) () -> new auth.repository.continuation.AuthRepositoryImpl(
            new auth.remote.AuthApiImpl(api(app.network.AuthApi.class).getService(), api(app.network.ValidationApi.class).getService(),
            api(app.network.RegisterApi.class).getService(), api(app.network.MeApi.class).getService()),
            new app.errors2.ErrorMapper(NetworkModule.INSTANCE.moshi(), selfRef.context), userPreferences.get(), getInternalRepository.get(),
            authInterceptorProvider.get(), androidId()));

    // Home, hub and search

    // Products, filters, cart and checkout
    /** The @HeaderMap of the cart calls: the device id, on which the server keys a guest's cart. */
    public final app.network.HeadersProvider cartHeaders = new app.network.HeadersProvider(this::androidId);

    /**
     * Reads the secure ANDROID_ID setting anew on every call. The cart and inspection headers and
     * the OneSignal manager hold this method as a supplier, so they read the value each time they
     * need it.
     */
    private String androidId() {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }
    /** The count of products the chosen filters leave, which the filter screens show on their search button. */
    public final ProviderSupplier<filtercount.FilterCountServiceImpl> filterCountService = ScopedProvider.<ProviderSupplier<filtercount.FilterCountServiceImpl>, filtercount.FilterCountServiceImpl>wrap(() -> new filtercount.FilterCountServiceImpl(api(app.api.FilterApi.class).getService()));
    /** The filter screen's effect handlers, one per action (FilterScreenFactory), and its two event handlers (FilterScreenSubFactory). */
    public final ProviderSupplier<filter.sydeVia.ChangePriceActionDelegate> filterChangePriceProvider = ScopedProvider.<ProviderSupplier<filter.sydeVia.ChangePriceActionDelegate>, filter.sydeVia.ChangePriceActionDelegate>wrap(() -> new filter.sydeVia.ChangePriceActionDelegate(filterCountService.get()));
    /**
     * Every filter delegate that needs a result count takes filterCountService.get(), so all
     * filter screens share one count service instance.
     */
    public final ProviderSupplier<filter.sydeVia.ClearFilterGroupActionDelegate> filterClearFilterGroupProvider = ScopedProvider.<ProviderSupplier<filter.sydeVia.ClearFilterGroupActionDelegate>, filter.sydeVia.ClearFilterGroupActionDelegate>wrap(() -> new filter.sydeVia.ClearFilterGroupActionDelegate(filterCountService.get()));
    /**
     * Clearing all filters refreshes the count through the same shared service.
     */
    public final ProviderSupplier<filter.sydeVia.ClearFiltersActionDelegate> filterClearProvider = ScopedProvider.<ProviderSupplier<filter.sydeVia.ClearFiltersActionDelegate>, filter.sydeVia.ClearFiltersActionDelegate>wrap(() -> new filter.sydeVia.ClearFiltersActionDelegate(filterCountService.get()));
    /**
     * Builds its own dispatcher set (IO, Default, Main) and a FiltersRepository over a fresh
     * FilterApi client. That repository is held only by this delegate.
     */
    public final ProviderSupplier<filter.sydeVia.GetDataActionDelegate> filterGetDataProvider = ScopedProvider.<ProviderSupplier<filter.sydeVia.GetDataActionDelegate>, filter.sydeVia.GetDataActionDelegate>wrap(() -> new filter.sydeVia.GetDataActionDelegate(
            new dispatchers.AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain()), new app.filters.FiltersRepository(api(app.api.FilterApi.class).getService()), filterCountService.get()));
    /**
     * Opening a filter's details goes through the shared dispatcher rather than a repository.
     */
    public final ProviderSupplier<filter.sydeVia.OpenFilterDetailsActionDelegate> filterOpenDetailsProvider = ScopedProvider.<ProviderSupplier<filter.sydeVia.OpenFilterDetailsActionDelegate>, filter.sydeVia.OpenFilterDetailsActionDelegate>wrap(() -> new filter.sydeVia.OpenFilterDetailsActionDelegate(environment.get()));
    /**
     * Like the details opener, it takes only the shared dispatcher.
     */
    public final ProviderSupplier<filter.sydeVia.FilterSummaryActionDelegate> filterSearchProvider = ScopedProvider.<ProviderSupplier<filter.sydeVia.FilterSummaryActionDelegate>, filter.sydeVia.FilterSummaryActionDelegate>wrap(() -> new filter.sydeVia.FilterSummaryActionDelegate(environment.get()));
    /**
     * Has no dependencies, so the constructor reference is enough.
     */
    public final ProviderSupplier<filter.sydeVia.SelectPropertyReducer> filterSelectFrequentlyChosenPriceRangeProvider = ScopedProvider.<ProviderSupplier<filter.sydeVia.SelectPropertyReducer>, filter.sydeVia.SelectPropertyReducer>wrap(filter.sydeVia.SelectPropertyReducer::new);
    /**
     * Each property toggle recounts through the shared count service.
     */
    public final ProviderSupplier<filter.sydeVia.SelectPropertyActionDelegate> filterSelectPropertyProvider = ScopedProvider.<ProviderSupplier<filter.sydeVia.SelectPropertyActionDelegate>, filter.sydeVia.SelectPropertyActionDelegate>wrap(() -> new filter.sydeVia.SelectPropertyActionDelegate(filterCountService.get()));
    /**
     * Submitting the sheet recounts through the same service as the filter screen's actions.
     */
    public final ProviderSupplier<app.filter.events.OnFilterBottomSheetSubmittedEventDelegate> filterBottomSheetSubmittedEventProvider = ScopedProvider.<ProviderSupplier<app.filter.events.OnFilterBottomSheetSubmittedEventDelegate>, app.filter.events.OnFilterBottomSheetSubmittedEventDelegate>wrap(() -> new app.filter.events.OnFilterBottomSheetSubmittedEventDelegate(filterCountService.get()));
    /**
     * Submitting the details screen recounts through the same service as well.
     */
    public final ProviderSupplier<app.filter.events.OnFilterDetailsSubmittedEventDelegate> filterDetailsSubmittedEventProvider = ScopedProvider.<ProviderSupplier<app.filter.events.OnFilterDetailsSubmittedEventDelegate>, app.filter.events.OnFilterDetailsSubmittedEventDelegate>wrap(() -> new app.filter.events.OnFilterDetailsSubmittedEventDelegate(filterCountService.get()));
    /** The filter details screen's effect handlers, one per action (FilterDetailsScreenFactory), over the details' repository. */
    public final ProviderSupplier<app.filters.FilterDetailsRepository> filterDetailsRepository = ScopedProvider.<ProviderSupplier<app.filters.FilterDetailsRepository>, app.filters.FilterDetailsRepository>wrap(() -> new app.filters.FilterRepositoryImpl(api(app.api.FilterApi.class)));
    /**
     * Paging and searching (below) share one filterDetailsRepository instance, each with its own
     * dispatcher set.
     */
    public final ProviderSupplier<app.functional.LoadNextItemsActionDelegate> filterDetailsLoadNextItemsProvider = ScopedProvider.<ProviderSupplier<app.functional.LoadNextItemsActionDelegate>, app.functional.LoadNextItemsActionDelegate>wrap(() -> new app.functional.LoadNextItemsActionDelegate(
            new dispatchers.AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain()), filterDetailsRepository.get()));
    /**
     * Search results come from the same repository as paging.
     */
    public final ProviderSupplier<app.functional.SearchFilterActionDelegate> filterDetailsSearchFilterProvider = ScopedProvider.<ProviderSupplier<app.functional.SearchFilterActionDelegate>, app.functional.SearchFilterActionDelegate>wrap(() -> new app.functional.SearchFilterActionDelegate(
            new dispatchers.AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain()), filterDetailsRepository.get()));
    /**
     * Takes the count service and the StringProvider (id 3).
     */
    public final ProviderSupplier<app.functional.SelectItemActionDelegate> filterDetailsSelectItemProvider = ScopedProvider.<ProviderSupplier<app.functional.SelectItemActionDelegate>, app.functional.SelectItemActionDelegate>wrap(() -> new app.functional.SelectItemActionDelegate(filterCountService.get(), encryptionProvider.get()));
    /**
     * Needs only the StringProvider to set up the initial selection.
     */
    public final ProviderSupplier<app.functional.SelectedItemsInitDelegate> filterDetailsSetupDataProvider = ScopedProvider.<ProviderSupplier<app.functional.SelectedItemsInitDelegate>, app.functional.SelectedItemsInitDelegate>wrap(() -> new app.functional.SelectedItemsInitDelegate(encryptionProvider.get()));
    /**
     * Applying the selection goes through the shared dispatcher.
     */
    public final ProviderSupplier<app.functional.ApplySelectionDelegate> filterDetailsSubmitFiltersProvider = ScopedProvider.<ProviderSupplier<app.functional.ApplySelectionDelegate>, app.functional.ApplySelectionDelegate>wrap(() -> new app.functional.ApplySelectionDelegate(environment.get()));
    /** The filter sheet's effect handlers, one per action (FilterBottomSheetScreenFactory). */
    public final ProviderSupplier<app.currency.filter.UpdatePriceRangeEffect> filterBottomSheetChangePriceProvider = ScopedProvider.<ProviderSupplier<app.currency.filter.UpdatePriceRangeEffect>, app.currency.filter.UpdatePriceRangeEffect>wrap(app.currency.filter.UpdatePriceRangeEffect::new);
    /**
     * The sheet's price and shortcut effects have no dependencies; only the submit effect takes
     * the dispatcher.
     */
    public final ProviderSupplier<app.currency.filter.ShortcutAffectsEffect> filterBottomSheetSelectFrequentlyChosenPriceRangeProvider = ScopedProvider.<ProviderSupplier<app.currency.filter.ShortcutAffectsEffect>, app.currency.filter.ShortcutAffectsEffect>wrap(app.currency.filter.ShortcutAffectsEffect::new);
    /**
     * Has no dependencies, like the price effect above.
     */
    public final ProviderSupplier<app.currency.filter.ToggleItemSelectionEffect> filterBottomSheetSelectPropertyProvider = ScopedProvider.<ProviderSupplier<app.currency.filter.ToggleItemSelectionEffect>, app.currency.filter.ToggleItemSelectionEffect>wrap(app.currency.filter.ToggleItemSelectionEffect::new);
    /**
     * Submitting the sheet dispatches through the shared dispatcher.
     */
    public final ProviderSupplier<app.currency.filter.DispatchActionsEffect> filterBottomSheetSubmitFiltersProvider = ScopedProvider.<ProviderSupplier<app.currency.filter.DispatchActionsEffect>, app.currency.filter.DispatchActionsEffect>wrap(() -> new app.currency.filter.DispatchActionsEffect(environment.get()));

    // Payment processing, payment groups and templates
    /** The payment flow's repository (init, checkout, pay, redirect URL, status) the payment screens share. */
    public final ProviderSupplier<payment.repository.PaymentRepository> paymentRepository = ScopedProvider.<ProviderSupplier<payment.repository.PaymentRepository>, payment.repository.PaymentRepository>wrap(() -> new payment.repository.PaymentRepositoryImpl(
            api(app.payment.api.PaymentApi.class), new app.error.ErrorMapper(NetworkModule.INSTANCE.moshi()), cookieInterceptorProvider.get(),
            NetworkModule.INSTANCE.moshi(), environment.get()));
    /** The payment groups' repository (list, create, edit, delete, covers) the group screens share. */
    public final ProviderSupplier<app.groups.repository.GroupsRepository> groupsRepository = ScopedProvider.<ProviderSupplier<app.groups.repository.GroupsRepository>, app.groups.repository.GroupsRepository>wrap(() -> new app.groups.repository.GroupsRepositoryImpl(
            new app.payments.service.PaymentsHolder(api(payments.groups.api.MelsaRixApi.class).getService(), api(app.payments.api.PaymentsApi.class).getService()),
            new app.network.errors2.ErrorMapper(NetworkModule.INSTANCE.moshi())));
    /** The payment templates' repository (list, item, create, edit, delete, pay; car templates) the template screens share. */
    public final ProviderSupplier<templates.repository.TemplatesRepository> templatesRepository = ScopedProvider.<ProviderSupplier<templates.repository.TemplatesRepository>, templates.repository.TemplatesRepository>wrap(() -> new templates.repository.TemplatesRepositoryImpl(
            api(payments.templates.api.TemplatesApi.class), new app.validation.ErrorMapper(NetworkModule.INSTANCE.moshi()), new app.errors5.ApiErrorParser(NetworkModule.INSTANCE.moshi())));

    // Bill payments and top-up
    /** The bill-payment repository the Payments tab's view models share. */
    public final ProviderSupplier<app.payment.repository.PaymentsRepository> paymentsRepository = ScopedProvider.<ProviderSupplier<app.payment.repository.PaymentsRepository>, app.payment.repository.PaymentsRepository>wrap(() -> new app.payment.repository.PaymentsRepositoryImpl(
            api(app.payments.api.PaymentsApi.class), new app.network.errors.ErrorMapper(NetworkModule.INSTANCE.moshi())));

    // Cars, fines, reports, inspection and reservations
    /** The technical-inspection repository: the plate's status and the reminder subscription. */
    public final ProviderSupplier<melvevia.repository.MelveViaRepository> melveViaRepository = ScopedProvider.<ProviderSupplier<melvevia.repository.MelveViaRepository>, melvevia.repository.MelveViaRepository>wrap(() -> new melvevia.repository.TechnicalInspectionRepositoryImpl(
            new melvevia.repository.ApiHolder(api(features.melvevia.api.MelveViaApi.class).getService(), new app.network.HeadersProvider(this::androidId)),
            new app.api.errors.ApiErrorMapper(NetworkModule.INSTANCE.moshi())));
    /** The application context, read when the handlers are first built (the field is set by the constructor). */
    private Context carsContext() {
        // The constructor sets context before any lambda can run, so this never returns null once
        // the component is built.
        return context;
    }
    /** The public-services repository: categories, forms, time slots, reservations and the car pickers' lists. */
    public final ProviderSupplier<publicservices.repository.ServicesRepository> servicesRepository = ScopedProvider.<ProviderSupplier<publicservices.repository.ServicesRepository>, publicservices.repository.ServicesRepository>wrap(() -> new publicservices.repository.QueueReservationRepositoryImpl(
            new network.ApiHolder(api(app.services.api.ReservationApi.class).getService()), new app.validation.ErrorMapper(NetworkModule.INSTANCE.moshi())));
    /** The VIN report repository: providers, the VIN check and the report checkout. */
    public final ProviderSupplier<vin.repository.CarVinRepository> carVinRepository = ScopedProvider.<ProviderSupplier<vin.repository.CarVinRepository>, vin.repository.CarVinRepository>wrap(() -> new vin.repository.CarVinRepositoryImpl(
            new remote.VinRemoteDataSource(api(app.vin.api.VinReportApi.class).getService()), new app.errors5.ApiErrorParser(NetworkModule.INSTANCE.moshi())));
    /** The technical-inspection screen's effect handlers, one per action (MelveViaScreenFactory). */
    public final ProviderSupplier<melvevia.sydevia.TechInspectActionDelegate> melveViaActivateNotificationProvider = ScopedProvider.<ProviderSupplier<melvevia.sydevia.TechInspectActionDelegate>, melvevia.sydevia.TechInspectActionDelegate>wrap(() -> new melvevia.sydevia.TechInspectActionDelegate(environment.get()));
    /**
     * The inspection delegates share the one dispatcher, and the status and notification delegates
     * also share melveViaRepository.
     */
    public final ProviderSupplier<melvevia.sydevia.SetInputActionDelegate> melveViaChangeVehicleNumberProvider = ScopedProvider.<ProviderSupplier<melvevia.sydevia.SetInputActionDelegate>, melvevia.sydevia.SetInputActionDelegate>wrap(() -> new melvevia.sydevia.SetInputActionDelegate(environment.get()));
    /**
     * Banner taps go out through the shared dispatcher.
     */
    public final ProviderSupplier<melvevia.sydevia.OpenBannerLinkActionDelegate> melveViaClickOnBannerProvider = ScopedProvider.<ProviderSupplier<melvevia.sydevia.OpenBannerLinkActionDelegate>, melvevia.sydevia.OpenBannerLinkActionDelegate>wrap(() -> new melvevia.sydevia.OpenBannerLinkActionDelegate(environment.get()));
    /**
     * Builds one NotificationPermissionChecker over the application context when this delegate is
     * first built.
     */
    public final ProviderSupplier<melvevia.sydevia.NotificationPermissionActionDelegate> melveViaDisplayPermissionsScreenProvider = ScopedProvider.<ProviderSupplier<melvevia.sydevia.NotificationPermissionActionDelegate>, melvevia.sydevia.NotificationPermissionActionDelegate>wrap(() -> new melvevia.sydevia.NotificationPermissionActionDelegate(environment.get(), new notification.NotificationPermissionChecker(carsContext())));
    /**
     * Fetches the plate's status from the shared inspection repository on its own dispatcher set.
     */
    public final ProviderSupplier<melvevia.sydevia.GetMelveViaStatusActionDelegate> melveViaGetStatusProvider = ScopedProvider.<ProviderSupplier<melvevia.sydevia.GetMelveViaStatusActionDelegate>, melvevia.sydevia.GetMelveViaStatusActionDelegate>wrap(() -> new melvevia.sydevia.GetMelveViaStatusActionDelegate(environment.get(), new dispatchers.AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain()), melveViaRepository.get()));
    /**
     * Besides the repository, it takes the StringProvider and the TokenHolder (id 2).
     */
    public final ProviderSupplier<melvevia.sydevia.SetNotificationActionDelegate> melveViaSetNotificationProvider = ScopedProvider.<ProviderSupplier<melvevia.sydevia.SetNotificationActionDelegate>, melvevia.sydevia.SetNotificationActionDelegate>wrap(() -> new melvevia.sydevia.SetNotificationActionDelegate(environment.get(), new dispatchers.AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain()), melveViaRepository.get(), encryptionProvider.get(), getInternalRepository.get()));
    /**
     * Alerts go out through the shared dispatcher.
     */
    public final ProviderSupplier<melvevia.sydevia.ShowAlertActionDelegate> melveViaShowSnackBarProvider = ScopedProvider.<ProviderSupplier<melvevia.sydevia.ShowAlertActionDelegate>, melvevia.sydevia.ShowAlertActionDelegate>wrap(() -> new melvevia.sydevia.ShowAlertActionDelegate(environment.get()));

    // Railway
    /** The railway repository over its API; the stations delegates share it. */
    public final ProviderSupplier<railway.repository.RailwayRepository> railwayRepository = ScopedProvider.<ProviderSupplier<railway.repository.RailwayRepository>, railway.repository.RailwayRepository>wrap(() -> new railway.repository.RailwayRepositoryImpl(
            new app.railway.RailwayHolder(api(app.railway.api.RailwayApi.class).getService(), new app.network.HeadersProvider(() -> null)),
            new errors.RailwayErrorFactory(NetworkModule.INSTANCE.moshi()), cookieInterceptorProvider.get(), NetworkModule.INSTANCE.moshi()));
    /**
     * The stations loader and the railway screens share one railwayRepository.
     */
    public final ProviderSupplier<railway.stations.actions.GetStationsActionDelegate> getStationsActionHandler = ScopedProvider.<ProviderSupplier<railway.stations.actions.GetStationsActionDelegate>, railway.stations.actions.GetStationsActionDelegate>wrap(() -> new railway.stations.actions.GetStationsActionDelegate(railwayRepository.get(), new dispatchers.AddressDispatchers(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain())));
    /**
     * Filtering stations needs no repository; it has no constructor arguments.
     */
    public final ProviderSupplier<railway.stations.actions.StationsFilterActionDelegate> searchStationsActionHandler = ScopedProvider.<ProviderSupplier<railway.stations.actions.StationsFilterActionDelegate>, railway.stations.actions.StationsFilterActionDelegate>wrap(railway.stations.actions.StationsFilterActionDelegate::new);

    // Currency rates and fuel prices
    /** The currency analytics repository over its API; every currency view model shares it. */
    public final ProviderSupplier<currency.analytics.repository.RenveVexRepository> renveVexRepository = ScopedProvider.<ProviderSupplier<currency.analytics.repository.RenveVexRepository>, currency.analytics.repository.RenveVexRepository>wrap(() -> new currency.analytics.repository.RenveVexRepositoryImpl(
            new currency.analytics.datasource.CurrencyAnalyticsDataSourceImpl(api(ge.tnet.superapp.features.currency.analytics.api.CurrencyAnalyticsApi.class).getService(), new app.network.HeadersProvider(() -> null))));
    /** The fuel prices repository over the petrol service; every petrol view model shares it. */
    public final ProviderSupplier<petrol.analytics.repository.FuelHistoryRepository> petrolRepository = ScopedProvider.<ProviderSupplier<petrol.analytics.repository.FuelHistoryRepository>, petrol.analytics.repository.FuelHistoryRepository>wrap(() -> new petrol.analytics.repository.PetrolAnalyticsRepositoryImpl(appPreferences.get(),
            new app.petrol.analytics.PetrolAnalyticsTracker(api(app.petrol.service.PetrolAnalyticsService.class).getService(), new app.network.HeadersProvider(() -> null), retroCacheManager.get()),
            new notification.NotificationManager(carsContext())));
    /** Stores the id of the fuel prices banner the user removed (it registers itself on the bus once). */
    public final ProviderSupplier<ge.tnet.superapp.features.petrol.analytics.manager.RemoveBannerManager> removeBannerManager = ScopedProvider.<ProviderSupplier<ge.tnet.superapp.features.petrol.analytics.manager.RemoveBannerManager>, ge.tnet.superapp.features.petrol.analytics.manager.RemoveBannerManager>wrap(() -> new ge.tnet.superapp.features.petrol.analytics.manager.RemoveBannerManager(appPreferences.get(), environment.get()));

    // Orders and history
    /** The purchase and payment history repository every orders view model shares. */
    public final ProviderSupplier<app.purchase.history.PurchaseAndPaymentHistoryRepository> purchaseAndPaymentHistoryRepository = ScopedProvider.<ProviderSupplier<app.purchase.history.PurchaseAndPaymentHistoryRepository>, app.purchase.history.PurchaseAndPaymentHistoryRepository>wrap(() -> new app.purchase.history.PurchaseAndPaymentHistoryRepositoryImpl(
            api(orders.api.OrdersApi.class), new errors.ErrorMapper(NetworkModule.INSTANCE.moshi()), cookieInterceptorProvider.get(), NetworkModule.INSTANCE.moshi()));

    // Profile and settings

    // Permissions, consent and promotions
    /** Opens the permissions sheet when a signed-in user reaches a tab or a screen asks for it; it registers on the bus when built. */
    public final ProviderSupplier<ge.tnet.superapp.features.onboarding.di.DisplayPermissionsScreenManager> displayPermissionsScreenManager = ScopedProvider.<ProviderSupplier<ge.tnet.superapp.features.onboarding.di.DisplayPermissionsScreenManager>, ge.tnet.superapp.features.onboarding.di.DisplayPermissionsScreenManager>wrap(() -> new ge.tnet.superapp.features.onboarding.di.DisplayPermissionsScreenManager(
            selfRef.context, appPreferences.get(), environment.get(), new app.biometrics.BiometricAvailability(selfRef.context), getInternalRepository.get()));

    // Cinema and wowchy

    // Notifications, background work and analytics
    /** The service component of the push messaging service: it injects the service it is given. */
    public final MessagingServiceInjector serviceComponentBuilder() {
        // Each call returns a new injector whose parent is this component, so services share every
        // singleton binding.
        return new MessagingServiceInjector(selfRef);
    }

    /**
     * Null until the first oneSignalMessaging() call, then the one instance that method returns.
     */
    private ge.tnet.superapp.core.push.manager.OneSignalMessagingManager oneSignalMessagingManager;

    /**
     * The OneSignal side of push, made once: its displayed and clicked notifications go on the app's
     * bus, and it registers and revokes its subscription id with the backend as the Firebase manager does.
     */
    public final synchronized pushmessaging.PushMessagingManager oneSignalMessaging() {
        // The method is synchronized, so concurrent first calls cannot each build a manager; the
        // check and the assignment happen under one lock.
        if (oneSignalMessagingManager == null) {
            // The device id is passed as a supplier, read when the manager needs it. The Firebase
            // manager (id 11) instead takes the value once, when it is built.
            oneSignalMessagingManager = new ge.tnet.superapp.core.push.manager.OneSignalMessagingManager(
                    api(PushRegistrationService.class).getService(),
                    new AppInfo("1.15.1"),
                    environment.get(),
                    applicationScope.get(),
                    this::androidId);
        }
        // Every later call returns this same instance.
        return oneSignalMessagingManager;
    }

    // App-wide dialogs

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // Only providers are created here; none runs yet. So the assignment order need not follow
        // the dependencies: id 1 reads dataStore, which is assigned later as id 7.
        this.environment = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 0));
        this.appPreferences = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 1));
        this.getInternalRepository = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 2));
        this.encryptionProvider = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 3));
        this.applicationScope = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 4));
        this.avatarUploadWorkerFactory = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 5));
        this.retroCacheManager = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 6));
        this.dataStore = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 7));
        this.userPreferences = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 8));
        this.retrofit = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 9));
        this.getRepositoryConfig = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 10));
        this.authInterceptorProvider = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 11));
        this.cookieInterceptorProvider = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 12));
        this.getStringProvider = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 13));
        this.amplitudeProvider = ScopedProvider.wrap(new SwitchingProvider<>(selfRef, 14));
        // The biometrics module's scope is the application scope.
        this.getProfileRepository = applicationScope;
    }

    /** One service holder of the app's Retrofit per call; repositories keep theirs. */
    public final <T> ApiClient<T> api(Class<T> service) {
        // Each call makes a new ApiClient. The first call builds the whole Retrofit chain (id 9
        // and what it needs).
        return NetworkModule.INSTANCE.apiClient(retrofit.get(), service);
    }

    @Override
    public final void injectApplication(SuperApplication application) {
        // Building the avatar factory (id 5) creates a FileUploadApi client, so this first line
        // already builds Retrofit and the preferences behind it.
        application.avatarUploadWorkerFactory = avatarUploadWorkerFactory.get();
        application.retroCacheManager = retroCacheManager.get();
        // The OneSignal manager is built here at the latest, and the application receives the
        // shared instance.
        application.pushMessagingManager = oneSignalMessaging();
    }

    @Override
    public final ViewModelComponentManagerBuilder retainedComponentBuilder() {
        // A new builder on each call; every retained component built from it shares this singleton
        // component.
        return new ViewModelComponentManagerBuilder(selfRef);
    }

    /** Builds the activity-retained component; the holder is kept by the retained view model. */
    public static final class ViewModelComponentManagerBuilder
            implements managers.ViewModelComponentManager.RetainedComponentBuilder {
        public final AppComponent singletonComponent;
        public managers.ViewModelComponentHolder holder;

        public ViewModelComponentManagerBuilder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public final ViewModelComponentManagerBuilder holder(managers.ViewModelComponentHolder holder) {
            this.holder = holder;
            return this;
        }

        @Override
        public final RetainedComponentImpl build() {
            // Each build returns a new retained component over the singleton component.
            return new RetainedComponentImpl(singletonComponent);
        }
    }

    /**
     * Picks what to build by providerId on every get(). Each case constructs a new object, so only
     * the ScopedProvider around it keeps one instance.
     */
    public static final class SwitchingProvider<T> implements ProviderSupplier<T> {

        public final AppComponent appComponent;

        public final int providerId;

        public SwitchingProvider(AppComponent appComponent, int switchingId) {
            this.appComponent = appComponent;
            this.providerId = switchingId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // The casts are unchecked. If an id is paired with a field of a different type, the
            // error appears only at the caller, as a ClassCastException.
            switch (providerId) {
                case 0:
                    return (T) new ActionDispatcher();

                case 1:
                    // Reading app preferences builds the data store first.
                    return (T) new AppPreferencesImpl(appComponent.dataStore.get(), new AppInfo("1.15.1"));

                case 2:
                    return (T) new TokenHolderImpl(appComponent.appPreferences.get());

                case 3:
                    return (T) new StringProvider(appComponent.context);

                case 4:
                    // The null argument makes the supervisor job a root, so the scope is cancelled
                    // only if something cancels it directly.
                    return (T) CoroutineScopeKt.CoroutineScope(
                            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

                case 5:
                    // Combines a file upload repository, notification channels built from the
                    // StringProvider, and the shared dispatcher.
                    return (T) new AvatarUploadWorkerFactory(
                            new FileUploadRepositoryImpl(appComponent.api(FileUploadApi.class), appComponent.userPreferences.get()),
                            new NotificationChannels(appComponent.encryptionProvider.get()),
                            appComponent.environment.get());

                case 6:
                    return (T) new RetroCacheManager();

                case 7: {
                    // One preferences file for the whole app, under the store's own name.
                    Context context = appComponent.context;
                    // DataStore allows only one active instance per file in a process, so this
                    // case must be reached only through the dataStore provider. There is no
                    // corruption handler and no migrations, and the store runs on the application
                    // scope.
                    androidx.datastore.core.DataStore<Preferences> dataStore = PreferenceDataStoreFactory.INSTANCE.create(
                            null,
                            kotlin.collections.CollectionsKt.emptyList(),
                            appComponent.applicationScope.get(),
                            () -> new File(context.getFilesDir(), "datastore/TNetDataStore.preferences_pb"));
                    // The app-level store that AppPreferencesImpl and UserPreferencesImpl read.
                    return (T) new TNetDataStoreImpl(dataStore);
                }

                case 8:
                    // Shares the data store and token holder with the other bindings.
                    return (T) new UserPreferencesImpl(appComponent.dataStore.get(), appComponent.getInternalRepository.get());

                case 9: {
                    // Every request goes to the environment's base URL, the replacement server here.
                    AppInfo appInfo = new AppInfo("1.15.1");
                    // The OkHttp client gets the app interceptors, built from preferences, tokens,
                    // the dispatcher, scope and user preferences, plus a cache interceptor. Moshi
                    // is the converter.
                    return (T) NetworkModule.INSTANCE.retrofit(
                            NetworkModule.INSTANCE.okHttpClient(
                                    network.AppInterceptorsKt.appInterceptors(
                                            appInfo,
                                            appComponent.appPreferences.get(),
                                            appComponent.getInternalRepository.get(),
                                            appComponent.environment.get(),
                                            appComponent.applicationScope.get(),
                                            appComponent.userPreferences.get()),
                                    new cache.CacheInterceptor()),
                            NetworkModule.INSTANCE.moshi());
                }

                case 10:
                    // The ImmutableSet keeps the Firebase tracker before the PostHog tracker.
                    return (T) new CompositeAnalyticsTracker(ImmutableSet.of(
                            new FirebaseAnalyticsTracker(), new PostHogTracker(appComponent.context)));

                case 11:
                    // The device id is read once, at build time, and kept.
                    return (T) new FirebaseMessagingManager(
                            appComponent.api(PushRegistrationService.class).getService(),
                            new AppInfo("1.15.1"),
                            appComponent.applicationScope.get(),
                            android.provider.Settings.Secure.getString(appComponent.context.getContentResolver(),
                                    android.provider.Settings.Secure.ANDROID_ID));

                case 12:
                    // The group holds one listener, the logging handler.
                    return (T) new ErrorListenerGroup(ImmutableSet.of(new LoggingErrorHandler()));

                case 13:
                    // Built over the application context.
                    return (T) new BiometricAvailability(appComponent.context);

                case 14:
                    // Built over the application context.
                    return (T) new IntentNavigation(appComponent.context);

                default:
                    // An id outside 0 to 14 fails only when its provider is first called, not when
                    // the component is constructed.
                    throw new AssertionError(providerId);
            }
        }
    }
}
