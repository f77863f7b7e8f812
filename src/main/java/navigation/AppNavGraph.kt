/*
 * Builds the app's navigation graph in one pass. The AppNavGraph object is itself a function from
 * NavGraphBuilder to Unit, and invoking it adds screen, dialog and bottom sheet destinations to
 * the builder it is given, then lets feature modules add their own routes to that same builder.
 * Each destination pairs a route string, whose {name} placeholders are filled from the route a
 * caller navigates to, with named argument builders imported from feature and destination modules,
 * and with a content lambda or a screen composable. Destinations are added strictly in the order
 * written. The passed-in builder is the only state shared across calls, and several argument
 * builders are imported more than once under different aliases, so one builder can back keys in
 * several routes.
 */
package navigation

import destinations.addBankingCardLaunchPointArgument
import addresspicker.AddressesNavConstants
import addresspicker.navArguments
import destinations.addressOptionsAddressIdArgument
import destinations.addressOptionsIsMainArgument
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.navigation4.AppRouteContentLambda.content as showcaseContent
import destinations.bankingCardOptionsBankingCardIdArgument
import destinations.bankingCardOptionsIsMainArgument
import browse.browseNavGraph
import app.publicservices.navigation.registerPublicServicesRoutesInBuild
import cart.DeleteMultipleCartItemsDialog
import cart.cartContent
import cart.cartShowBottomBarArgument
import cartdialog.productAmountArgument
import checkout.checkoutContent
import checkout.deliveryDatePickerContent
import checkout.paymentOptionPickerContent
import checkout.receiverInfoContent
import checkout.singleInputContent
import app.checkout.options.AnalyticsScreenNameNavArgument as checkoutOptionsAnalyticsScreenNameArgument
import app.checkout.options.CardProcessingTypeNavArgument as checkoutOptionsCardProcessingTypeArgument
import app.checkout.options.PaymentIdNavArgument as checkoutOptionsPaymentIdArgument
import app.checkout.options.ProductFilterNavArgument as checkoutOptionsProductFilterCategoryArgument
import app.checkout.options.ProductIdNavArgument as checkoutOptionsProductIdArgument
import app.checkout.options.TitleNavArgument as checkoutOptionsTitleArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import connectivity.SettingsNoticeDialogScreen
import connectivity.internetConnectionDialogContent
import consent.ui.sheet.ConsentBottomSheetLambda as consentPopupContent
import consent.ContentNavArg as contentDataArgument
import consent.TitleNavArg as contentTitleArgument
import consent.ModifiableLinkNavArg as modifiableLinkArgument
import consent.VersionNavArg as versionArgument
import dateselect.isSelectingMinDateArgument
import dateselect.selectedDateArgument
import destinations.deleteAddressIdArgument
import destinations.deleteBankingCardIdArgument
import deliverydate.DeliveryDateItemsNavArgConfig as deliveryDateItemsArgument
import deliverydate.SubtitleNavArgConfig as deliveryDateSubtitleArgument
import deliverydate.TitleNavArgConfig as deliveryDateTitleArgument
//KO import destinations.ProductDetailsScreenSpec
//KO import destinations.ProductsScreenSpec
import destinations.addressEditAddressIdArgument
import destinations.addressEditModeTypeArgument
import destinations.autoFocusOnSearchArgument
import destinations.bankingCardsManagementLaunchPointArgument
import destinations.bankingCardsPickerLaunchPointArgument
import destinations.biometricEnrollmentTypeArgument
import app.navigation.args.UsageTypeCArgConfig as categoryIdArgument
import app.navigation.args.EmptyDefaultStringNavArgFourth as checkoutAnalyticsScreenNameArgument
import app.navigation.args.CardProcessingTypeNavArgConfig as checkoutCardProcessingTypeArgument
import app.navigation.args.EmptyDefaultStringNavArgAlt as checkoutPaymentIdArgument
import app.navigation.args.EmptyDefaultStringNavArgThird as checkoutRequestIdArgument
import app.navigation.args.EmptyDefaultStringNavArg as checkoutTitleArgument
import app.navigation.args.ValueNavArgConfig as displayBackButtonArgument
import app.navigation.args.EmptyStringArgument as displayNameArgument
import destinations.displayShareButtonArgument
import app.navigation.args.NavArgFilterDefault as filterWrapperArgument
import destinations.finalisePaymentAmountArgument
import destinations.finalisePaymentRequestIdArgument
import destinations.finalisePaymentTitleArgument
import destinations.hasQueueArgument
import destinations.hasScrollableDescriptionArgument
import destinations.hasTitleArgument
import destinations.infoDialogDescriptionArgument
import destinations.infoDialogTitleArgument
import destinations.infoDialogTypeArgument
import destinations.isCreateTemplateArgument
import destinations.isCreateTemplateFromGroupArgument
import destinations.isCreateTemplateFromGroupsAndTemplatesArgument
import destinations.isDescriptionListArgument
import destinations.isSelectAddressArgument
import app.navigation.args.FalseBooleanArgumentAlt as isTemplatableArgument
import app.navigation.args.SecondaryBoolNavArgConfig as itemRatioArgument
import app.navigation.args.ReservationDefaultArgument as merchantsCategoryIdArgument
import app.navigation.args.ReservationModeArgument as merchantsGroupIdArgument
import app.navigation.args.FalseDefaultBooleanNavArg as merchantsIsSearchArgument
import app.navigation.args.MerchantsModeNavArgConfig as merchantsModeArgument
import app.navigation.args.NavArgBooleanTrue as noSecondaryButtonArgument
import destinations.orderIdArgument
import destinations.passcodeActivationTypeArgument
import destinations.passcodeTypeArgument
import destinations.paymentScreenGroupIdArgument
import destinations.paymentScreenIdArgument
import app.navigation.args.NavArgRequiredA as paymentScreenItemTypeArgument
import destinations.paymentScreenTitleArgument
import app.navigation.args.PaymentStatusArgConfig as paymentStatusAnalyticsScreenNameArgument
import app.navigation.args.NavArgCardProcessingTypeArg as paymentStatusCardProcessingTypeArgument
import app.navigation.args.EmptyDefaultStringNavArgFifth as paymentStatusPaymentIdArgument
import app.navigation.args.EmptyStringNavArgConfig as paymentStatusRequestIdArgument
import app.navigation.args.PermissionsContentNavArgConfig as permissionsContentArgument
import destinations.primaryActionTitleArgument
import destinations.productDetailsModeArgument
import destinations.productDetailsProductIdArgument
//KO import destinations.productDetailsRoute
import destinations.productTitleArgument
import app.navigation.args.FalseBooleanArgument as productsAutoFocusSearchArgument
import app.navigation.args.BoolNavArgDefaultConfig as productsDestinationArgument
//KO import destinations.productsRoute
import app.navigation.args.TrueBooleanArgument as productsScreenShowBottomBarArgument
import app.navigation.args.NavArgShowSearchBoxDefault as productsScreenShowSearchBoxArgument
import destinations.purchaseAndPaymentShowBottomBarArgument
import destinations.purchaseTicketPaymentIdArgument
import destinations.purchaseTicketTitleArgument
import destinations.receiptExtensionArgument
import destinations.receiptIdArgument
import destinations.receiptModeArgument
import destinations.receiptPaymentIdArgument
import destinations.receiptShowBottomBarArgument
import destinations.receiptToolbarTitleArgument
import destinations.receiptTypeArgument
import destinations.receiptUrlArgument
import app.navigation.args.FalseBooleanArgument as searchAutoFocusSearchArgument
import app.navigation.args.SearchTypeNavArgConfig as searchFeatureArgument
import app.navigation.args.TrueBooleanArgument as searchShowBottomBarArgument
import app.navigation.args.TrueBooleanArgument as searchShowSearchBoxArgument
import app.navigation.args.UsageTypeDArgConfig as sectionIdArgument
import destinations.selectedAddressIdArgument
import destinations.selectedBankingCardIdArgument
import destinations.serviceIdArgument
import destinations.stepArgument
import destinations.timeoutRouteArgument
import app.navigation.args.ZeroLongArgument as timeoutTimestampArgument
import destinations.uploadImageSelectMenuArguments
import app.navigation.args.UsageTypeEArgConfig as vendorIdArgument
import destinations.vinInputVinCodeArgument
import destinations.webViewUrlArgument
import destinations.favoriteAddressIsMainArgument
import destinations.favoriteBankingCardIsMainArgument
import filter.filterArguments
import filter.filterContent
import app.filter.details2.FilterDetailsNavigation.navArguments as filterDetailsArguments
import app.filter.details2.FilterDetailsComposables.composableLambda as filterDetailsContent
import app.filter.sheet.FilterArgsNav.argsNavArguments as filterSheetArguments
import app.filter.sheet.FilterSheetHolder.bottomSheetContent as filterSheetContent
import app.dashboard.navigation.DashboardRoutes.dashboardComposable as homeContent
import app.dashboard.navigation.ProductsScreenEnter as homeEnterTransition
import app.dashboard.navigation.ProductsScreenExit as homeExitTransition
import app.dashboard.navigation.ProductsScreenEnterAlt as homePopEnterTransition
import app.dashboard.navigation.ProductsScreenExitAlt as homePopExitTransition
import app.dashboard.navigation.ShowBottomBarArg.showBottomBarArg as homeShowBottomBarArgument
import app.hub.nav.HubDashboardRoute.route as hubContent
import app.hub.nav.ShowBottomBarArgs.showBottomBarArgument as hubShowBottomBarArgument
//KO import notifications.notificationsNavGraph
import onboarding.onboardingNavGraph
import orderfilter.orderHistoryFiltersArgument
import orders.CancelOrderConfirmationDialog
import orders.DateSelectDialog
import orders.DownloadFilePermissionsSheetScreen
import orders.orderDetailsContent
import orders.orderHistoryFilterContent
import orders.ordersShowBottomBarArgument
import orders.purchaseOrderStatusContent
import orders.receiptViewContent
import outofstock.outOfStockTitleArgument
import passcode.passcodeContent
import payment.OutOfStockDialogScreen
import payment.TimeoutDialogScreen
import payment.checkoutOptionsContent
import payment.paymentStatusContent
import payment.paymentSummaryContent
import payment.paymentWebViewContent
import payment.purchaseTicketContent
import app.navigation.args.FalseBooleanArgument as selectFavoriteByDefaultArgument
import app.navigation.args.EmptyDefaultStringNavArg as selectedPaymentOptionIdArgument
import app.navigation.args.EmptyDefaultStringNavArg as selectedPaymentTypeArgument
import payments.InfoDialogScreen
import payments.finalisePaymentContent
import payments.merchantsContent
import payments.paymentScreenContent
import payments.paymentsContent
import payments.navigation.BottomBarArgs.showBottomBarArg as paymentsShowBottomBarArgument
import payments.topupConfirmationContent
import app.payment.summary.ImagesArgConfig as paymentSummaryImagesArgument
import app.payment.summary.PayloadArgConfig as paymentSummaryPayloadArgument
import app.payment.summary.PaymentIdArgConfig as paymentSummaryPaymentIdArgument
import app.payment.summary.ProductFilterArgConfig as paymentSummaryProductFilterCategoryArgument
import app.payment.summary.ProductIdArgConfig as paymentSummaryProductIdArgument
import app.payment.summary.TitleArgConfig as paymentSummaryTitleArgument
import paymentwebview.paymentWebViewPaymentIdArgument
import paymentwebview.paymentWebViewPreviousRouteArgument
import paymentwebview.paymentWebViewRedirectUrlArgument
import permissions.permissionTypeArgument
import permissionsscreen.permissionsScreenContent
import app.productdetails.navigation.productDetailsScreen as productDetailsContent
import app.product.listing.productListingScreenContent as productListContent
import app.product.listing.SlideInFromEndTransition as productListEnterTransition
import app.product.listing.SlideOutToStartTransition as productListExitTransition
import app.product.listing.SlideInFromStartTransition as productListPopEnterTransition
import app.product.listing.SlideOutToEndTransition as productListPopExitTransition
import products.productsContent
import products.productsShowBottomBarArgument
import products.productsShowSearchBoxArgument
import profile.personalDetailsArgument
import receiverinfo.receiverInfoInputsArgument
import rewards.rewardsNavGraph
import search.searchContent
import settings.BiometricEnrollmentDialogScreen
import settings.ConfirmLogOutDialogScreen
import settings.ConfirmationDialogScreen
import settings.DeleteAddressDialogScreen
import settings.DeleteBankingCardDialogScreen
import settings.FavoriteAddressDialogScreen
import settings.FavoriteBankingCardDialogScreen
import settings.PasscodeActivationDialogScreen
import settings.PermissionsDialogScreen
import settings.addBankingCardWebViewContent
import settings.addressAddContent
import settings.addressEditContent
import settings.addressOptionsMenuContent
import settings.addressesContent
import settings.addressesPickerContent
import settings.bankingCardOptionsMenuContent
import settings.bankingCardsManagementContent
import settings.bankingCardsPickerContent
import settings.changePasswordContent
import settings.environmentContent
import settings.helpCenterContent
import settings.personalInformationContent
import settings.purchaseAndPaymentContent
import settings.removeAccountContent
import settings.securityContent
import settings.settingsScreenContent
import settings.settingsShowBottomBarArgument
import settings.termsAndConditionsContent
import settings.uiModeContent
import settings.updatePersonalInformationContent
import settings.uploadImageSelectMenuContent
import settings.webViewDebuggerContent
import bottomsheet.SingleInputNavArgsInitializer as singleInputArgument
//KO import support.supportNavGraph
import melvevia.melveViaArguments
import melvevia.melveViaContent
import topup.topupAmountArgument
import topup.topupPhoneNumberArgument
import topup.topupPriceBreakDownItemsArgument
import topup.topupTotalArgument
import vehicles.vehiclesNavGraph
import vin.carVinPdfContent
import vin.vinInputContent
import vin.vinSummaryContent
import destinations.pdfUrlArgument
import calnenia.CalneNiaNavArgument as calneNiaVinCodeArgument
import wallet.walletNavGraph

// Lines marked //KO (routes, feature graphs and their imports) are kept out of the build until
// the content lambdas and argument builders they name compile. README, "Files kept out of the build",
// says so too.
/**
 * Registers all destinations of the app's NavHost.
 */
object AppNavGraph : (NavGraphBuilder) -> Unit {

    /**
     * Because AppNavGraph has the type (NavGraphBuilder) -> Unit, it can be passed where a
     * NavGraphBuilder.() -> Unit builder is expected, since Kotlin lets those two function types
     * stand in for each other. The opt-in is required for accompanist's bottomSheet, which is
     * marked ExperimentalMaterialNavigationApi. A bottomSheet destination can only be shown when
     * the host's NavController carries accompanist's BottomSheetNavigator. Each run adds the full
     * set of destinations again, so the function is meant to be applied to a fresh builder.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // With the builder as receiver, composable, dialog, bottomSheet, navigation and the
        // feature graph extension functions all add to this one builder. That is why plain calls
        // such as browseNavGraph() and vehiclesNavGraph() below need no explicit receiver.
        with(navGraphBuilder) {
            // This destination declares no arguments, so the bare string Showcase is the whole
            // route. Its content comes from the import aliased as showcaseContent.
            composable(
                route = "Showcase",
                content = showcaseContent
            )
            // This is a nested graph. Navigating to the route onboarding opens whatever
            // destination onboardingNavGraph registers under exactly the startDestination string,
            // placeholders included. onboardingNavGraph is passed as a value, so it must be a
            // NavGraphBuilder lambda. If that string is renamed in either place and not the other,
            // the start destination no longer matches.
            navigation(
                startDestination = "OnboardingScreen?destination={destination},popUpToRoute={popUpToRoute}",
                route = "onboarding",
                builder = onboardingNavGraph
            )
            // Shown as a modal bottom sheet. Each navArgument name must equal the matching
            // {placeholder} in the route so the value a caller puts in the route reaches the
            // sheet. The imported builders set each argument's type and default.
            bottomSheet(
                route = "ConsentPopupScreen?contentData={contentData},contentTitle={contentTitle},version={version},modifiableLink={modifiableLink}",
                arguments = arrayListOf(
                    navArgument("contentData", contentDataArgument),
                    navArgument("contentTitle", contentTitleArgument),
                    navArgument("version", versionArgument),
                    navArgument("modifiableLink", modifiableLinkArgument)
                ),
                content = consentPopupContent
            )
            // settingsShowBottomBarArgument is not a placeholder in this route, so a caller cannot
            // set it through navigation. The screen only ever gets what that argument declares as
            // its default. The same pattern repeats on several settings routes below.
            composable(
                route = "SettingsScreen",
                arguments = listOf(settingsShowBottomBarArgument),
                content = settingsScreenContent
            )
            // Unlike the settings screens around it, this screen's showBottomBar is a real
            // placeholder with its own builder, so each navigation can choose it.
            composable(
                route = "PurchaseAndPaymentScreen?showBottomBar={showBottomBar}",
                arguments = arrayListOf(
                    navArgument("showBottomBar", purchaseAndPaymentShowBottomBarArgument)
                ),
                content = purchaseAndPaymentContent
            )
            // This route follows the SettingsScreen pattern exactly: no placeholders, and only the
            // shared settings bottom bar argument.
            composable(
                route = "UiModeScreen",
                arguments = listOf(settingsShowBottomBarArgument),
                content = uiModeContent
            )
            // This is the same fixed route with the default-only settings argument as the screens
            // above.
            composable(
                route = "PersonalInformationScreen",
                arguments = listOf(settingsShowBottomBarArgument),
                content = personalInformationContent
            )
            // The sheet's personalDetails value travels inside the route. Whatever the builder
            // declares as its type must therefore be something that can be written into a route
            // string and read back.
            bottomSheet(
                route = "UpdatePersonalInformationBottomScreen?personalDetails={personalDetails}",
                arguments = arrayListOf(
                    navArgument("personalDetails", personalDetailsArgument)
                ),
                content = updatePersonalInformationContent
            )
            // This dialog uses a trailing lambda rather than a content parameter. It passes both
            // the graph builder and the back stack entry to PermissionsDialogScreen, and the
            // screen reads type from the entry's arguments.
            dialog(
                route = "PermissionsDialogScreen?type={type}",
                arguments = arrayListOf(
                    navArgument("type", permissionTypeArgument)
                )
            ) { backStackEntry ->
                PermissionsDialogScreen(navGraphBuilder, backStackEntry)
            }
            // The two declared arguments and the shared settings argument are joined with +, which
            // gives a new list. Lookup is by name, so the order of the list does not matter.
            // isSelectAddress and selectedAddressId let a caller open the list in select mode with
            // an address preselected.
            composable(
                route = "AddressesScreen?isSelectAddress={isSelectAddress},selectedAddressId={selectedAddressId}",
                arguments = arrayListOf(
                    navArgument("isSelectAddress", isSelectAddressArgument),
                    navArgument("selectedAddressId", selectedAddressIdArgument)
                ) + listOf(settingsShowBottomBarArgument),
                content = addressesContent
            )
            // The edit screen gets its mode and the address id from the route. The settings bottom
            // bar argument is appended the same way as on AddressesScreen.
            composable(
                route = "AddressEditScreen?modeType={modeType},addressId={addressId}",
                arguments = arrayListOf(
                    navArgument("modeType", addressEditModeTypeArgument),
                    navArgument("addressId", addressEditAddressIdArgument)
                ) + listOf(settingsShowBottomBarArgument),
                content = addressEditContent
            )
            // The add sheet and the picker sheet below share one argument list,
            // AddressesNavConstants.navArguments. Any change to that list affects both routes,
            // even though this route only has a launchPoint placeholder.
            bottomSheet(
                route = "AddressAddScreen?launchPoint={launchPoint}",
                arguments = AddressesNavConstants.navArguments,
                content = addressAddContent
            )
            // This dialog is told through isMain whether the address in question is the main one.
            // The builder imported for favorite addresses defines its type.
            dialog(
                route = "FavoriteAddressDialogScreen?isMain={isMain}",
                arguments = arrayListOf(
                    navArgument("isMain", favoriteAddressIsMainArgument)
                )
            ) { backStackEntry ->
                FavoriteAddressDialogScreen(navGraphBuilder, backStackEntry)
            }
            // Here the address to delete is passed by id alone. Any further data the dialog needs
            // must be looked up from that id or reached through the builder and entry that are
            // passed in.
            dialog(
                route = "DeleteAddressDialogScreen?addressId={addressId}",
                arguments = arrayListOf(
                    navArgument("addressId", deleteAddressIdArgument)
                )
            ) { backStackEntry ->
                DeleteAddressDialogScreen(navGraphBuilder, backStackEntry)
            }
            // The options sheet takes the same isMain/addressId pair as the dialogs above, but
            // through its own builders. A caller can therefore open it with values of the same
            // type and hand them on to those dialogs.
            bottomSheet(
                route = "AddressOptionsMenuScreen?isMain={isMain},addressId={addressId}",
                arguments = arrayListOf(
                    navArgument("isMain", addressOptionsIsMainArgument),
                    navArgument("addressId", addressOptionsAddressIdArgument)
                ),
                content = addressOptionsMenuContent
            )
            // This is the picker that shares AddressesNavConstants.navArguments with
            // AddressAddScreen. Here both launchPoint and selectedAddressId are placeholders, so
            // both can be set per navigation.
            bottomSheet(
                route = "AddressesPickerScreen?launchPoint={launchPoint},selectedAddressId={selectedAddressId}",
                arguments = AddressesNavConstants.navArguments,
                content = addressesPickerContent
            )
            // Security, terms, password and help center all register the same fixed-route shape
            // with only the default-only settings argument.
            composable(
                route = "SecurityScreen",
                arguments = listOf(settingsShowBottomBarArgument),
                content = securityContent
            )
            // This fixed route has the same shape as SecurityScreen.
            composable(
                route = "TermsAndConditionsScreen",
                arguments = listOf(settingsShowBottomBarArgument),
                content = termsAndConditionsContent
            )
            // This fixed route has the same shape as SecurityScreen.
            composable(
                route = "ChangePasswordScreen",
                arguments = listOf(settingsShowBottomBarArgument),
                content = changePasswordContent
            )
            // This fixed route has the same shape as SecurityScreen.
            composable(
                route = "HelpCenterScreen",
                arguments = listOf(settingsShowBottomBarArgument),
                content = helpCenterContent
            )
            // Only launchPoint can be set here. Its builder is
            // bankingCardsManagementLaunchPointArgument, a different builder from the picker's and
            // the add sheet's launchPoint.
            composable(
                route = "GalviZaManagementScreen?launchPoint={launchPoint}",
                arguments = arrayListOf(
                    navArgument("launchPoint", bankingCardsManagementLaunchPointArgument)
                ),
                content = bankingCardsManagementContent
            )
            // The picker is given the current card id and the label for its primary action in the
            // route. Its launchPoint builder differs from the management screen's, so the two may
            // accept different values.
            bottomSheet(
                route = "GalviZaPickerScreen?launchPoint={launchPoint},selectedBankingCardId={selectedBankingCardId},primaryActionTitle={primaryActionTitle}",
                arguments = arrayListOf(
                    navArgument("launchPoint", bankingCardsPickerLaunchPointArgument),
                    navArgument("selectedBankingCardId", selectedBankingCardIdArgument),
                    navArgument("primaryActionTitle", primaryActionTitleArgument)
                ),
                content = bankingCardsPickerContent
            )
            // This sheet is the third banking card route with a launchPoint key. Each of the three
            // binds that key to its own builder.
            bottomSheet(
                route = "AddBankingCardWebViewScreen?launchPoint={launchPoint}",
                arguments = arrayListOf(
                    navArgument("launchPoint", addBankingCardLaunchPointArgument)
                ),
                content = addBankingCardWebViewContent
            )
            // This dialog mirrors FavoriteAddressDialogScreen for banking cards and uses its own
            // isMain builder.
            dialog(
                route = "FavoriteBankingCardDialogScreen?isMain={isMain}",
                arguments = arrayListOf(
                    navArgument("isMain", favoriteBankingCardIsMainArgument)
                )
            ) { backStackEntry ->
                FavoriteBankingCardDialogScreen(navGraphBuilder, backStackEntry)
            }
            // This dialog mirrors DeleteAddressDialogScreen for banking cards. The only input it
            // takes from the route is the card id.
            dialog(
                route = "DeleteBankingCardDialogScreen?bankingCardId={bankingCardId}",
                arguments = arrayListOf(
                    navArgument("bankingCardId", deleteBankingCardIdArgument)
                )
            ) { backStackEntry ->
                DeleteBankingCardDialogScreen(navGraphBuilder, backStackEntry)
            }
            // Biometric enrollment and passcode activation both use a type key, each bound to its
            // own builder, so a type value that is valid for one dialog is not thereby valid for
            // the other.
            dialog(
                route = "BiometricEnrollmentDialogScreen?type={type}",
                arguments = arrayListOf(
                    navArgument("type", biometricEnrollmentTypeArgument)
                )
            ) { backStackEntry ->
                BiometricEnrollmentDialogScreen(navGraphBuilder, backStackEntry)
            }
            // The activation type is read from the entry. Like the other dialogs here, it gets the
            // graph builder as its first argument.
            dialog(
                route = "PasscodeActivationDialogScreen?type={type}",
                arguments = arrayListOf(
                    navArgument("type", passcodeActivationTypeArgument)
                )
            ) { backStackEntry ->
                PasscodeActivationDialogScreen(navGraphBuilder, backStackEntry)
            }
            // This is the banking card counterpart of AddressOptionsMenuScreen, taking isMain and
            // bankingCardId.
            bottomSheet(
                route = "BankingCardOptionsMenuScreen?isMain={isMain},bankingCardId={bankingCardId}",
                arguments = arrayListOf(
                    navArgument("isMain", bankingCardOptionsIsMainArgument),
                    navArgument("bankingCardId", bankingCardOptionsBankingCardIdArgument)
                ),
                content = bankingCardOptionsMenuContent
            )
            // Unlike its settings neighbours, this route declares no arguments at all, so no
            // bottom bar argument is present in its entry.
            composable(
                route = "RemoveAccountScreen",
                content = removeAccountContent
            )
            // The route has no placeholders. The settings bottom bar argument is attached only as
            // a default-only argument, as on the settings screens.
            dialog(
                route = "ConfirmLogOutDialogScreen",
                arguments = listOf(settingsShowBottomBarArgument)
            ) { backStackEntry ->
                ConfirmLogOutDialogScreen(navGraphBuilder, backStackEntry)
            }
            // The argument list is built by calling uploadImageSelectMenuArguments(), so the list
            // is created when this line runs. It is expected to cover the isProfileImageAvailable
            // and selectMenuType placeholders.
            bottomSheet(
                route = "UploadImageSelectMenuScreen?isProfileImageAvailable={isProfileImageAvailable},selectMenuType={selectMenuType}",
                arguments = uploadImageSelectMenuArguments(),
                content = uploadImageSelectMenuContent
            )
            // This dialog has no route arguments, so the route string never varies and the dialog
            // gets nothing through its entry's arguments from navigation.
            dialog(
                route = "ConfirmationDialogScreen"
            ) { backStackEntry ->
                ConfirmationDialogScreen(navGraphBuilder, backStackEntry)
            }
            // This is a fixed screen with no arguments.
            composable(
                route = "EnvironmentScreen",
                content = environmentContent
            )
            // The route name FenviRiaScreen is bound to webViewDebuggerContent. Callers must
            // navigate by the route string, not by the content's name.
            composable(
                route = "FenviRiaScreen",
                content = webViewDebuggerContent
            )
            // This route has six placeholders, each bound to a builder from app.payment.summary.
            // The names paymentId, productId, title and productFilterCategory recur on
            // CheckoutOptionsScreen, but there they use other builders, so defaults and types are
            // set per route.
            composable(
                route = "PaymentSummaryScreen?title={title},productFilterCategory={productFilterCategory},images={images},productId={productId},paymentId={paymentId},payload={payload}",
                arguments = arrayListOf(
                    navArgument("title", paymentSummaryTitleArgument),
                    navArgument("productFilterCategory", paymentSummaryProductFilterCategoryArgument),
                    navArgument("images", paymentSummaryImagesArgument),
                    navArgument("productId", paymentSummaryProductIdArgument),
                    navArgument("paymentId", paymentSummaryPaymentIdArgument),
                    navArgument("payload", paymentSummaryPayloadArgument)
                ),
                content = paymentSummaryContent
            )
            // The arguments are imported from app.checkout.options under aliases. Keeping the
            // aliases distinct from the payment summary ones stops either route from silently
            // picking up the other's builders.
            composable(
                route = "CheckoutOptionsScreen?paymentId={paymentId},productId={productId},title={title},productFilterCategory={productFilterCategory},cardProcessingType={cardProcessingType},analyticsScreenName={analyticsScreenName}",
                arguments = arrayListOf(
                    navArgument("paymentId", checkoutOptionsPaymentIdArgument),
                    navArgument("productId", checkoutOptionsProductIdArgument),
                    navArgument("title", checkoutOptionsTitleArgument),
                    navArgument("productFilterCategory", checkoutOptionsProductFilterCategoryArgument),
                    navArgument("cardProcessingType", checkoutOptionsCardProcessingTypeArgument),
                    navArgument("analyticsScreenName", checkoutOptionsAnalyticsScreenNameArgument)
                ),
                content = checkoutOptionsContent
            )
            // Payment status takes the payment and request ids, the card processing type, a flag
            // for the secondary button and an analytics screen name. Each comes from a builder in
            // app.navigation.args, imported here under a payment-status-specific alias.
            composable(
                route = "PaymentStatusScreen?paymentId={paymentId},cardProcessingType={cardProcessingType},requestId={requestId},noSecondaryButton={noSecondaryButton},analyticsScreenName={analyticsScreenName}",
                arguments = arrayListOf(
                    navArgument("paymentId", paymentStatusPaymentIdArgument),
                    navArgument("cardProcessingType", paymentStatusCardProcessingTypeArgument),
                    navArgument("requestId", paymentStatusRequestIdArgument),
                    navArgument("noSecondaryButton", noSecondaryButtonArgument),
                    navArgument("analyticsScreenName", paymentStatusAnalyticsScreenNameArgument)
                ),
                content = paymentStatusContent
            )
            // previousRoute carries a route string as an argument. If that value contains route
            // syntax such as ? or {, it has to survive being embedded in this route.
            composable(
                route = "PaymentWebViewScreen?paymentId={paymentId},redirectUrl={redirectUrl},previousRoute={previousRoute}",
                arguments = arrayListOf(
                    navArgument("paymentId", paymentWebViewPaymentIdArgument),
                    navArgument("redirectUrl", paymentWebViewRedirectUrlArgument),
                    navArgument("previousRoute", paymentWebViewPreviousRouteArgument)
                ),
                content = paymentWebViewContent
            )
            // This dialog's only input is the title. Its builder comes from the outofstock module.
            dialog(
                route = "OutOfStockDialogScreen?title={title}",
                arguments = arrayListOf(
                    navArgument("title", outOfStockTitleArgument)
                )
            ) { backStackEntry ->
                OutOfStockDialogScreen(navGraphBuilder, backStackEntry)
            }
            // The ticket screen gets a title, a payment id, a web view URL and hasQueue.
            // webViewUrl uses a shared destinations builder rather than one scoped to this screen.
            composable(
                route = "PurchaseTicketScreen?title={title},paymentId={paymentId},webViewUrl={webViewUrl},hasQueue={hasQueue}",
                arguments = arrayListOf(
                    navArgument("title", purchaseTicketTitleArgument),
                    navArgument("paymentId", purchaseTicketPaymentIdArgument),
                    navArgument("webViewUrl", webViewUrlArgument),
                    navArgument("hasQueue", hasQueueArgument)
                ),
                content = purchaseTicketContent
            )
            // Both dismissOnBackPress and dismissOnClickOutside are false, so neither the back
            // button nor a tap outside closes this dialog. It stays until code pops it, presumably
            // using the route passed in. Its own route argument is named route and is read from
            // the entry by TimeoutDialogScreen.
            dialog(
                route = "TimeoutDialogScreen?route={route}",
                arguments = arrayListOf(
                    navArgument("route", timeoutRouteArgument)
                ),
                dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            ) { backStackEntry ->
                TimeoutDialogScreen(navGraphBuilder, backStackEntry)
            }
            // These four transitions apply only when entering or leaving Home. The enter and exit
            // transitions run on forward navigation, and the pop variants run when the back stack
            // is popped to or from this destination. Other destinations keep the NavHost defaults.
            composable(
                route = "Home",
                arguments = listOf(homeShowBottomBarArgument),
                enterTransition = homeEnterTransition,
                exitTransition = homeExitTransition,
                popEnterTransition = homePopEnterTransition,
                popExitTransition = homePopExitTransition,
                content = homeContent
            )
            // Payments is a fixed route. Its bottom bar argument comes from
            // payments.navigation.BottomBarArgs rather than a shared builder.
            composable(
                route = "Payments",
                arguments = listOf(paymentsShowBottomBarArgument),
                content = paymentsContent
            )
            // The five merchant keys are bound to builders from app.navigation.args, except
            // autoFocusOnSearch, which comes from destinations. A caller can open the list in a
            // mode, as search, within a category or group, and with focus on the search box.
            composable(
                route = "MerchantsScreen?mode={mode},isSearch={isSearch},merchantsCategoryId={merchantsCategoryId},groupId={groupId},autoFocusOnSearch={autoFocusOnSearch}",
                arguments = arrayListOf(
                    navArgument("mode", merchantsModeArgument),
                    navArgument("isSearch", merchantsIsSearchArgument),
                    navArgument("merchantsCategoryId", merchantsCategoryIdArgument),
                    navArgument("groupId", merchantsGroupIdArgument),
                    navArgument("autoFocusOnSearch", autoFocusOnSearchArgument)
                ),
                content = merchantsContent
            )
            // The placeholder isCreateTemplateFromMelsaRix is bound to the builder imported as
            // isCreateTemplateFromGroupsAndTemplatesArgument. Callers must use the route key, not
            // the alias name. The id, itemType, title and groupId placeholders select what the
            // payment screen shows.
            composable(
                route = "PaymentScreen?id={id},itemType={itemType},title={title},isCreateTemplate={isCreateTemplate},isCreateTemplateFromMelsaRix={isCreateTemplateFromMelsaRix},isCreateTemplateFromGroup={isCreateTemplateFromGroup},groupId={groupId}",
                arguments = arrayListOf(
                    navArgument("id", paymentScreenIdArgument),
                    navArgument("itemType", paymentScreenItemTypeArgument),
                    navArgument("title", paymentScreenTitleArgument),
                    navArgument("isCreateTemplate", isCreateTemplateArgument),
                    navArgument("isCreateTemplateFromMelsaRix", isCreateTemplateFromGroupsAndTemplatesArgument),
                    navArgument("isCreateTemplateFromGroup", isCreateTemplateFromGroupArgument),
                    navArgument("groupId", paymentScreenGroupIdArgument)
                ),
                content = paymentScreenContent
            )
            // This route and TopupConfirmationBottomScreen both have an amount key with different
            // builders. Argument names only need to be unique within one destination.
            composable(
                route = "FinalisePaymentScreen?title={title},serviceId={serviceId},requestId={requestId},step={step},amount={amount}",
                arguments = arrayListOf(
                    navArgument("title", finalisePaymentTitleArgument),
                    navArgument("serviceId", serviceIdArgument),
                    navArgument("requestId", finalisePaymentRequestIdArgument),
                    navArgument("step", stepArgument),
                    navArgument("amount", finalisePaymentAmountArgument)
                ),
                content = finalisePaymentContent
            )
            // The top-up sheet receives the phone number, the amount, the breakdown items and the
            // total through the route. Their builders come from the topup module.
            bottomSheet(
                route = "TopupConfirmationBottomScreen?phoneNumber={phoneNumber},amount={amount},priceBreakDownItems={priceBreakDownItems},total={total}",
                arguments = arrayListOf(
                    navArgument("phoneNumber", topupPhoneNumberArgument),
                    navArgument("amount", topupAmountArgument),
                    navArgument("priceBreakDownItems", topupPriceBreakDownItemsArgument),
                    navArgument("total", topupTotalArgument)
                ),
                content = topupConfirmationContent
            )
            // This dialog has six inputs, all from destinations builders. The dialog content reads
            // all of them through the entry passed to InfoDialogScreen.
            dialog(
                route = "InfoDialogScreen?type={type},title={title},description={description},isDescriptionList={isDescriptionList},hasScrollableDescription={hasScrollableDescription},hasTitle={hasTitle}",
                arguments = arrayListOf(
                    navArgument("type", infoDialogTypeArgument),
                    navArgument("title", infoDialogTitleArgument),
                    navArgument("description", infoDialogDescriptionArgument),
                    navArgument("isDescriptionList", isDescriptionListArgument),
                    navArgument("hasScrollableDescription", hasScrollableDescriptionArgument),
                    navArgument("hasTitle", hasTitleArgument)
                )
            ) { backStackEntry ->
                InfoDialogScreen(navGraphBuilder, backStackEntry)
            }
            // checkoutTitleArgument is the same EmptyDefaultStringNavArg builder that backs
            // selectedPaymentOptionIdArgument and selectedPaymentTypeArgument, so editing it
            // changes all three keys. The remaining six keys come from separate builders in
            // app.navigation.args.
            composable(
                route = "CheckoutScreen?title={title},paymentId={paymentId},cardProcessingType={cardProcessingType},isTemplatable={isTemplatable},requestId={requestId},timeoutTimestamp={timeoutTimestamp},analyticsScreenName={analyticsScreenName}",
                arguments = arrayListOf(
                    navArgument("title", checkoutTitleArgument),
                    navArgument("paymentId", checkoutPaymentIdArgument),
                    navArgument("cardProcessingType", checkoutCardProcessingTypeArgument),
                    navArgument("isTemplatable", isTemplatableArgument),
                    navArgument("requestId", checkoutRequestIdArgument),
                    navArgument("timeoutTimestamp", timeoutTimestampArgument),
                    navArgument("analyticsScreenName", checkoutAnalyticsScreenNameArgument)
                ),
                content = checkoutContent
            )
            // This sheet's single inputs argument carries all the receiver fields in one route
            // value. The builder's type determines how they are encoded.
            bottomSheet(
                route = "ReceiverInfoBottomSheet?inputs={inputs}",
                arguments = arrayListOf(
                    navArgument("inputs", receiverInfoInputsArgument)
                ),
                content = receiverInfoContent
            )
            // This sheet is similar, carrying one input through the builder imported as
            // singleInputArgument.
            bottomSheet(
                route = "SingleInputBottomSheet?input={input}",
                arguments = arrayListOf(
                    navArgument("input", singleInputArgument)
                ),
                content = singleInputContent
            )
            // The delivery date picker gets its title, subtitle and selectable items from builders
            // in the deliverydate module.
            bottomSheet(
                route = "DeliveryDatePicker?title={title},subtitle={subtitle},deliveryDateItems={deliveryDateItems}",
                arguments = arrayListOf(
                    navArgument("title", deliveryDateTitleArgument),
                    navArgument("subtitle", deliveryDateSubtitleArgument),
                    navArgument("deliveryDateItems", deliveryDateItemsArgument)
                ),
                content = deliveryDatePickerContent
            )
            // selectedPaymentOptionId and selectedPaymentType share one builder.
            // selectFavoriteByDefault shares FalseBooleanArgument with
            // productsAutoFocusSearchArgument and searchAutoFocusSearchArgument, so changing
            // either builder changes several routes.
            bottomSheet(
                route = "PaymentOptionPicker?selectedPaymentOptionId={selectedPaymentOptionId},selectedPaymentType={selectedPaymentType},selectFavoriteByDefault={selectFavoriteByDefault}",
                arguments = arrayListOf(
                    navArgument("selectedPaymentOptionId", selectedPaymentOptionIdArgument),
                    navArgument("selectedPaymentType", selectedPaymentTypeArgument),
                    navArgument("selectFavoriteByDefault", selectFavoriteByDefaultArgument)
                ),
                content = paymentOptionPickerContent
            )
            // This dialog takes its content as a parameter rather than as a trailing lambda. With
            // no arguments, it always opens the same way.
            dialog(
                route = "InternetConnectionDialogScreen",
                content = internetConnectionDialogContent
            )
            // This is an argument-free dialog that hands the builder and entry to
            // SettingsNoticeDialogScreen.
            dialog(
                route = "SettingsNoticeDialogScreen"
            ) { backStackEntry ->
                SettingsNoticeDialogScreen(navGraphBuilder, backStackEntry)
            }
            // Both arguments are default-only here because the route has no placeholders. A caller
            // who wants a different search box or bottom bar state has to use ProductsScreen
            // below, where they are placeholders.
            composable(
                route = "Products",
                arguments = listOf(productsShowBottomBarArgument, productsShowSearchBoxArgument),
                content = productsContent
            )
            // Registration order matters only when routes are equal. Of two destinations with the
            // same route string, the one added later is kept.
//KO             ProductDetailsScreenSpec.productDetailsRoute()
            composable(
                route = "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}",
                arguments = arrayListOf(
                    navArgument("productId", productDetailsProductIdArgument),
                    navArgument("productTitle", productTitleArgument),
                    navArgument("displayShareButton", displayShareButtonArgument),
                    navArgument("mode", productDetailsModeArgument)
                ),
                content = productDetailsContent
            )
            // The same ordering rule applies here: if this adds a destination whose route equals
            // the ProductsScreen route below, the registration below is the one kept.
//KO             ProductsScreenSpec.productsRoute()
            // Here showSearchBox and showBottomBar are placeholders, so each navigation can set
            // them. The four transitions override the NavHost defaults only when moving to and
            // from this destination.
            composable(
                route = "ProductsScreen?displayName={displayName},filterWrapper={filterWrapper},categoryId={categoryId},sectionId={sectionId},vendorId={vendorId},displayBackButton={displayBackButton},destination={destination},itemRatio={itemRatio},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}",
                arguments = arrayListOf(
                    navArgument("displayName", displayNameArgument),
                    navArgument("filterWrapper", filterWrapperArgument),
                    navArgument("categoryId", categoryIdArgument),
                    navArgument("sectionId", sectionIdArgument),
                    navArgument("vendorId", vendorIdArgument),
                    navArgument("displayBackButton", displayBackButtonArgument),
                    navArgument("destination", productsDestinationArgument),
                    navArgument("itemRatio", itemRatioArgument),
                    navArgument("showSearchBox", productsScreenShowSearchBoxArgument),
                    navArgument("showBottomBar", productsScreenShowBottomBarArgument),
                    navArgument("autoFocusSearch", productsAutoFocusSearchArgument)
                ),
                enterTransition = productListEnterTransition,
                exitTransition = productListExitTransition,
                popEnterTransition = productListPopEnterTransition,
                popExitTransition = productListPopExitTransition,
                content = productListContent
            )
            // The passcode screen's only input is passcodeType. Its builder defines which values
            // it accepts.
            composable(
                route = "PasscodeScreen?passcodeType={passcodeType}",
                arguments = arrayListOf(
                    navArgument("passcodeType", passcodeTypeArgument)
                ),
                content = passcodeContent
            )
            // showSearchBox and showBottomBar both use the TrueBooleanArgument builder, and
            // autoFocusSearch uses FalseBooleanArgument. The same builders back the matching
            // ProductsScreen keys.
            composable(
                route = "SearchScreen?feature={feature},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}",
                arguments = arrayListOf(
                    navArgument("feature", searchFeatureArgument),
                    navArgument("showSearchBox", searchShowSearchBoxArgument),
                    navArgument("showBottomBar", searchShowBottomBarArgument),
                    navArgument("autoFocusSearch", searchAutoFocusSearchArgument)
                ),
                content = searchContent
            )
            // Prepending an empty, explicitly typed list makes each + below produce a
            // List<NamedNavArgument>, whether the feature side supplies a single argument or a
            // collection. It adds no elements.
            val noArguments = emptyList<NamedNavArgument>()
            // Filter data travels as the single args placeholder. Its encoding is defined by
            // filterArguments and filterContent, so those two have to change together.
            composable(
                route = "FilterScreen?args={args}",
                arguments = noArguments + filterArguments,
                content = filterContent
            )
            // The filter details screen uses the same single args pattern, with its arguments and
            // content taken from app.filter.details2.
            composable(
                route = "FilterDetailsScreen?args={args}",
                arguments = noArguments + filterDetailsArguments,
                content = filterDetailsContent
            )
            // The filter sheet uses the same pattern again, shown as a bottom sheet. Its arguments
            // and content come from app.filter.sheet.
            bottomSheet(
                route = "FilterBottomSheetScreen?args={args}",
                arguments = noArguments + filterSheetArguments,
                content = filterSheetContent
            )
            // The browse feature adds its destinations here, between the filter routes and
            // ReceiptViewScreen. If any of its routes equals one registered later, the later
            // registration replaces it.
            browseNavGraph()
            // The receipt viewer takes eight inputs, including a URL, a file extension and an id.
            // Each has its own destinations builder, so a caller can show a receipt by URL or by
            // id under different modes.
            composable(
                route = "ReceiptViewScreen?mode={mode},url={url},type={type},extension={extension},id={id},toolbarTitle={toolbarTitle},paymentId={paymentId},showBottomBar={showBottomBar}",
                arguments = arrayListOf(
                    navArgument("mode", receiptModeArgument),
                    navArgument("url", receiptUrlArgument),
                    navArgument("type", receiptTypeArgument),
                    navArgument("extension", receiptExtensionArgument),
                    navArgument("id", receiptIdArgument),
                    navArgument("toolbarTitle", receiptToolbarTitleArgument),
                    navArgument("paymentId", receiptPaymentIdArgument),
                    navArgument("showBottomBar", receiptShowBottomBarArgument)
                ),
                content = receiptViewContent
            )
            // This route takes its arguments from the orders module's ordersShowBottomBarArgument
            // list entry.
            composable(
                route = "PurchaseOrderStatusScreen?title={title},description={description},imageUrl={imageUrl}",
                arguments = listOf(ordersShowBottomBarArgument),
                content = purchaseOrderStatusContent
            )
            // Although the composable's name says sheet, it is registered as a dialog destination,
            // so it is shown in a dialog window, not as a bottom sheet.
            dialog(
                route = "DownloadFilePermissionsDialogScreen"
            ) { backStackEntry ->
                DownloadFilePermissionsSheetScreen(navGraphBuilder, backStackEntry)
            }
            // The cancel confirmation takes no route arguments. The order it relates to must reach
            // it through the builder or entry passed in.
            dialog(
                route = "CancelOrderDialogScreen"
            ) { backStackEntry ->
                CancelOrderConfirmationDialog(navGraphBuilder, backStackEntry)
            }
            // Order details are loaded from orderId alone.
            composable(
                route = "OrderDetailsScreen?orderId={orderId}",
                arguments = arrayListOf(
                    navArgument("orderId", orderIdArgument)
                ),
                content = orderDetailsContent
            )
            // The current filters are passed into the sheet as one route value, typed by
            // orderHistoryFiltersArgument.
            bottomSheet(
                route = "OrderHistoryFilterScreen?filters={filters}",
                arguments = arrayListOf(
                    navArgument("filters", orderHistoryFiltersArgument)
                ),
                content = orderHistoryFilterContent
            )
            // The same dialog serves both ends of a date range. isSelectingMinDate tells it which
            // bound is being picked, and selectedDate provides the starting value.
            dialog(
                route = "DateSelectDialog?selectedDate={selectedDate},isSelectingMinDate={isSelectingMinDate}",
                arguments = arrayListOf(
                    navArgument("selectedDate", selectedDateArgument),
                    navArgument("isSelectingMinDate", isSelectingMinDateArgument)
                )
            ) { backStackEntry ->
                DateSelectDialog(navGraphBuilder, backStackEntry)
            }
            // The permissions screen is shown as a bottom sheet. It gets its content description
            // from one permissionsContent argument.
            bottomSheet(
                route = "PermissionsScreen?permissionsContent={permissionsContent}",
                arguments = arrayListOf(
                    navArgument("permissionsContent", permissionsContentArgument)
                ),
                content = permissionsScreenContent
            )
            // This is called on the with-receiver like the feature graph functions and needs no
            // import. Its routes are added between PermissionsScreen and Cart.
            registerIntroChainRoutes() // the start's intro chain: maintenance, first-run welcome, intro, force update, biometrics set-up
            // Cart is a fixed route with a bottom bar argument from the cart module.
            composable(
                route = "Cart",
                arguments = listOf(cartShowBottomBarArgument),
                content = cartContent
            )
            // productAmount is passed to the dialog so it can show how many items would be
            // removed. It is read from the entry by DeleteMultipleCartItemsDialog.
            dialog(
                route = "DeleteMultipleCartItemsAlertDialogScreen?productAmount={productAmount}",
                arguments = arrayListOf(
                    navArgument("productAmount", productAmountArgument)
                )
            ) { backStackEntry ->
                DeleteMultipleCartItemsDialog(navGraphBuilder, backStackEntry)
            }
            // The vehicles graph registers into this builder at this point. Its routes must stay
            // distinct from MelveViaScreen and the VIN routes that follow.
            vehiclesNavGraph()
            // This runs after vehiclesNavGraph and before MelveViaScreen, so by the ordering rule
            // noted above, a route equal to one of these replaces it.
            registerPublicServicesRoutesInBuild() // the public-service routes whose screens are in the build (no graph of the tree registers them)
            // This follows the same single "args" pattern as the filter routes, so
            // melveViaArguments must declare "args".
            composable(
                route = "MelveViaScreen?args={args}",
                arguments = noArguments + melveViaArguments,
                content = melveViaContent
            )
            // The CalneNia route is shown by vinSummaryContent and takes its vinCode through
            // calnenia's own builder. The VIN input screen below has the same key name but a
            // different builder.
            composable(
                route = "CalneNiaScreen?vinCode={vinCode}",
                arguments = arrayListOf(
                    navArgument("vinCode", calneNiaVinCodeArgument)
                ),
                content = vinSummaryContent
            )
            // VinInputScreen can be opened with a vinCode already filled in. That value goes
            // through vinInputVinCodeArgument.
            composable(
                route = "VinInputScreen?vinCode={vinCode}",
                arguments = arrayListOf(
                    navArgument("vinCode", vinInputVinCodeArgument)
                ),
                content = vinInputContent
            )
            // The car VIN PDF is opened from a URL in a bottom sheet. pdfUrl carries a URL inside
            // the route.
            bottomSheet(
                route = "CarVinPDFScreen?pdfUrl={pdfUrl}",
                arguments = arrayListOf(
                    navArgument("pdfUrl", pdfUrlArgument)
                ),
                content = carVinPdfContent
            )
            // Hub is a fixed route whose only argument is its bottom bar argument.
            composable(
                route = "Hub",
                arguments = listOf(hubShowBottomBarArgument),
                content = hubContent
            )
            // The wallet and rewards graphs are added last. Any of their routes that equals an
            // earlier one replaces the earlier destination.
            walletNavGraph()
//KO             notificationsNavGraph()
            rewardsNavGraph()
//KO             supportNavGraph()
        }
    }
}
