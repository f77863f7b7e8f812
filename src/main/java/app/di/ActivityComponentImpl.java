/*
 * Wires the activity-level dependency graph for MainActivity. The constructor keeps the app
 * component, the retained component, the queue and context modules and the activity. It then
 * creates one SwitchingProvider per activity-bound binding, each tagged with a numeric id and
 * wrapped by ScopedProvider. When one of those providers is asked for a value,
 * SwitchingProvider.get() switches on its id and builds the object from the activity plus bindings
 * read from AppComponent, so nothing activity-bound is built until it is first requested.
 * injectMainActivity resolves most of these providers, copying some results into MainActivity's
 * fields and resolving others only for what their construction does, while getViewModelKeys and
 * factoryInputs give the ViewModel layer a name-keyed set of buildable ViewModel classes paired
 * with a ViewModelFactoryHolder.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.activity.ActivityDeepLinkHandler;
import app.cart.CartDeepLinkHandler;
import app.category.CategoryDeepLinkHandler;
import app.currency.CurrencyDeepLinkHandler;
import app.deeplink.car.ManageNorreVioDeepLinkHandler;
import app.deeplink.car.VehiclePenaltyDeepLinkHandler;
import app.deeplink.vin.VinDeepLinkHandler;
import app.di.common.ActivityContextModule;
import app.di.scoped.ProviderSupplier;
import app.di.scoped.ScopedProvider;
import app.di.common.QueueModule;
import dagger.internal.LazyClassKeyMap;
import viewmodel.FactoryInputs;
import java.util.Map;
import app.hub2.HubLinkHandler;
import app.lifecycle.LifecycleEventNotifier;
import app.petrol.PetrolDeepLinkHandler;
import app.product.ProductDeepLinkHandler;
import app.railway.links.RailwayDashboardLinkHandler;
import app.railway.links.RailwaySubscriptionsLinkHandler;
import auth.token.TokenHolder;
import app.ui.action2.ActionDispatcher;
import deeplink.DashboardDeepLinkHandler;
import deeplink.ProductCategoriesDeepLinkHandler;
import imagepicker.ImagePicker;
import notification.NotificationChannels;
import product.deeplink.ProductDetailsDeepLink;
import publicservices.PublicServicesDeepLink;
import ui.melvevia.nav.MelveViaNavigationHandler;

import ge.tnet.superapp.MainActivity;
import ge.tnet.superapp.core.image.picker.ui.ImagePickerImpl;
import ge.tnet.superapp.core.push.handler.DeepLinkHandler;
import ge.tnet.superapp.features.auth.api.auth.SocialAuthInterceptor;
import ge.tnet.superapp.features.auth.facebook.auth.FacebookAuth;
import ge.tnet.superapp.features.auth.google.auth.GoogleAuth;
import ge.tnet.superapp.features.biometrics.di.BiometricsModule;
import ge.tnet.superapp.features.payment.gpay.GPAYOperator;
import ge.tnet.superapp.features.queue.engines.QueueItEngine;
import ge.tnet.superapp.features.queue.engines.QueueManagementEngine;

/**
 * Holds the providers required to create and inject dependencies into {@link MainActivity}.
 */
public final class ActivityComponentImpl extends ComponentBase {

    /**
     * The app-wide component. Every SwitchingProvider built here gets this same instance, so
     * appComponent and activityComponent.appComponent inside get() refer to one object and read
     * the same bindings.
     */
    public final AppComponent appComponent;

    /**
     * Read by cases 0 and 1 of SwitchingProvider.get(), which dereference it so that a null module
     * fails there with a NullPointerException.
     */
    public final ActivityContextModule contextModule;

    /**
     * Passed, together with appComponent, to each ViewModelFactoryHolder this class creates, both
     * in factoryInputs and in getViewModelComponentBuilder.
     */
    public final RetainedComponentImpl retainedComponent;

    /**
     * Dereferenced by case 6 before the queue engine is built, the same way contextModule is
     * dereferenced in cases 0 and 1.
     */
    public final QueueModule queueModule;

    /**
     * The host activity that every activity-bound binding is built from. Cases 0 and 1 cast it to
     * ComponentActivity and case 2 casts it to FragmentActivity, so the concrete activity type
     * must satisfy both casts.
     */
    public final Activity activity;

    /**
     * Provider id 0. It is typed as SocialAuthInterceptor while the switch builds a FacebookAuth,
     * so any caller that uses the result as a SocialAuthInterceptor depends on FacebookAuth being
     * one.
     */
    public ProviderSupplier<SocialAuthInterceptor> facebookAuth;

    /**
     * Provider id 1, the GoogleAuth counterpart of facebookAuth, built the same way from the same
     * activity and dispatcher.
     */
    public ProviderSupplier<SocialAuthInterceptor> googleAuth;
    /**
     * Provider id 2; it yields an ImagePickerImpl bound to this activity.
     */
    public ProviderSupplier<ImagePicker> imagePicker;
    /**
     * Provider id 3; it yields a BiometricsModule built from the activity plus five app-level
     * bindings.
     */
    public ProviderSupplier<BiometricsModule> biometricsModule;
    /**
     * Provider id 4; it yields the push DeepLinkHandler, which holds the name-keyed map of
     * per-feature link handlers.
     */
    public ProviderSupplier<DeepLinkHandler> deepLinkHandler;
    /**
     * Provider id 5; it yields a GPAYOperator built from the activity and the dispatcher.
     */
    public ProviderSupplier<GPAYOperator> gpayOperator;
    /**
     * Provider id 6. It is typed as QueueManagementEngine while case 6 builds a QueueItEngine.
     */
    public ProviderSupplier<QueueManagementEngine> queueManagementEngine;

    /**
     * Only records its collaborators and sets up lazy providers. No dependency is resolved during
     * construction.
     */
    public ActivityComponentImpl(AppComponent appComponent, RetainedComponentImpl retainedComponent, QueueModule queueModule, ActivityContextModule activityContextModule, Activity activity) {
        // Fields are assigned before the providers are made. The providers keep a reference to
        // this object and read activity, contextModule and queueModule only when get() runs, so
        // every get() must come after construction finishes.
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.contextModule = activityContextModule;
        this.activity = activity;
        this.queueModule = queueModule;

        // Each id passed to SwitchingProvider selects one case in its get(); for example, id 4
        // below reaches case 4, which builds the DeepLinkHandler. The ids here and the case labels
        // must stay in step, because a mismatch delivers the wrong object under the field's type
        // with no check at this point.
        this.facebookAuth = ScopedProvider.wrap(new SwitchingProvider<>(appComponent, this, 0));

        this.googleAuth = ScopedProvider.wrap(new SwitchingProvider<>(appComponent, this, 1));

        this.imagePicker = ScopedProvider.wrap(new SwitchingProvider<>(appComponent, this, 2));

        this.biometricsModule = ScopedProvider.wrap(new SwitchingProvider<>(appComponent, this, 3));

        this.deepLinkHandler = ScopedProvider.wrap(new SwitchingProvider<>(appComponent, this, 4));

        this.gpayOperator = ScopedProvider.wrap(new SwitchingProvider<>(appComponent, this, 5));

        // Id 6 is the highest case. A provider made with id 7 would hit the default branch and
        // throw AssertionError(7) the first time it is resolved.
        this.queueManagementEngine = ScopedProvider.wrap(new SwitchingProvider<>(appComponent, this, 6));

    }

    /**
     * Builds a fresh key map and a fresh ViewModelFactoryHolder on every call; nothing is cached
     * on this component.
     */
    @Override
    public final FactoryInputs factoryInputs() {
        // The holder is made from the same appComponent and retainedComponent that
        // getViewModelComponentBuilder uses, so both paths build ViewModels from the same
        // components.
        return new FactoryInputs(getViewModelKeys(), new ViewModelFactoryHolder(appComponent, retainedComponent));
    }

    /**
     * Returns the names of the ViewModel classes this component can create, keyed by class name.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size only pre-sizes the builder. Adding or removing names does not require
        // changing it, though keeping it close to the entry count avoids internal resizing.
        com.google.common.collect.ImmutableMap.Builder<String, Boolean> viewModelKeysBuilder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(102);
        int keyMarker = ProviderIds.ID;
        // Every entry maps to TRUE, so the map works as a set of names: what matters for a class
        // is whether its name is present.
        Boolean included = Boolean.TRUE;
        // Keys are fully qualified class names written as plain strings. A name that does not
        // exactly match a ViewModel class never matches a lookup, and the compiler cannot catch a
        // typo or a moved package, so renaming a ViewModel means editing its string here too.
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.addBankingCard.vm.AddBankingCardWebViewScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.addressEdit.bottomSheet.addressAdd.vm.AddressAddScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.addressEdit.vm.AddressEditScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.addresses.bottomSheet.picker.vm.AddressesPickerScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.addresses.vm.AddressesScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.galviZa.vm.GalviZaManagementScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.galviZa.bottomSheet.picker.vm.GalviZaPickerScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.vm.NorreVioDetailsScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.car.vin.presentation.carVinPdf.vm.CarVinPDFViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.password.vm.ChangePasswordScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payment.presentation.checkoutOptions.vm.CheckoutOptionsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.checkout.presentation.customerDetails.vm.CustomerDetailsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.checkout.form.details.form.codegen.CheckoutFormDetailsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.vm.MivaVelScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.consent.vm.ConsentPopupViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.promotional.webview.presentation.tos.vm.ContestTOSViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm.CurrencyCompaniesScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm.GarbeFenScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.currency.analytics.presentation.currencyPicker.vm.CurrencyPickerScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.home.presentation.vm.DashboardScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.checkout.delivery.date.picker.vm.DeliveryDatePickerViewModel", included);
        viewModelKeysBuilder.put("app.telterex.PaymentOptionPickerViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.petrol.analytics.presentation.calculator.discountBottomSheet.vm.DiscountInputBottomSheetViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.environment.vm.EnvironmentScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.filter.bottomsheet.codegen.FilterBottomSheetScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.filter.details.codegen.FilterDetailsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.filter.codegen.FilterScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payments.presentation.finalisePayment.vm.FinalisePaymentScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.petrol.analytics.presentation.history.vm.FuelHistoryScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm.GroupDetailsScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm.MelsaRixScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.helpCenter.vm.HelpCenterScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.vm.ManageNorreVioScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.vm.ManufacturerPickerScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payments.presentation.merchants.vm.MerchantsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.taldaRel.vm.TaldaRelViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.state.services.presentation.modelPicker.vm.ModelPickerScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.otp.vm.OTPScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.core.ui.screens.optionsPicker.vm.OptionsPickerScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.feature.activity.presentation.orderDetails.vm.OrderDetailsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.vm.OrderHistoryFilterScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.passcode.vm.PasscodeScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.password.creation.vm.PasswordCreationScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.password.reset.vm.PasswordResetScreenViewModel", included);
        viewModelKeysBuilder.put("fa.b", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payments.presentation.payment.vm.PaymentScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payment.presentation.paymentStatus.vm.PaymentStatusScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payment.presentation.summary.vm.PaymentSummaryScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payment.presentation.webView.vm.PaymentWebViewScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payments.presentation.dashboard.vm.PaymentsDashboardScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.onboarding.presentation.vm.PermissionsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.personalInformation.vm.PersonalInformationScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm.PetrolAnalyticsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm.PetrolCalculatorScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.product.categories.presentation.vm.ProductCategoriesViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.product.details.presentation.product.vm.ProductDetailsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.product.listing.presentation.vm.ProductsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.profileRegistration.vm.ProfileRegistrationViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.promotional.webview.presentation.vm.PromotionalWebViewScreenVewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.state.services.presentation.quadaRa.vm.QuadaRaScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.vm.PurchaseAndPaymentHistoryScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payment.presentation.purchaseTicket.vm.PurchaseTicketScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.railway.calendar.codegen.RailwayCalendarScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.railway.dashboard.codegen.RailwayDashboardScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.railway.passenger.details.codegen.RailwayPassengerDetailsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.railway.passengers.codegen.RailwayPassengersScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.railway.seat.selection.codegen.RailwaySeatSelectionScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.railway.stations.codegen.RailwayStationsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.feature.activity.presentation.orderReceipt.vm.ReceiptViewScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.checkout.receiverInfo.vm.ReceiverInfoBottomSheetViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.registration.vm.RegistrationScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.removeAccount.vm.RemoveAccountViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.state.services.presentation.reservationDetails.vm.ReservationDetailsScreenViewModel",
                included);
        // These two come from a shared components package rather than a feature package, but they
        // are registered the same way as the feature screens.
        viewModelKeysBuilder.put("ge.tnet.superapp.components.RootViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.components.ScreenContainerViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.search.vm.SearchComponentViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.security.vm.SecurityScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.selectAccount.vm.SelectAccountViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.state.services.presentation.selectTime.vm.SelectTimeScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.settings.vm.SettingsScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.signIn.vm.SignInScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.checkout.single.input.vm.SingleInputBottomSheetViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.petrol.analytics.presentation.bottomSheet.vm.StatisticsChartScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.core.ui.screens.successScreen.vm.SuccessScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.core.product.SuperViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.technical.inspection.codegen.MelveViaScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.state.services.presentation.templatePicker.vm.TemplatePickerScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm.TemplatesListScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.state.services.presentation.selectTime.bottomSheet.vm.TimePickerScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.payments.presentation.topup.vm.TopupScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.uiMode.vm.UiModeScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.languagePicker.vm.LanguagePickerScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.auth.presentation.updateEmail.vm.UpdateEmailViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.updatePersonalInformation.vm.UpdatePersonalInformationScreenViewModel",
                included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.car.vin.presentation.vinInput.vm.VinInputScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.car.vin.presentation.calneNia.vm.CalneNiaScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.settings.presentation.fenviRia.vm.FenviRiaScreenViewModel", included);
        // Cinema and wowchy
        viewModelKeysBuilder.put("ge.tnet.superapp.features.cinema.seat.selection.codegen.CinemaSeatSelectionScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.cinema.trailer.codegen.CinemaTrailerScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.wowchy.categories.codegen.WowchyCategoriesScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.wowchy.wizard.codegen.WowchyWizardScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.wowchy.quantityselector.codegen.WowchyQuantitySelectorScreenViewModel", included);
        // The intro chain at the start
        viewModelKeysBuilder.put("ge.tnet.superapp.features.maintenance.maintenance.codegen.MaintenanceScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.maintenance.forceUpdate.codegen.ForceUpdateScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.onboarding.into.codegen.IntroScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.onboarding.intro.setup.codegen.IntroSetUpScreenViewModel", included);
        viewModelKeysBuilder.put("ge.tnet.superapp.features.onboarding.biometric.DeviceBiometricSetupViewModel", included);
        // buildOrThrow throws IllegalArgumentException if the same name was put twice. A
        // duplicated entry in this list would therefore break every call to this method, and with
        // it factoryInputs.
        com.google.common.collect.ImmutableMap<String, Boolean> viewModelKeys = viewModelKeysBuilder.buildOrThrow();
        // LazyClassKeyMap presents the string-keyed map as a Map keyed by Class, matching by class
        // name, so none of the listed ViewModel classes has to be loaded just to build it.
        return LazyClassKeyMap.of(viewModelKeys);
    }

    /**
     * Must run after the constructor and for the same activity this component was built with. The
     * providers resolved here build their objects around activityComponent.activity, not around
     * the mainActivity argument.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // environment supplies the ActionDispatcher, the same binding SwitchingProvider reads in
        // every case. It is read again for the lifecycle notifier and for the review prompt
        // manager below.
        mainActivity.themeManager = appComponent.environment.get();
        // A new LifecycleEventNotifier is constructed on each injection instead of being taken
        // from a provider, so injecting again replaces it.
        mainActivity.lifecycleEventNotifier = new LifecycleEventNotifier(appComponent.environment.get());
        // Resolved but not stored on the activity.
        facebookAuth.get();
        // Resolving ids 0 and 1 runs cases that cast the activity to ComponentActivity, so
        // injection fails here with ClassCastException for any other activity type.
        googleAuth.get();
        // Resolves id 2, whose case casts the activity to FragmentActivity before building
        // ImagePickerImpl. The result is stored in the remoteConfig field.
        mainActivity.remoteConfig = imagePicker.get();
        // Called for its effect only. Nothing from it is stored on the activity.
//KO         appComponent.createTokenRepositoryImpl();
        mainActivity.sessionManager = appComponent.appPreferences.get();
        // Resolved only for its construction. Case 3 reads appPreferences and getStringProvider
        // itself, so those bindings are read more than once during a single injection.
        biometricsModule.get();
        // Resolved here without keeping the result.
        appComponent.getStringProvider.get();
        // networkMonitor, firebaseMessaging and workScheduler are filled from app-level bindings
        // read straight off appComponent, not from this component's own providers.
        mainActivity.networkMonitor = appComponent.getRepositoryConfig.get();
        mainActivity.firebaseMessaging = appComponent.authInterceptorProvider.get();
        // Resolving id 4 builds the whole link-handler map, reading environment once per handler
        // and getInternalRepository once for each of the two railway handlers.
        mainActivity.deepLinkHandler = deepLinkHandler.get();
        // getInternalRepository is the same binding that supplies the TokenHolder to the railway
        // link handlers in case 4.
        mainActivity.workScheduler = appComponent.getInternalRepository.get();
//KO         appComponent.getStationsRepository.get();
        // notificationChannels and resourceProvider each call encryptionProvider.get() separately.
        // They see one object only if that provider returns the same instance each time.
        mainActivity.notificationsManager = new NotificationChannels(appComponent.encryptionProvider.get());
        mainActivity.resourceProvider = appComponent.encryptionProvider.get();
        // Registers itself on the bus: a ReviewAction.RequestReview from any screen asks Play for the
        // in-app review flow.
        new ge.tnet.superapp.core.inApp.review.manager.InAppReviewPromptManagerImpl(mainActivity, appComponent.environment.get(), new reporting.SentryEventReporting());
        // Built here, once per app: from then on it takes the permission prompts off the bus.
        appComponent.displayPermissionsScreenManager.get();
        // Ids 5 and 6 are resolved only for what their construction does; neither result is stored
        // on the activity.
        gpayOperator.get();
        // Case 6 requires queueModule to be non-null even though the module is only dereferenced
        // there and not otherwise read.
        queueManagementEngine.get();

    }

    /**
     * Returns a new holder on every call, built from the same two components that factoryInputs
     * pairs with the key map.
     */
    @Override
    public final ViewModelFactoryHolder getViewModelComponentBuilder() {
        return new ViewModelFactoryHolder(appComponent, retainedComponent);
    }

    /**
     * One generic provider class serves all seven activity bindings. The int id picks which object
     * get() builds, and the unchecked cast to T relies on each id being paired with the matching
     * field type in the ActivityComponentImpl constructor.
     */
    public static final class SwitchingProvider<T> implements ProviderSupplier<T> {

        /**
         * Source of app-level bindings such as environment, appPreferences, getInternalRepository
         * and cookieInterceptorProvider.
         */
        public final AppComponent appComponent;

        /**
         * Gives get() access to the activity and the two modules. It is held by reference, so
         * those values are read on each get() call, not when this provider is constructed.
         */
        public final ActivityComponentImpl activityComponent;

        /**
         * Fixed at construction. Values 0 to 6 select a case, and any other value throws when
         * get() runs.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponent, int switchingId) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.providerId = switchingId;
        }

        /**
         * Builds a new object on every call. Any reuse across calls has to come from the
         * ScopedProvider that wraps this instance in the component's constructor.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Only the id is compared. Because the type parameter is erased, nothing here checks
            // that the built object actually fits T.
            switch (providerId) {

                case 0: {
                    ActivityContextModule contextModule = activityComponent.contextModule;
                    ActionDispatcher actionDispatcher = appComponent.environment.get();
                    // Calling getClass() throws NullPointerException when contextModule is null;
                    // the returned Class object itself is discarded.
                    contextModule.getClass();

                    Activity activityContext = activityComponent.activity;
                    // checkNotNullParameter throws, naming the given parameter, when the value is
                    // null. A missing activity or dispatcher therefore fails at resolution time
                    // rather than somewhere inside FacebookAuth.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityContext, "activityContext");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionDispatcher, "actionDispatcher");

                    // The activity must be a ComponentActivity, or this cast throws
                    // ClassCastException when the binding is first requested.
                    androidx.activity.ComponentActivity hostActivity = (androidx.activity.ComponentActivity) activityContext;
                    // FacebookAuth receives the activity, viewed as a ComponentActivity, together
                    // with the dispatcher.
                    return (T) new FacebookAuth(hostActivity, actionDispatcher);
                }

                // Follows the same steps as case 0 and differs only in building GoogleAuth.
                case 1: {
                    ActivityContextModule contextModule = activityComponent.contextModule;
                    ActionDispatcher actionDispatcher = appComponent.environment.get();
                    contextModule.getClass();

                    Activity activityContext = activityComponent.activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityContext, "activityContext");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionDispatcher, "actionDispatcher");

                    androidx.activity.ComponentActivity hostActivity = (androidx.activity.ComponentActivity) activityContext;
                    return (T) new GoogleAuth(hostActivity, actionDispatcher);
                }

                // Unlike cases 0 and 1, this case does not touch contextModule; it only
                // null-checks the activity and the dispatcher.
                case 2: {
                    Activity activityContext = activityComponent.activity;
                    ActionDispatcher actionDispatcher = appComponent.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityContext, "activityContext");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionDispatcher, "actionDispatcher");

                    // FragmentActivity extends ComponentActivity, so this case places a stricter
                    // requirement on the activity type than cases 0 and 1 do.
                    return (T) new ImagePickerImpl((FragmentActivity) activityContext, actionDispatcher);
                }

                case 3: {
                    Activity activityContext = activityComponent.activity;
                    ActionDispatcher actionDispatcher = appComponent.environment.get();
                    // This case runs no null checks. Each of the five app-level bindings is read
                    // afresh on every call, including appPreferences, which injectMainActivity
                    // also reads for sessionManager.
                    return (T) new BiometricsModule(
                            activityContext,
                            actionDispatcher,
                            appComponent.appPreferences.get(),
                            appComponent.getStringProvider.get(),
                            appComponent.getProfileRepository.get(),
                            appComponent.amplitudeProvider.get()
                    );
                }

                case 4: {
                    // Lines marked //KO register deep-link types whose handler class is not in the
                    // tree yet; the dispatcher reads stay.
                    ActionDispatcher actionDispatcher = appComponent.environment.get();
                    // The dispatcher and activity taken here go to the outer DeepLinkHandler. Each
                    // per-name handler below gets its own environment.get() result instead.
                    Activity activityContext = activityComponent.activity;
                    // Pre-sized for the 18 entries put below. Each key is the link name its
                    // handler is registered under.
                    com.google.common.collect.ImmutableMap.Builder<String, deeplink.DeepLinkHandler2> handlersBuilder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(18);
                    // component and appComponent are the same object, because the constructor
                    // passes its own appComponent to every SwitchingProvider.
                    AppComponent component = activityComponent.appComponent;

                    // Each handler follows one pattern: read the dispatcher, null-check it, then
                    // register the handler under its key. Adding a link type means repeating all
                    // three steps with a key not already used in this block.
                    ActionDispatcher dispatcher1 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher1, "actionDispatcher");
                    handlersBuilder.put("managecartemplate", new ManageNorreVioDeepLinkHandler(dispatcher1));
                    ActionDispatcher dispatcher2 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher2, "actionDispatcher");
                    handlersBuilder.put("cart", new CartDeepLinkHandler(dispatcher2));
                    ActionDispatcher dispatcher3 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher3, "actionDispatcher");
                    handlersBuilder.put("currency", new CurrencyDeepLinkHandler(dispatcher3));
                    ActionDispatcher dispatcher4 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher4, "actionDispatcher");
                    handlersBuilder.put("dashboard_listing", new ProductCategoriesDeepLinkHandler(dispatcher4));
                    ActionDispatcher dispatcher5 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher5, "actionDispatcher");
                    handlersBuilder.put("dashboard_section", new DashboardDeepLinkHandler(dispatcher5));
                    ActionDispatcher dispatcher6 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher6, "actionDispatcher");
                    handlersBuilder.put("hub", new HubLinkHandler(dispatcher6));
                    ActionDispatcher dispatcher7 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher7, "actionDispatcher");
                    handlersBuilder.put("payments", new ProductDetailsDeepLink(dispatcher7));
                    ActionDispatcher dispatcher8 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher8, "actionDispatcher");
                    handlersBuilder.put("petrol", new PetrolDeepLinkHandler(dispatcher8));
                    ActionDispatcher dispatcher9 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher9, "actionDispatcher");
                    handlersBuilder.put("category", new CategoryDeepLinkHandler(dispatcher9));
                    ActionDispatcher dispatcher10 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher10, "actionDispatcher");
                    handlersBuilder.put("product", new ProductDeepLinkHandler(dispatcher10));
                    ActionDispatcher dispatcher11 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher11, "actionDispatcher");
                    // Written with its fully qualified name because a different HubLinkHandler,
                    // from app.hub2, is already imported and serves the "hub" key.
                    handlersBuilder.put("webview", new app.hub3.HubLinkHandler(dispatcher11));
                    ActionDispatcher dispatcher12 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher12, "actionDispatcher");
                    handlersBuilder.put("activity", new ActivityDeepLinkHandler(dispatcher12));
                    ActionDispatcher dispatcher13 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher13, "actionDispatcher");
                    handlersBuilder.put("publicservices", new PublicServicesDeepLink(dispatcher13));
                    ActionDispatcher dispatcher14 = component.environment.get();
                    // The two railway handlers also take a TokenHolder from getInternalRepository,
                    // null-checked in the same way as the dispatcher.
                    TokenHolder tokenHolder1 = component.getInternalRepository.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher14, "actionDispatcher");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenHolder1, "tokenHolder");
                    handlersBuilder.put("railway_search", new RailwayDashboardLinkHandler(dispatcher14, tokenHolder1));
                    ActionDispatcher dispatcher15 = component.environment.get();
                    TokenHolder tokenHolder2 = component.getInternalRepository.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher15, "actionDispatcher");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenHolder2, "tokenHolder");
                    handlersBuilder.put("railway_subscription", new RailwaySubscriptionsLinkHandler(dispatcher15, tokenHolder2));
                    ActionDispatcher dispatcher16 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher16, "actionDispatcher");
                    handlersBuilder.put("techinspect", new MelveViaNavigationHandler(dispatcher16));
                    ActionDispatcher dispatcher17 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher17, "actionDispatcher");
                    handlersBuilder.put("vehicle_penalty", new VehiclePenaltyDeepLinkHandler(dispatcher17));
                    ActionDispatcher dispatcher18 = component.environment.get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher18, "actionDispatcher");
                    handlersBuilder.put("vincode", new VinDeepLinkHandler(dispatcher18));
                    // buildOrThrow rejects a repeated key with IllegalArgumentException.
                    // Registering "cart" twice, for example, would make every resolution of id 4
                    // fail.
                    com.google.common.collect.ImmutableMap<String, deeplink.DeepLinkHandler2> deepLinkHandlers = handlersBuilder.buildOrThrow();

                    // Combines the outer dispatcher, the activity, the finished handler map and
                    // the cookieInterceptorProvider binding into the returned handler.
                    return (T) new DeepLinkHandler(
                            actionDispatcher,
                            activityContext,
                            deepLinkHandlers,
                            appComponent.cookieInterceptorProvider.get()
                    );
                }

                case 5: {
                    Activity activityContext = activityComponent.activity;
                    ActionDispatcher actionDispatcher = appComponent.environment.get();
                    // Like case 3, this case runs no null checks and passes the activity and
                    // dispatcher straight to GPAYOperator.
                    return (T) new GPAYOperator(activityContext, actionDispatcher);
                }

                case 6: {
                    QueueModule queueModule = activityComponent.queueModule;
                    ActionDispatcher actionDispatcher = appComponent.environment.get();
                    // As in cases 0 and 1, getClass() here only forces a NullPointerException when
                    // queueModule is null.
                    queueModule.getClass();

                    Activity activityContext = activityComponent.activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityContext, "activityContext");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionDispatcher, "actionDispatcher");

                    // Returned under the QueueManagementEngine type of the field that owns
                    // provider id 6.
                    return (T) new QueueItEngine(activityContext, actionDispatcher);
                }

                default:
                    // Reached only for an id outside 0 to 6. The AssertionError carries the
                    // offending id, for example 7.
                    throw new AssertionError(providerId);
            }
        }
    }

    /**
     * Holds a single int constant, set in a static initializer rather than in its declaration.
     */
    public static final class ProviderIds {
        public static final int ID;

        static {
            // Assigning the value in a static block makes ID a blank final. It is therefore not a
            // compile-time constant, and reads of it from other classes are not inlined.
            ID = 0;
        }
    }
}
