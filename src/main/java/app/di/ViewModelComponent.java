/*
 * Keeps a table from view model class names to lambdas. The constructor fills it through
 * addViewModels, and Hilt reads it as a class-keyed map. A lambda builds its view model only when
 * it is called. Each call builds a fresh set of repositories, handlers, analytics holders and
 * dispatchers, taken from the singleton component's fields and the saved-state handle. Screen
 * factories get the component itself, so they can reach singletonComponent later. The private
 * static helpers build the repositories and managers that several view models need, and each call
 * returns new instances.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.scoped.LazyProvider;
import app.di.scoped.ProviderSupplier;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import ge.tnet.superapp.components.RootViewModel;
import ge.tnet.superapp.components.ScreenContainerViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component of one view model: HiltViewModelFactory builds one for each view model it creates,
 * with the view model's saved-state handle, and takes the view model's provider from
 * {@link #getHiltViewModelMap()}. A view model is added with one line in {@link #addViewModels()}
 * (its key must also be in ActivityComponentImpl.getViewModelKeys()).
 */
public final class ViewModelComponent extends ServiceBase {
    /**
     * Every provider lambda reads its app-wide objects through this field, by way of the local
     * copy taken in addViewModels. RailwayPassengerDetailsActionsFactory also reads it from the
     * component it is given.
     */
    public final AppComponent singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    /**
     * Passed unchanged to each view model whose constructor takes a SavedStateHandle. The lambdas
     * read this final field when they run, not when they are added.
     */
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    /** Keyed by the view model's class name, like the key list. */
    public final Map<String, Provider<ViewModel>> viewModelProviders = new HashMap<>();

    /**
     * All four arguments are stored before addViewModels runs. When the constructor returns, the
     * map has all its entries, but no view model or repository has been built yet.
     */
    public ViewModelComponent(AppComponent singletonComponent, RetainedComponentImpl retainedComponent,
                              SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
        // This call must stay after the assignments. addViewModels copies singletonComponent into
        // a local that every lambda captures. If it ran earlier, the lambdas would capture null
        // and each later get() would throw a NullPointerException.
        addViewModels();
    }

    /**
     * Registers one lambda per view model, keyed by its fully qualified class name. The grouping
     * comments only order the lines and do nothing at run time. A key written twice keeps the
     * later lambda, because add writes into a HashMap.
     */
    private void addViewModels() {
        // The lambdas capture this local for the singleton component. They still read
        // savedStateHandle, and pass this to factories, through the component instance.
        AppComponent app = singletonComponent;
        // Takes no saved state. The environment and internal repository are fetched with get() at
        // the moment the view model is built, not when this line runs.
        add("ge.tnet.superapp.components.RootViewModel", () -> new RootViewModel(app.environment.get(), app.getInternalRepository.get()));
        // Builds its own cart repository over the cart API service and the app's cart headers. It
        // also gets an intro chain manager, which carries its own config repository. The cart and
        // product details view models below each build another cart repository.
        add("ge.tnet.superapp.components.ScreenContainerViewModel", () -> new ScreenContainerViewModel(app.environment.get(),
                new cart.repository.CartRepositoryImpl(new bw.CartItemsRemote(app.api(cart.api.CartApi.class).getService(), app.cartHeaders)), introChainManager(app)));
        // A block lambda, so that one dashboard repository instance goes both to the view model
        // and to the update filter helper, and both hold the same object.
        add("ge.tnet.superapp.features.home.presentation.vm.DashboardScreenViewModel", () -> {
            dashboard.DashboardSectionsRepositoryImpl repository = new dashboard.DashboardSectionsRepositoryImpl(app.api(app.home.api.DashboardApi.class).getService(), app.dashboardLocalDataSource);
            // dispatchers() is called twice here. The view model and the helper get two
            // AddressDispatchers objects that wrap the same IO, default and main dispatchers.
            return new ge.tnet.superapp.features.home.presentation.vm.DashboardScreenViewModel(app.environment.get(), repository, dispatchers(), new app.dashboard.filter.DashboardUpdateFilterHelper(repository, dispatchers()), app.getInternalRepository.get());
        });
        // The repository pairs the categories service with the app's product categories cache, and
        // the view model also gets its own dispatchers.
        add("ge.tnet.superapp.features.product.categories.presentation.vm.ProductCategoriesViewModel", () -> new ge.tnet.superapp.features.product.categories.presentation.vm.ProductCategoriesViewModel(app.environment.get(),
                new product.categories.repository.ProductCategoriesRepository(app.api(service.ProductCategoriesService.class).getService(), app.productCategoriesCache), dispatchers()));

        // Sign-in and account
        add("ge.tnet.superapp.features.auth.presentation.signIn.vm.SignInScreenViewModel", () -> new ge.tnet.superapp.features.auth.presentation.signIn.vm.SignInScreenViewModel(savedStateHandle, app.environment.get(),
                new accountselection.AccountSelectionDependencies(new accountselection.SocialAuthActionDispatcher(app.environment.get()),
                        new accountselection.AccountSelectionHandler(app.environment.get(), app.authApi.get(), dispatchers(), app.getInternalRepository.get()),
                        new accountselection.MeHandler(app.environment.get(), app.authApi.get(), dispatchers()),
                        new accountselection.FindUserHandler(app.environment.get(), app.authApi.get(), dispatchers())),
                new accountselection.AuthFlowHandler(app.environment.get(), app.authApi.get(), dispatchers(), app.getInternalRepository.get()), new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        // Needs only the saved-state handle and the environment, like the success, date picker,
        // receiver info and options picker view models.
        add("ge.tnet.superapp.features.auth.presentation.selectAccount.vm.SelectAccountViewModel", () -> new ge.tnet.superapp.features.auth.presentation.selectAccount.vm.SelectAccountViewModel(savedStateHandle, app.environment.get()));
        // Each auth view model gets a new AnalyticsHolder over the repository config, so no two
        // view models share a holder.
        add("ge.tnet.superapp.features.auth.presentation.registration.vm.RegistrationScreenViewModel", () -> new ge.tnet.superapp.features.auth.presentation.registration.vm.RegistrationScreenViewModel(savedStateHandle, app.environment.get(), app.authApi.get(), dispatchers(), new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        // Password creation and reset take the same auth API and dispatchers, but in a different
        // argument order; reset takes the auth API last.
        add("ge.tnet.superapp.features.auth.presentation.password.creation.vm.PasswordCreationScreenViewModel", () -> new ge.tnet.superapp.features.auth.presentation.password.creation.vm.PasswordCreationScreenViewModel(savedStateHandle, app.environment.get(), app.authApi.get(), dispatchers(), new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        add("ge.tnet.superapp.features.auth.presentation.password.reset.vm.PasswordResetScreenViewModel", () -> new ge.tnet.superapp.features.auth.presentation.password.reset.vm.PasswordResetScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.authApi.get()));
        // Unlike its neighbours, takes no dispatchers.
        add("ge.tnet.superapp.features.auth.presentation.updateEmail.vm.UpdateEmailViewModel", () -> new ge.tnet.superapp.features.auth.presentation.updateEmail.vm.UpdateEmailViewModel(savedStateHandle, app.environment.get(), app.authApi.get(), new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        // All three OTP helpers are built fresh for each view model, and only
        // InvalidMergeTokenHandler gets the auth API. The OTP preferences work through the app's
        // data store with the Moshi from NetworkModule.INSTANCE.moshi().
        add("ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel", () -> new ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel(savedStateHandle, app.environment.get(), app.authApi.get(), dispatchers(),
                new auth.otp.OtpTimeoutHandler(), new auth.otp.ErrorStateUpdater(), new auth.otp.InvalidMergeTokenHandler(app.authApi.get()),
                new otp.preferences.OTPPreferencesImpl(app.dataStore.get(), network.NetworkModule.INSTANCE.moshi()), new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        // MergeUserProfileHandler is built with its own dispatchers() call, so it does not share
        // that object with the view model.
        add("ge.tnet.superapp.features.auth.presentation.profileRegistration.vm.ProfileRegistrationViewModel", () -> new ge.tnet.superapp.features.auth.presentation.profileRegistration.vm.ProfileRegistrationViewModel(savedStateHandle, app.environment.get(), app.authApi.get(), dispatchers(),
                new accountselection.MergeUserProfileHandler(app.environment.get(), app.authApi.get(), dispatchers()), app.getInternalRepository.get(), new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        // Builds the same four-part AccountSelectionDependencies as the sign-in view model, as a
        // separate instance. A change to how one of them is constructed usually needs the same
        // change in the other.
        add("ge.tnet.superapp.features.auth.presentation.taldaRel.vm.TaldaRelViewModel", () -> new ge.tnet.superapp.features.auth.presentation.taldaRel.vm.TaldaRelViewModel(savedStateHandle, app.environment.get(), app.authApi.get(), dispatchers(),
                new accountselection.AccountSelectionDependencies(new accountselection.SocialAuthActionDispatcher(app.environment.get()),
                        new accountselection.AccountSelectionHandler(app.environment.get(), app.authApi.get(), dispatchers(), app.getInternalRepository.get()),
                        new accountselection.MeHandler(app.environment.get(), app.authApi.get(), dispatchers()),
                        new accountselection.FindUserHandler(app.environment.get(), app.authApi.get(), dispatchers())),
                new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        add("ge.tnet.superapp.core.ui.screens.successScreen.vm.SuccessScreenViewModel", () -> new ge.tnet.superapp.core.ui.screens.successScreen.vm.SuccessScreenViewModel(savedStateHandle, app.environment.get()));

        // Home, hub and search
        add("ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel", () -> new ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel(dispatchers(), app.environment.get(),
                new hub.data.HubRepositoryImpl(new app.events3.ApiClient(app.api(hub.api.HubApi.class).getService()), new app.error.ErrorMapper(network.NetworkModule.INSTANCE.moshi()),
                        new app.hub.cache.HubSectionsCache(app.context, network.NetworkModule.INSTANCE.moshi(), app.appPreferences.get())),
                app.userPreferences.get(), app.encryptionProvider.get()));
        // The search fetcher wraps the search API service directly, with no cache or error mapper
        // between them.
        add("ge.tnet.superapp.features.search.vm.SearchComponentViewModel", () -> new ge.tnet.superapp.features.search.vm.SearchComponentViewModel(app.environment.get(),
                new search.data.SearchFetcher(app.api(search.api.SearchApi.class).getService())));

        // Products, filters, cart and checkout
        add("ge.tnet.superapp.features.product.listing.presentation.vm.ProductsScreenViewModel", () -> {
            // One listing repository instance is built here. The view model, the pager provider
            // and the filter action helper all hold it.
            productlisting.ProductsRepositoryImpl listing = new productlisting.ProductsRepositoryImpl(
                    new app.products.ProductsHolder(app.api(app.products.api.ProductsApi.class).getService(), app.retroCacheManager.get()),
                    new app.productlisting.mapping.ProductsWithCategoryMapperImpl());
            // This dashboard repository is a second instance, separate from the dashboard view
            // model's, built over the same API and local data source.
            return new ge.tnet.superapp.features.product.listing.presentation.vm.ProductsScreenViewModel(savedStateHandle, app.environment.get(),
                    new dashboard.DashboardSectionsRepositoryImpl(app.api(app.home.api.DashboardApi.class).getService(), app.dashboardLocalDataSource),
                    listing, new app.filters.FiltersRepository(app.api(app.api.FilterApi.class).getService()), dispatchers(),
                    new productlisting.helper.ProductsPagerProvider(listing), new productlisting.helper.ProductsFilterActionHelper(listing, dispatchers()));
        });
        // The screen factories get this component, not the singleton one. From it they can reach
        // singletonComponent whenever they are called. RailwayPassengerDetailsActionsFactory shows
        // this pattern.
        add("ge.tnet.superapp.features.filter.codegen.FilterScreenViewModel", () -> new ge.tnet.superapp.features.filter.codegen.FilterScreenViewModel(savedStateHandle, app.environment.get(), new FilterScreenFactory(this), new FilterScreenSubFactory(this)));
        // Details and bottom-sheet filter screens each take one factory, where the filter screen
        // takes two.
        add("ge.tnet.superapp.features.filter.details.codegen.FilterDetailsScreenViewModel", () -> new ge.tnet.superapp.features.filter.details.codegen.FilterDetailsScreenViewModel(savedStateHandle, app.environment.get(), new FilterDetailsScreenFactory(this)));
        add("ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetScreenViewModel", () -> new ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetScreenViewModel(savedStateHandle, app.environment.get(), new FilterBottomSheetScreenFactory(this)));
        // The cart view model gets the CarVin analytics holder, the internal repository and the
        // encryption provider along with a new cart repository.
        add("ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel", () -> new ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel(dispatchers(), app.environment.get(),
                new cart.repository.CartRepositoryImpl(new bw.CartItemsRemote(app.api(cart.api.CartApi.class).getService(), app.cartHeaders)),
                app.getInternalRepository.get(), app.encryptionProvider.get(), new carvin.analytics.CarVinAnalyticsHolder(app.getRepositoryConfig.get())));
        add("ge.tnet.superapp.features.checkout.delivery.date.picker.vm.DeliveryDatePickerViewModel", () -> new ge.tnet.superapp.features.checkout.delivery.date.picker.vm.DeliveryDatePickerViewModel(savedStateHandle, app.environment.get()));
        add("ge.tnet.superapp.features.checkout.receiverInfo.vm.ReceiverInfoBottomSheetViewModel", () -> new ge.tnet.superapp.features.checkout.receiverInfo.vm.ReceiverInfoBottomSheetViewModel(savedStateHandle, app.environment.get()));
        // PaymentOptionsRepositoryImpl takes what api() returns, not its getService(), unlike most
        // repositories here. When copying a line, match the argument shape of the constructor you
        // call.
        add("app.telterex.PaymentOptionPickerViewModel", () -> new app.telterex.PaymentOptionPickerViewModel(savedStateHandle, app.environment.get(), dispatchers(),
                new payment.PaymentOptionsRepositoryImpl(app.api(payments.options.api.PaymentOptionsApi.class)), new app.mapper.PaymentOptionMapper()));
        add("ge.tnet.superapp.features.checkout.single.input.vm.SingleInputBottomSheetViewModel", () -> new ge.tnet.superapp.features.checkout.single.input.vm.SingleInputBottomSheetViewModel(savedStateHandle, app.environment.get()));
        // ProductDetailsRepository also takes the api() result itself, together with the cart
        // headers that its separate cart repository uses too.
        add("ge.tnet.superapp.features.product.details.presentation.product.vm.ProductDetailsScreenViewModel", () -> new ge.tnet.superapp.features.product.details.presentation.product.vm.ProductDetailsScreenViewModel(savedStateHandle, app.environment.get(),
                new app.product.repository.ProductDetailsRepository(app.api(app.product.api.ProductDetailsApi.class), app.cartHeaders), app.paymentRepository.get(),
                new cart.repository.CartRepositoryImpl(new bw.CartItemsRemote(app.api(cart.api.CartApi.class).getService(), app.cartHeaders)), dispatchers(),
                app.getInternalRepository.get(), app.amplitudeProvider.get(), app.encryptionProvider.get(), app.userPreferences.get(),
                new analytics.ProductAnalytics(app.getRepositoryConfig.get())));
        // The checkout repository wraps the payment checkout client with an ErrorMapper over
        // NetworkModule's Moshi. The consent manager gets its own environment and dispatchers.
        add("ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel", () -> new ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel(savedStateHandle, app.context, app.environment.get(), dispatchers(),
                new app.checkout.repository.CheckoutRepositoryImpl(new app.payment.checkout.PaymentCheckoutClient(app.api(checkout2.CheckoutApi.class).getService()), new app.error.ErrorMapper(network.NetworkModule.INSTANCE.moshi())),
                new consent.manager.ConsentManager(app.api(app.consent.api.ConsentApi.class).getService(), app.environment.get(), dispatchers()), new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        // The customer details repository takes Moshi directly, and StringProvider is built over
        // the application context.
        add("ge.tnet.superapp.features.checkout.presentation.customerDetails.vm.CustomerDetailsScreenViewModel", () -> new ge.tnet.superapp.features.checkout.presentation.customerDetails.vm.CustomerDetailsScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(),
                new customerrepository.CustomerDetailsRepository(app.api(ge.tnet.superapp.features.checkout.api.CustomerDetailsApi.class).getService(), network.NetworkModule.INSTANCE.moshi()), new strings.StringProvider(app.context)));
        // The third argument is a lambda that the view model calls with a scope and a screen to
        // build its actions. The checkout form API service is looked up on each such call, not
        // when the view model is built.
        add("ge.tnet.superapp.features.checkout.form.details.form.codegen.CheckoutFormDetailsScreenViewModel", () -> new ge.tnet.superapp.features.checkout.form.details.form.codegen.CheckoutFormDetailsScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.checkout.form.details.form.codegen.CheckoutFormDetailsScreenActions(scope, screen, app.api(ge.tnet.superapp.features.checkout.form.details.api.CheckoutFormDetailsApi.class).getService(), network.NetworkModule.INSTANCE.moshi(), app.environment.get())));

        // Payment processing, payment groups and templates
        add("ge.tnet.superapp.features.payment.presentation.webView.vm.PaymentWebViewScreenViewModel", () -> new ge.tnet.superapp.features.payment.presentation.webView.vm.PaymentWebViewScreenViewModel(savedStateHandle, app.environment.get(),
                app.paymentRepository.get(), dispatchers()));
        // Gets both app and user preferences. A PaymentResultReporter over the repository config
        // is built for each view model.
        add("ge.tnet.superapp.features.payment.presentation.paymentStatus.vm.PaymentStatusScreenViewModel", () -> new ge.tnet.superapp.features.payment.presentation.paymentStatus.vm.PaymentStatusScreenViewModel(app.context, savedStateHandle, app.environment.get(),
                app.paymentRepository.get(), dispatchers(), app.appPreferences.get(), app.userPreferences.get(), new app.jalsarix.PaymentResultReporter(app.getRepositoryConfig.get())));
        // The payment view models share the paymentRepository field's value through get(), and
        // most of them take saved state first.
        add("ge.tnet.superapp.features.payment.presentation.checkoutOptions.vm.CheckoutOptionsScreenViewModel", () -> new ge.tnet.superapp.features.payment.presentation.checkoutOptions.vm.CheckoutOptionsScreenViewModel(savedStateHandle, app.environment.get(),
                app.paymentRepository.get(), dispatchers(), new analytics2.AnalyticsHolder(app.getRepositoryConfig.get())));
        // Takes the repository config itself rather than an analytics holder built from it.
        add("ge.tnet.superapp.features.payment.presentation.purchaseTicket.vm.PurchaseTicketScreenViewModel", () -> new ge.tnet.superapp.features.payment.presentation.purchaseTicket.vm.PurchaseTicketScreenViewModel(savedStateHandle, app.environment.get(),
                app.getRepositoryConfig.get(), app.paymentRepository.get(), app.encryptionProvider.get(), app.userPreferences.get()));
        // DetailsValidator.INSTANCE is a single object, used by every
        // PaymentSummaryScreenViewModel built here.
        add("ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel", () -> new ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel(savedStateHandle, app.environment.get(),
                app.paymentRepository.get(), dispatchers(), validation.DetailsValidator.INSTANCE));
        // EditGroup and the intro permissions screen each build an IntentNavigation over the
        // application context.
        add("ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel", () -> new ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel(app.context, savedStateHandle,
                app.environment.get(), dispatchers(), new navigation.IntentNavigation(app.context), app.groupsRepository.get()));
        // Group details and the templates list take the same arguments in the same order: saved
        // state, dispatchers, environment, groups, then templates.
        add("ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel", () -> new ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel(savedStateHandle,
                dispatchers(), app.environment.get(), app.groupsRepository.get(), app.templatesRepository.get()));
        add("ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm.TemplatesListScreenViewModel", () -> new ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm.TemplatesListScreenViewModel(savedStateHandle,
                dispatchers(), app.environment.get(), app.groupsRepository.get(), app.templatesRepository.get()));
        // Takes the application context where its neighbours take saved state.
        add("ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel", () -> new ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel(app.context,
                dispatchers(), app.environment.get(), app.groupsRepository.get(), app.templatesRepository.get()));
        // Takes templates before groups, the reverse of group details and the templates list, so
        // check the order when editing.
        add("ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel", () -> new ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel(app.context, savedStateHandle,
                app.environment.get(), dispatchers(), app.templatesRepository.get(), app.groupsRepository.get()));

        // Bill payments and top-up
        add("ge.tnet.superapp.features.payments.presentation.dashboard.vm.PaymentsDashboardScreenViewModel", () -> new ge.tnet.superapp.features.payments.presentation.dashboard.vm.PaymentsDashboardScreenViewModel(app.environment.get(), app.paymentsRepository.get(), dispatchers(),
                new consent.manager.ConsentManager(app.api(app.consent.api.ConsentApi.class).getService(), app.environment.get(), dispatchers())));
        // A block lambda, so that one validation helper goes both to ServiceInfoUpdater and to the
        // view model, and both hold the same object.
        add("ge.tnet.superapp.features.payments.presentation.payment.vm.PaymentScreenViewModel", () -> {
            paymentvalidation.PaymentServiceValidationHelper validation = new paymentvalidation.PaymentServiceValidationHelper();
            return new ge.tnet.superapp.features.payments.presentation.payment.vm.PaymentScreenViewModel(savedStateHandle, app.environment.get(), app.paymentsRepository.get(),
                    new serviceinfo.ServiceInfoUpdater(validation), validation);
        });
        // The merchants view model needs only saved state, the environment and the payments
        // repository.
        add("ge.tnet.superapp.features.payments.presentation.merchants.vm.MerchantsScreenViewModel", () -> new ge.tnet.superapp.features.payments.presentation.merchants.vm.MerchantsScreenViewModel(savedStateHandle, app.environment.get(), app.paymentsRepository.get()));
        // The GalviZa repository takes the banking card API wrapper, built the same way as for the
        // GalviZa view models under settings.
        add("ge.tnet.superapp.features.payments.presentation.finalisePayment.vm.FinalisePaymentScreenViewModel", () -> new ge.tnet.superapp.features.payments.presentation.finalisePayment.vm.FinalisePaymentScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(),
                app.paymentsRepository.get(), new galviza.repository.GalviZaRepositoryImpl(app.api(app.settings.api.BankingCardApi.class))));
        // The top-up repository takes the payments service, NetworkModule's Moshi and the
        // application context.
        add("ge.tnet.superapp.features.payments.presentation.topup.vm.TopupScreenViewModel", () -> new ge.tnet.superapp.features.payments.presentation.topup.vm.TopupScreenViewModel(app.environment.get(),
                new topup.TopupRepository(app.api(app.payments.api.PaymentsApi.class).getService(), network.NetworkModule.INSTANCE.moshi(), app.context)));
        add("ge.tnet.superapp.core.ui.screens.optionsPicker.vm.OptionsPickerScreenViewModel", () -> new ge.tnet.superapp.core.ui.screens.optionsPicker.vm.OptionsPickerScreenViewModel(savedStateHandle, app.environment.get()));

        // Cars, fines, reports, inspection and reservations
        add("ge.tnet.superapp.features.car.vin.presentation.vinInput.vm.VinInputScreenViewModel", () -> new ge.tnet.superapp.features.car.vin.presentation.vinInput.vm.VinInputScreenViewModel(savedStateHandle, app.environment.get(), app.carVinRepository.get(), new carvin.analytics.CarVinAnalyticsHolder(app.getRepositoryConfig.get())));
        // CalneNia gets the CarVin repository, internal repository and encryption provider, but no
        // analytics holder.
        add("ge.tnet.superapp.features.car.vin.presentation.calneNia.vm.CalneNiaScreenViewModel", () -> new ge.tnet.superapp.features.car.vin.presentation.calneNia.vm.CalneNiaScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.carVinRepository.get(), app.getInternalRepository.get(), app.encryptionProvider.get()));
        add("ge.tnet.superapp.features.car.vin.presentation.carVinPdf.vm.CarVinPDFViewModel", () -> new ge.tnet.superapp.features.car.vin.presentation.carVinPdf.vm.CarVinPDFViewModel(savedStateHandle, app.environment.get()));
        // The state services view models all get the servicesRepository field's value.
        // ReservationDetails alone also gets a new QueueReservationHelper.
        add("ge.tnet.superapp.features.state.services.presentation.quadaRa.vm.QuadaRaScreenViewModel", () -> new ge.tnet.superapp.features.state.services.presentation.quadaRa.vm.QuadaRaScreenViewModel(savedStateHandle, app.environment.get(), app.servicesRepository.get(), dispatchers(), app.getInternalRepository.get()));
        add("ge.tnet.superapp.features.state.services.presentation.reservationDetails.vm.ReservationDetailsScreenViewModel", () -> new ge.tnet.superapp.features.state.services.presentation.reservationDetails.vm.ReservationDetailsScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.servicesRepository.get(), new helpers.QueueReservationHelper()));
        add("ge.tnet.superapp.features.state.services.presentation.selectTime.vm.SelectTimeScreenViewModel", () -> new ge.tnet.superapp.features.state.services.presentation.selectTime.vm.SelectTimeScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.servicesRepository.get(), app.encryptionProvider.get()));
        add("ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.vm.ManufacturerPickerScreenViewModel", () -> new ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.vm.ManufacturerPickerScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.servicesRepository.get()));
        add("ge.tnet.superapp.features.state.services.presentation.modelPicker.vm.ModelPickerScreenViewModel", () -> new ge.tnet.superapp.features.state.services.presentation.modelPicker.vm.ModelPickerScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.servicesRepository.get()));
        add("ge.tnet.superapp.features.state.services.presentation.templatePicker.vm.TemplatePickerScreenViewModel", () -> new ge.tnet.superapp.features.state.services.presentation.templatePicker.vm.TemplatePickerScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.servicesRepository.get()));
        // NorreVioRepositoryImpl uses the ErrorMapper from app.network.errors2, a different class
        // from the app.error.ErrorMapper used by the hub and checkout repositories.
        add("ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm.ManageNorreVioScreenViewModel", () -> new ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm.ManageNorreVioScreenViewModel(app.context, savedStateHandle, app.environment.get(), dispatchers(),
                new app.norrevio.repository.NorreVioRepositoryImpl(app.api(app.vehicle.api.NorreVioApi.class), new app.network.errors2.ErrorMapper(network.NetworkModule.INSTANCE.moshi())), app.templatesRepository.get(), app.encryptionProvider.get()));
        add("ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.vm.NorreVioDetailsScreenViewModel", () -> new ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.vm.NorreVioDetailsScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.templatesRepository.get()));
        // MelveViaScreenFactory gets this component, like the filter and railway factories.
        add("ge.tnet.superapp.features.technical.inspection.codegen.MelveViaScreenViewModel", () -> new ge.tnet.superapp.features.technical.inspection.codegen.MelveViaScreenViewModel(savedStateHandle, app.environment.get(), new MelveViaScreenFactory(this)));

        // Railway
        add("ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsScreenViewModel", () -> new ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsScreenViewModel(savedStateHandle, app.environment.get(), new RailwayStationsFactory(this)));
        // View models with two factories get both built over the same component instance.
        add("ge.tnet.superapp.features.railway.dashboard.codegen.RailwayDashboardScreenViewModel", () -> new ge.tnet.superapp.features.railway.dashboard.codegen.RailwayDashboardScreenViewModel(savedStateHandle, app.environment.get(), new RailwayDashboardScreenFactory(this), new RailwayDashboardDetailsFactory(this)));
        add("ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel", () -> new ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel(savedStateHandle, app.environment.get(), new RailwayCalendarScreenFactory(this), new RailwayCalendarDetailsFactory(this)));
        add("ge.tnet.superapp.features.railway.passengers.codegen.RailwayPassengersScreenViewModel", () -> new ge.tnet.superapp.features.railway.passengers.codegen.RailwayPassengersScreenViewModel(savedStateHandle, app.environment.get(), new RailwayPassengersFactory(this)));
        add("ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel", () -> new ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel(savedStateHandle, app.environment.get(), new RailwaySelvoDorFactory(this), new RailwaySelvoDorAssistedFactory(this)));
        add("ge.tnet.superapp.features.railway.seat.selection.codegen.RailwaySeatSelectionScreenViewModel", () -> new ge.tnet.superapp.features.railway.seat.selection.codegen.RailwaySeatSelectionScreenViewModel(savedStateHandle, app.environment.get(), new RailwaySeatSelectionFactory(this)));
        // RailwayPassengerDetailsActionsFactory's create builds the action dispatcher and its
        // eight delegates over singletonComponent, once per call.
        add("ge.tnet.superapp.features.railway.passenger.details.codegen.RailwayPassengerDetailsScreenViewModel", () -> new ge.tnet.superapp.features.railway.passenger.details.codegen.RailwayPassengerDetailsScreenViewModel(savedStateHandle, app.environment.get(), new RailwayPassengerDetailsActionsFactory(this), new RailwayPassengerDetailsFactory(this)));
        add("ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsScreenViewModel", () -> new ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsScreenViewModel(savedStateHandle, app.environment.get(), new RailwaySubscriptionsFactory(this), new RailwaySubscriptionsAssistedFactory(this)));

        // Currency rates and fuel prices
        add("ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel", () -> new ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.renveVexRepository.get(), app.encryptionProvider.get()));
        // A NotificationPermissionChecker over the application context is built here and for
        // petrol analytics; each view model gets its own.
        add("ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm.GarbeFenScreenViewModel", () -> new ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm.GarbeFenScreenViewModel(app.environment.get(), dispatchers(), new notification.NotificationPermissionChecker(app.context), app.renveVexRepository.get(), app.encryptionProvider.get()));
        add("ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm.CurrencyCompaniesScreenViewModel", () -> new ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm.CurrencyCompaniesScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.renveVexRepository.get()));
        // A block lambda, so that one preferences instance backs both the view model and the
        // ApiHolder built over it.
        add("ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel", () -> {
            // The converter preferences work through the app's data store.
            currency.converter.CurrencyConverterPreferencesImpl converterPreferences = new currency.converter.CurrencyConverterPreferencesImpl(app.dataStore.get());
            return new ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel(app.environment.get(), dispatchers(), app.renveVexRepository.get(), converterPreferences, new app.holder2.ApiHolder(converterPreferences));
        });
        add("ge.tnet.superapp.features.currency.analytics.presentation.currencyPicker.vm.CurrencyPickerScreenViewModel", () -> new ge.tnet.superapp.features.currency.analytics.presentation.currencyPicker.vm.CurrencyPickerScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.renveVexRepository.get()));
        add("ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.vm.MivaVelScreenViewModel", () -> new ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.vm.MivaVelScreenViewModel(savedStateHandle, app.environment.get(), dispatchers(), app.renveVexRepository.get()));
        // Also takes the remove-banner manager; note that dispatchers come before the environment
        // here.
        add("ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm.PetrolAnalyticsScreenViewModel", () -> new ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm.PetrolAnalyticsScreenViewModel(savedStateHandle, dispatchers(), app.environment.get(), app.removeBannerManager.get(), app.petrolRepository.get(), app.encryptionProvider.get(), new notification.NotificationPermissionChecker(app.context)));
        add("ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm.StatisticsChartScreenViewModel", () -> new ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm.StatisticsChartScreenViewModel(savedStateHandle, app.environment.get(), app.petrolRepository.get()));
        // Takes saved state in fourth place, after the encryption provider.
        add("ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel", () -> new ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel(app.environment.get(), dispatchers(), app.encryptionProvider.get(), savedStateHandle, app.petrolRepository.get(), app.getInternalRepository.get()));
        // HistoryTextFormatter gets its own call to encryptionProvider.get(), separate from the
        // one passed to the view model.
        add("ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel", () -> new ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel(app.environment.get(), dispatchers(), app.petrolRepository.get(), app.encryptionProvider.get(), new petrol.history.analytics.HistoryTextFormatter(app.encryptionProvider.get())));
        add("ge.tnet.superapp.features.petrol.analytics.presentation.calculator.discountBottomSheet.vm.DiscountInputBottomSheetViewModel", () -> new ge.tnet.superapp.features.petrol.analytics.presentation.calculator.discountBottomSheet.vm.DiscountInputBottomSheetViewModel(app.environment.get(), savedStateHandle, app.encryptionProvider.get()));

        // Orders and history
        add("ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel", () -> new ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel(app.environment.get(), app.purchaseAndPaymentHistoryRepository.get(), dispatchers(), savedStateHandle));
        // A PurchaseAndPaymentMapper is built for each view model.
        add("ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.vm.PurchaseAndPaymentHistoryScreenViewModel", () -> new ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.vm.PurchaseAndPaymentHistoryScreenViewModel(app.environment.get(), app.purchaseAndPaymentHistoryRepository.get(), dispatchers(), app.encryptionProvider.get(), new mapper.PurchaseAndPaymentMapper()));
        // Builds a DownloadManagerFileDownloader and a clipboard handler over the application
        // context. Unlike its neighbours, it takes no dispatchers.
        add("ge.tnet.superapp.feature.activity.presentation.orderReceipt.vm.ReceiptViewScreenViewModel", () -> new ge.tnet.superapp.feature.activity.presentation.orderReceipt.vm.ReceiptViewScreenViewModel(savedStateHandle, app.environment.get(), new download.DownloadManagerFileDownloader(app.context), app.amplitudeProvider.get(), app.encryptionProvider.get(), app.purchaseAndPaymentHistoryRepository.get(), new clipboard.CopyToClipboardHandler(app.context)));
        add("ge.tnet.superapp.feature.activity.presentation.orderDetails.vm.OrderDetailsScreenViewModel", () -> new ge.tnet.superapp.feature.activity.presentation.orderDetails.vm.OrderDetailsScreenViewModel(savedStateHandle, app.environment.get(), app.purchaseAndPaymentHistoryRepository.get(), dispatchers(), app.encryptionProvider.get()));

        // Profile and settings
        add("ge.tnet.superapp.features.settings.presentation.settings.vm.SettingsScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.settings.vm.SettingsScreenViewModel(
                app.context, app.environment.get(), personalInformationRepository(app), dispatchers(), app.amplitudeProvider.get(), app.userPreferences.get(),
                app.appPreferences.get(), app.authInterceptorProvider.get(), app.encryptionProvider.get(), app.retroCacheManager.get()));
        // Needs only the environment, app preferences and dispatchers.
        add("ge.tnet.superapp.features.settings.presentation.environment.vm.EnvironmentScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.environment.vm.EnvironmentScreenViewModel(
                app.environment.get(), app.appPreferences.get(), dispatchers()));
        add("ge.tnet.superapp.features.settings.presentation.fenviRia.vm.FenviRiaScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.fenviRia.vm.FenviRiaScreenViewModel(app.environment.get()));
        // The help center repository goes through the personal information API, wrapped in the
        // same ApiClient class as the hub repository.
        add("ge.tnet.superapp.features.settings.presentation.helpCenter.vm.HelpCenterScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.helpCenter.vm.HelpCenterScreenViewModel(
                app.environment.get(), dispatchers(), new repository.helpcenter.HelpCenterRepositoryImpl(new app.events3.ApiClient(app.api(app.settings.api.PersonalInformationApi.class).getService()))));
        // securityRepository(app) builds a new repository here, separate from the one the change
        // password view model gets.
        add("ge.tnet.superapp.features.settings.presentation.removeAccount.vm.RemoveAccountViewModel", () -> new ge.tnet.superapp.features.settings.presentation.removeAccount.vm.RemoveAccountViewModel(
                app.environment.get(), app.appPreferences.get(), app.userPreferences.get(), dispatchers(), securityRepository(app), app.cookieInterceptorProvider.get()));
        add("ge.tnet.superapp.features.settings.presentation.uiMode.vm.UiModeScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.uiMode.vm.UiModeScreenViewModel(
                app.environment.get(), app.appPreferences.get(), dispatchers(), app.context));
        // LanguageManager is built over the application context and app preferences, and the view
        // model also gets the retro cache manager.
        add("ge.tnet.superapp.features.settings.presentation.languagePicker.vm.LanguagePickerScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.languagePicker.vm.LanguagePickerScreenViewModel(
                app.environment.get(), app.appPreferences.get(), new localization.LanguageManager(app.context, app.appPreferences.get()), app.retroCacheManager.get()));
        add("ge.tnet.superapp.features.settings.presentation.security.vm.SecurityScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.security.vm.SecurityScreenViewModel(
                app.environment.get(), app.appPreferences.get(), app.userPreferences.get(), app.getStringProvider.get()));
        // This SettingsExceptionMapper is a second instance, besides the one
        // securityRepository(app) builds inside the repository.
        add("ge.tnet.superapp.features.settings.presentation.password.vm.ChangePasswordScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.password.vm.ChangePasswordScreenViewModel(
                app.environment.get(), securityRepository(app), dispatchers(),
                new ge.tnet.superapp.features.settings.api.models.changePassword.SettingsExceptionMapper(network.NetworkModule.INSTANCE.moshi(), app.context)));
        // Each address view model calls addressRepository(app), so each one holds its own
        // repository.
        add("ge.tnet.superapp.features.settings.presentation.addresses.vm.AddressesScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.addresses.vm.AddressesScreenViewModel(
                savedStateHandle, app.environment.get(), dispatchers(), addressRepository(app)));
        // Address add and edit take the same arguments in the same order, each with a new
        // AddressEditAPIModelMapper over the application context.
        add("ge.tnet.superapp.features.settings.presentation.addressEdit.bottomSheet.addressAdd.vm.AddressAddScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.addressEdit.bottomSheet.addressAdd.vm.AddressAddScreenViewModel(
                savedStateHandle, app.environment.get(), addressRepository(app), dispatchers(), new ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressEditAPIModelMapper(app.context)));
        add("ge.tnet.superapp.features.settings.presentation.addressEdit.vm.AddressEditScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.addressEdit.vm.AddressEditScreenViewModel(
                savedStateHandle, app.environment.get(), addressRepository(app), dispatchers(), new ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressEditAPIModelMapper(app.context)));
        // The GalviZa and banking card view models each build their own GalviZaRepositoryImpl over
        // the banking card API wrapper.
        add("ge.tnet.superapp.features.settings.presentation.addBankingCard.vm.AddBankingCardWebViewScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.addBankingCard.vm.AddBankingCardWebViewScreenViewModel(
                savedStateHandle, app.environment.get(), dispatchers(), new galviza.repository.GalviZaRepositoryImpl(app.api(app.settings.api.BankingCardApi.class))));
        add("ge.tnet.superapp.features.settings.presentation.addresses.bottomSheet.picker.vm.AddressesPickerScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.addresses.bottomSheet.picker.vm.AddressesPickerScreenViewModel(
                savedStateHandle, app.environment.get(), dispatchers(), addressRepository(app)));
        add("ge.tnet.superapp.features.settings.presentation.galviZa.bottomSheet.picker.vm.GalviZaPickerScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.galviZa.bottomSheet.picker.vm.GalviZaPickerScreenViewModel(
                savedStateHandle, app.environment.get(), dispatchers(), new galviza.repository.GalviZaRepositoryImpl(app.api(app.settings.api.BankingCardApi.class))));
        add("ge.tnet.superapp.features.settings.presentation.galviZa.vm.GalviZaManagementScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.galviZa.vm.GalviZaManagementScreenViewModel(
                savedStateHandle, app.environment.get(), dispatchers(), new galviza.repository.GalviZaRepositoryImpl(app.api(app.settings.api.BankingCardApi.class))));
        // Settings, personal information and update personal information each get a new repository
        // from personalInformationRepository(app).
        add("ge.tnet.superapp.features.settings.presentation.personalInformation.vm.PersonalInformationScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.personalInformation.vm.PersonalInformationScreenViewModel(
                app.environment.get(), personalInformationRepository(app), dispatchers(),
                new ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationAPIModelMapper(app.context)));
        add("ge.tnet.superapp.features.settings.presentation.updatePersonalInformation.vm.UpdatePersonalInformationScreenViewModel", () -> new ge.tnet.superapp.features.settings.presentation.updatePersonalInformation.vm.UpdatePersonalInformationScreenViewModel(
                savedStateHandle, app.environment.get(), dispatchers(), personalInformationRepository(app), app.context));
        // The passcode view model gets both preference stores, the auth API and the encryption
        // provider.
        add("ge.tnet.superapp.features.passcode.vm.PasscodeScreenViewModel", () -> new ge.tnet.superapp.features.passcode.vm.PasscodeScreenViewModel(
                savedStateHandle, app.environment.get(), app.appPreferences.get(), app.userPreferences.get(), app.authApi.get(), dispatchers(), app.encryptionProvider.get()));

        // Permissions, consent and promotions
        add("ge.tnet.superapp.features.onboarding.presentation.vm.PermissionsScreenViewModel", () -> new ge.tnet.superapp.features.onboarding.presentation.vm.PermissionsScreenViewModel(app.context, savedStateHandle,
                app.environment.get(), app.appPreferences.get(), new navigation.IntentNavigation(app.context), new app.biometrics.BiometricAvailability(app.context)));
        // The consent web view adapter parses with NetworkModule's Moshi, and saved state is the
        // second argument.
        add("ge.tnet.superapp.features.consent.vm.ConsentPopupViewModel", () -> new ge.tnet.superapp.features.consent.vm.ConsentPopupViewModel(app.environment.get(), savedStateHandle,
                new consent.json.ConsentWebViewActionAdapter(network.NetworkModule.INSTANCE.moshi())));
        // Saved state is the last argument here.
        add("ge.tnet.superapp.features.promotional.webview.presentation.vm.PromotionalWebViewScreenVewModel", () -> new ge.tnet.superapp.features.promotional.webview.presentation.vm.PromotionalWebViewScreenVewModel(app.environment.get(),
                app.amplitudeProvider.get(), new webview.action.WebViewActionParser(network.NetworkModule.INSTANCE.moshi()), savedStateHandle));
        add("ge.tnet.superapp.features.promotional.webview.presentation.tos.vm.ContestTOSViewModel", () -> new ge.tnet.superapp.features.promotional.webview.presentation.tos.vm.ContestTOSViewModel(savedStateHandle, app.environment.get()));

        // The intro chain at the start: maintenance, force update, intro, first-run welcome and biometrics
        add("ge.tnet.superapp.features.maintenance.maintenance.codegen.MaintenanceScreenViewModel", () -> new ge.tnet.superapp.features.maintenance.maintenance.codegen.MaintenanceScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.maintenance.maintenance.codegen.MaintenanceScreenActions(scope, screen, configRepository(app), introChainManager(app), new navigation.IntentNavigation(app.context), app.environment.get(), dispatchers())));
        // Force update takes a config repository but no intro chain manager, unlike the
        // maintenance, intro and setup actions.
        add("ge.tnet.superapp.features.maintenance.forceUpdate.codegen.ForceUpdateScreenViewModel", () -> new ge.tnet.superapp.features.maintenance.forceUpdate.codegen.ForceUpdateScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.maintenance.forceUpdate.codegen.ForceUpdateScreenActions(scope, screen, configRepository(app), new navigation.IntentNavigation(app.context), dispatchers())));
        // Each call to configRepository(app) and introChainManager(app) builds new instances. The
        // config repository passed to the actions and the one inside the intro chain manager are
        // two objects over the same API.
        add("ge.tnet.superapp.features.onboarding.into.codegen.IntroScreenViewModel", () -> new ge.tnet.superapp.features.onboarding.into.codegen.IntroScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.onboarding.into.codegen.IntroScreenActions(scope, screen, configRepository(app), introChainManager(app), app.environment.get(), dispatchers())));
        // The setup actions take app preferences where the maintenance and intro actions take a
        // config repository.
        add("ge.tnet.superapp.features.onboarding.intro.setup.codegen.IntroSetUpScreenViewModel", () -> new ge.tnet.superapp.features.onboarding.intro.setup.codegen.IntroSetUpScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.onboarding.intro.setup.codegen.IntroSetUpScreenActions(scope, screen, app.appPreferences.get(), introChainManager(app), app.environment.get(), dispatchers())));
        // Takes its dependencies directly, with no actions lambda, and gets an intro chain manager
        // of its own.
        add("ge.tnet.superapp.features.onboarding.biometric.DeviceBiometricSetupViewModel", () -> new ge.tnet.superapp.features.onboarding.biometric.DeviceBiometricSetupViewModel(app.environment.get(),
                app.appPreferences.get(), introChainManager(app), dispatchers()));

        // Cinema and wowchy
        add("ge.tnet.superapp.features.cinema.seat.selection.codegen.CinemaSeatSelectionScreenViewModel", () -> new ge.tnet.superapp.features.cinema.seat.selection.codegen.CinemaSeatSelectionScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.cinema.seat.selection.codegen.CinemaSeatSelectionScreenActionsImpl(scope, screen, app.environment.get(), network.NetworkModule.INSTANCE.moshi(), app.encryptionProvider.get())));
        // The trailer actions need only the scope, the screen and the environment.
        add("ge.tnet.superapp.features.cinema.trailer.codegen.CinemaTrailerScreenViewModel", () -> new ge.tnet.superapp.features.cinema.trailer.codegen.CinemaTrailerScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.cinema.trailer.codegen.CinemaTrailerScreenActionsImpl(scope, screen, app.environment.get())));
        // The categories actions take only the scope and the screen.
        add("ge.tnet.superapp.features.wowchy.categories.codegen.WowchyCategoriesScreenViewModel", () -> new ge.tnet.superapp.features.wowchy.categories.codegen.WowchyCategoriesScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.wowchy.categories.codegen.WowchyCategoriesActions(scope, screen)));
        // Wizard and quantity selector take two lambdas, one for actions and one for events. The
        // view model calls each of them with a scope and a screen.
        add("ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenViewModel", () -> new ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenActionsImpl(scope, screen, app.environment.get()),
                (scope, screen) -> new ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenEventsImpl(scope, screen)));
        add("ge.tnet.superapp.features.wowchy.quantityselector.codegen.WowchyQuantitySelectorScreenViewModel", () -> new ge.tnet.superapp.features.wowchy.quantityselector.codegen.WowchyQuantitySelectorScreenViewModel(savedStateHandle, app.environment.get(),
                (scope, screen) -> new ge.tnet.superapp.features.wowchy.quantityselector.codegen.WowchyQuantitySelectorScreenActionsImpl(scope, screen, app.environment.get()),
                (scope, screen) -> new ge.tnet.superapp.features.wowchy.quantityselector.codegen.WowchyQuantitySelectorScreenEventsImpl(scope, screen, app.environment.get())));

        // Notifications, background work and analytics

        // App-wide dialogs
    }

    // Profile and settings: the repositories of the settings view models.
    private static personalDetails.repository.PersonalInformationRepository personalInformationRepository(AppComponent app) {
        // Builds a new repository on each call, over the personal information API wrapped in
        // ApiClient plus the user preferences and internal repository.
        return new personalDetails.repository.PersonalInformationRepositoryImpl(
                new app.events3.ApiClient(app.api(app.settings.api.PersonalInformationApi.class).getService()), app.userPreferences.get(), app.getInternalRepository.get());
    }

    private static app.address.repository.AddressRepositoryImpl addressRepository(AppComponent app) {
        // Takes the api() wrapper for AddressApi, not its service, and every address view model
        // gets a new instance.
        return new app.address.repository.AddressRepositoryImpl(app.api(app.settings.api.AddressApi.class));
    }

    private static app.security.SecurityApi securityRepository(AppComponent app) {
        // Builds SecurityRepositoryImpl with a new settings exception mapper and the app
        // preferences. It is returned as SecurityApi, so callers see only that type.
        return new app.security.SecurityRepositoryImpl(app.api(app.settings.api.AccountApi.class),
                new ge.tnet.superapp.features.settings.api.models.changePassword.SettingsExceptionMapper(network.NetworkModule.INSTANCE.moshi(), app.context),
                app.appPreferences.get());
    }

    /** The IO, default and main dispatchers the view models run on. */
    private static config.ConfigRepository configRepository(AppComponent app) {
        // Builds a new ConfigRepositoryImpl over the config service and the environment on every
        // call. The intro chain view models and introChainManager each get their own.
        return new config.ConfigRepositoryImpl(app.api(config.ConfigApi.class).getService(), app.environment.get());
    }

    private static ge.tnet.superapp.features.onboarding.intro.setup.di.IntroChainManager introChainManager(AppComponent app) {
        // Calls configRepository and dispatchers itself, so each manager comes with its own config
        // repository and dispatchers.
        return new ge.tnet.superapp.features.onboarding.intro.setup.di.IntroChainManager(app.appPreferences.get(), configRepository(app), dispatchers());
    }

    private static dispatchers.AddressDispatchers dispatchers() {
        // Returns a new AddressDispatchers on every call. The coroutine dispatchers inside come
        // from kotlinx's Dispatchers, so they are the same ones each time.
        return new dispatchers.AddressDispatchers(kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.Dispatchers.getMain());
    }

    /** Nothing is built until HiltViewModelFactory asks for the one view model it creates. */
    public final void add(String viewModelClassName, SwitchingProvider<ViewModel> provider) {
        // The lambda is stored through LazyProvider.wrap and is not called here. A second add with
        // the same name replaces the earlier entry.
        viewModelProviders.put(viewModelClassName, LazyProvider.wrap(provider));
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // LazyClassKeyMap lets lookups use the view model's Class while this table stays keyed by
        // name strings. Each key must therefore equal the name Class.getName() returns, or that
        // view model has no provider.
        return LazyClassKeyMap.of(viewModelProviders);
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // None of these view models uses assisted injection, so the assisted map is empty.
        return Collections.emptyMap();
    }

    /** One provider per view model; get() builds it from the components above. */
    public interface SwitchingProvider<T> extends ProviderSupplier<T> {
    }
}
