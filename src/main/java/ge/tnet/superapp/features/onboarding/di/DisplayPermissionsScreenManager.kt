/*
 * Intercepts dispatched actions and decides when to open the permissions screen, which it does by
 * dispatching a NavigateAction whose route carries a JSON snapshot of the notification, passcode
 * and biometric state. The instance registers itself on construction, and onAction then sends each
 * permission action or destination change to a display helper. Each helper runs its own gate
 * before calling the shared navigation method. The gates check login state, the PermissionChecker
 * result, or a day window around the last prompt date. A one-shot flag limits the login-driven
 * path to one display until SetPermissionDisplayStatus re-arms it.
 */
package ge.tnet.superapp.features.onboarding.di

import app.navigation.encodeUrlArgument
import android.content.Context
import androidx.annotation.Keep
import app.biometrics.BiometricAvailability
import app.navigation.actions2.DestinationChangedAction
import app.notification.permissions.NotificationPermissionContent
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import dates.DateFormatter
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsContentModel
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import gson.bundle.GsonBundle
import galvevan.GalveVan
import preferences.AppPreferences
import java.util.Date
import permissions.PermissionChecker
import auth.token.TokenHolder
@Keep
class DisplayPermissionsScreenManager(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val actionDispatcher: ActionDispatcher,
    private val biometricSettings: BiometricAvailability,
    private val tokenHolder: TokenHolder
) : ActionDispatcherInterceptor {

    override val actionDispatcherInterceptorId: String
        get() = DisplayPermissionsScreenManager::class.java.simpleName

    /**
     * Compared by exact string equality with DestinationChangedAction.route, so the templated
     * entries must match the registered route pattern, placeholders and parameter order included;
     * a renamed or reordered argument silently stops the screen from showing there.
     */
    private val routeAllowList = listOf(
        "Home",
        "Products",
        "Payments",
        "Hub",
        "ProductsScreen?displayName={displayName},filterWrapper={filterWrapper},categoryId={categoryId},sectionId={sectionId},vendorId={vendorId},displayBackButton={displayBackButton},destination={destination},itemRatio={itemRatio},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}",
        "SearchScreen?feature={feature},showSearchBox={showSearchBox},showBottomBar={showBottomBar},autoFocusSearch={autoFocusSearch}",
        "RailwaySubscriptionsScreen",
        "RailwayCalendarScreen?args={args}"
    )

    /**
     * Starts true and is cleared by displayPermissionsContent on its first display; only
     * SetPermissionDisplayStatus sets it back, and the other display paths ignore it.
     */
    private var needsToDisplayPermissions: Boolean = true

    init {
        // Registering here means onAction receives actions as soon as the instance exists.
        actionDispatcher.register(this)
    }

    private fun displayGlobalNotificationPermissionContent(
        launchPoint: PermissionsLaunchPoint
    ) {
        // This gate has no date window and no login check, only a not-granted PermissionChecker
        // result, and it is the only path that forwards a caller-supplied launch point.
        if (shouldDisplayPermissionsScreen()) {
            navigateToPermissionsScreen(
                launchPoint,
                displayNotification = true
            )
        }
    }

    private fun displayGuestModeNotificationContent() {
        if (shouldDisplayPermissionsScreenForGuestMode()) {
            navigateToPermissionsScreen(
                displayNotification = true
            )
        }
    }

    private fun displayNotificationPermissionContent() {
        if (shouldDisplayNotificationPermissionScreen()) {
            navigateToPermissionsScreen()
        }
    }

    private fun displayPermissionsContent() {
        // The flag is flipped before navigating, so a second trigger arriving before
        // SetPermissionDisplayStatus is ignored even while the user stays logged in.
        if (appPreferences.isLoggedIn() && needsToDisplayPermissions) {
            needsToDisplayPermissions = false
            navigateToPermissionsScreen()
        }
    }

    private fun navigateToPermissionsScreen(
        launchPoint: PermissionsLaunchPoint = PermissionsLaunchPoint.DEFAULT,
        displayNotification: Boolean = false
    ) {
        // Every status is read at call time, so the model reflects the values at the moment the
        // screen is requested.
        val permissionsContentModel = PermissionsContentModel(
            launchPoint = launchPoint,
            displayNotificationPermissionContent = displayNotification,
            isFingerprintAvailable = biometricSettings.isBiometricAvailable(),
            isPasscodeActive = appPreferences.isPasscodeEnabled(),
            isFingerPrintActive = appPreferences.isFingerprintEnabled(),
            isNotificationActive = PermissionChecker(context).isGranted()
        )

        val jsonString = GsonBundle.gson.toJson(permissionsContentModel)
        // The JSON is encoded before being appended as the permissionsContent argument;
        // PermissionsScreenViewModel reads the same key from its SavedStateHandle, so renaming
        // either side breaks the hand-off.
        val encodedJsonString = jsonString.encodeUrlArgument()
        val navigationDestination = "PermissionsScreen?permissionsContent=$encodedJsonString"

        val navigateAction = NavigateAction(navigationDestination)
        actionDispatcher.dispatch(navigateAction)
    }


    private fun shouldDisplayNotificationPermissionScreen(): Boolean {
        val lastTimePermissionPromptShown = appPreferences.getLastPermissionsPromptDate()
        // Window is 1 * 2 = 2 days; it passes now, that window and the stored last-prompt date to
        // DateFormatter.isWithinDays, and also requires that PermissionChecker reports not
        // granted.
        return DateFormatter.isWithinDays(Date(), DISPLAY_PERMISSIONS_SCREEN_TIME_RANGE * 2, lastTimePermissionPromptShown) && !PermissionChecker(context).isGranted()
    }

    private fun shouldDisplayPermissionsScreen() = !PermissionChecker(context).isGranted()

    private fun shouldDisplayPermissionsScreenForGuestMode(): Boolean {
        val lastTimePermissionPromptShown = appPreferences.getLastPermissionsPromptDate()
        // The same check with a window of 1 * 4 = 4 days, plus a logged-out (guest) requirement.
        return DateFormatter.isWithinDays(Date(), DISPLAY_PERMISSIONS_SCREEN_TIME_RANGE * 4, lastTimePermissionPromptShown) && !appPreferences.isLoggedIn() && !PermissionChecker(context).isGranted()
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is NotificationPermissionContent.DisplayPermissionsContent -> {
                // Only destinations listed in GalveVan.tabs trigger the screen. Other destinations
                // are ignored.
                if (action.destination in GalveVan.tabs) {
                    displayPermissionsContent()
                }
            }

            is NotificationPermissionContent.DisplayGuestModeNotificationContent -> displayGuestModeNotificationContent()

            is NotificationPermissionContent.DisplayNotificationPermissionContent -> displayNotificationPermissionContent()

            is NotificationPermissionContent.NavigateToPermissionsScreen -> navigateToPermissionsScreen()

            is NotificationPermissionContent.SetPermissionDisplayStatus -> {
                needsToDisplayPermissions = true
                // Re-arms the one-shot flag and returns null instead of the action, the only
                // branch in onAction that does so.
                return null
            }

            is DestinationChangedAction -> {
                // Login here is judged by an access token being present, while
                // displayPermissionsContent separately checks appPreferences.isLoggedIn, so both
                // must hold for the screen to open.
                val isUserLoggedIn = tokenHolder.getAccessToken(true) != null
                val shouldDisplayPermissions = action.route in routeAllowList

                // One extra case outside the allow list: reaching the product details route from
                // the payment status route, both matched as full templated strings.
                val isPaymentStatusScreenConfirmation = action.route ==
                    "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}" &&
                    action.startingPoint ==
                    "PaymentStatusScreen?paymentId={paymentId},cardProcessingType={cardProcessingType},requestId={requestId},noSecondaryButton={noSecondaryButton},analyticsScreenName={analyticsScreenName}"


                if (isUserLoggedIn && (shouldDisplayPermissions || isPaymentStatusScreenConfirmation)) {
                    displayPermissionsContent()
                }
            }

            is NotificationPermissionContent.DisplayGlobalNotificationPermissionContent -> {
                displayGlobalNotificationPermissionContent(action.launchPoint)
            }

            else -> Unit
        }
        return action
    }

    companion object {
        /**
         * Base unit in days for the prompt windows: doubled for the notification check and
         * multiplied by 4 for guest mode.
         */
        private const val DISPLAY_PERMISSIONS_SCREEN_TIME_RANGE = 1
    }
}
