/*
 * Holds a fixed catalogue of sample navigation targets grouped by flow. Each entry pairs a label
 * with a NavigateAction whose route string is either made by a screen's own route builder or
 * written out by hand. Each group's list opens with the Back entry, so the menu can always return
 * to the top level from inside a group. Only screenGroups is visible outside; the route builders
 * and paymentSummaryRoute all run while the object initializes, so an exception from any of them
 * surfaces on the first access to NavigationScreens.
 */
package app.navigation

import app.navigation.encodeUrlArgument
import app.checkout.options.route as createRoute
import app.navigation.args.OtpScreenRoutes
import app.navigation.args.PaymentStatusScreenRoute
import app.navigation.args.SignInScreenDefaults
import app.navigation.args.SignInScreenRoutes.buildSignInRoute
import app.navigation3.ProfileDefaults
import app.navigation3.ProfileRegistrationRoutes
import app.navigation3.profileRegistrationRoute
import app.payment.summary.PaymentSummaryOptionsPayload
import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute as buildSuccessRoute
import app.ui.action2.NavigateAction
import gson.bundle.GsonBundle
import passwordcreation.PasswordCreationDefaultsHolder
import passwordcreation.buildRoute
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender

/**
 * Kotlin initializes object properties from top to bottom, so every group list must stay declared
 * above screenGroups; moved below it, a list would still be null when screenGroups is built.
 */
internal object NavigationScreens {

    /**
     * Receiver for buildSignInRoute, which takes a single identifier string; the entries pass both
     * e-mail-style and digit-only identifiers.
     */
    private val signInDefaults = SignInScreenDefaults.Defaults
    /**
     * Receiver for the password-creation buildRoute; the entries vary the demo password, its
     * confirmation, checkInitially and flowType between calls.
     */
    private val passwordCreationDefaults = PasswordCreationDefaultsHolder.PasswordCreationDefaults
    private val profileDefaults = ProfileDefaults.ProfileDefaultValues
    /**
     * Receiver for the success route builder, which is imported under the alias buildSuccessRoute
     * so its call sites stay distinct from the password-creation buildRoute.
     */
    private val successScreenDefaults = SuccessScreenArgs.Defaults

    /**
     * Builds the payment summary route by hand: a fixed prefix, then six key=value pairs joined by
     * commas rather than ampersands, each value passed through encodeUrlArgument. The list and
     * payload values are serialized to JSON with the shared Gson instance before encoding; for
     * example, the empty images list becomes the text [] and is then encoded.
     */
    private fun paymentSummaryRoute(): String {
        val images = arrayListOf<String>()
        // The summary starts with no options chosen, so Gson writes chooseOptions as an empty
        // array inside the payload object.
        val initialPayload = PaymentSummaryOptionsPayload(chooseOptions = emptyList())

        // The title is a fixed literal, while productFilterCategory, productId and paymentId are
        // empty strings that are encoded like the other values.
        return "PaymentSummaryScreen?" +
                "title=${"title".encodeUrlArgument()}," +
                "productFilterCategory=${"".encodeUrlArgument()}," +
                "images=${GsonBundle.gson.toJson(images).encodeUrlArgument()}," +
                "productId=${"".encodeUrlArgument()}," +
                "paymentId=${"".encodeUrlArgument()}," +
                "payload=${GsonBundle.gson.toJson(initialPayload).encodeUrlArgument()}"
    }

    /**
     * Sample name reused as the username in registration, authorization and success routes.
     */
    private const val TEST_FIRST_NAME = "ტესტო"
    /**
     * Sample e-mail passed to the OTP, password-creation and profile-registration routes of the
     * registration and authorization groups.
     */
    private const val TEST_EMAIL = "test.user@mail.example"

    /**
     * Registration entries include a sign-in route, OTP routes with the REGISTRATION flow and
     * different identifiers (one of them empty), and password-creation routes with matching
     * passwords checked off or on or with a mismatched pair. Profile routes differ only in phone
     * number, and a success route points at Home. Flow types and genders are passed as enum
     * ordinals, so reordering the FlowType or Gender constants silently changes what these routes
     * carry. List order is display order, not title order: Registration / 9 is shown before
     * Registration / 02.
     */
    private val registrationScreens = listOf<NavigationItem>(
        NavigationItem.Back,
        NavigationItem.Screen(
            "onboarding / merge 19",
            NavigateAction(
                signInDefaults.buildSignInRoute(
                    "second.user@mail.example"
                )
            )
        ),
        NavigationItem.Screen(
            "Registration / 01",
            NavigateAction(OtpScreenRoutes.buildOtpRoute(FlowType.REGISTRATION.ordinal, ""))
        ),
        NavigationItem.Screen(
            "Registration / 6",
            NavigateAction(
                OtpScreenRoutes.buildOtpRoute(
                    flowType = FlowType.REGISTRATION.ordinal,
                    userIdentifier = "test.user@mail"
                )
            )
        ),
        NavigationItem.Screen(
            "Registration / 7",
            NavigateAction(
                OtpScreenRoutes.buildOtpRoute(
                    flowType = FlowType.REGISTRATION.ordinal,
                    userIdentifier = "third.user@mail.example"
                )
            )
        ),
        NavigationItem.Screen(
            "Registration / 10",
            NavigateAction(
                OtpScreenRoutes.buildOtpRoute(
                    flowType = FlowType.REGISTRATION.ordinal,
                    userIdentifier = TEST_EMAIL
                )
            )
        ),

        NavigationItem.Screen(
            "Registration / 9",
            NavigateAction(
                passwordCreationDefaults.buildRoute(
                    demoPassword = "asdqe",
                    demoConfirmPassword = "asdqe",
                    checkInitially = false,
                    email = TEST_EMAIL
                )
            )
        ),

        NavigationItem.Screen(
            "Registration / 02",
            NavigateAction(
                passwordCreationDefaults.buildRoute(
                    demoPassword = "asdqe",
                    demoConfirmPassword = "asdqe",
                    checkInitially = true,
                    email = TEST_EMAIL
                )
            )
        ),
        NavigationItem.Screen(
            "Registration / 8",
            NavigateAction(
                passwordCreationDefaults.buildRoute(
                    demoPassword = "asdqe123",
                    demoConfirmPassword = "asdqe",
                    checkInitially = true,
                    email = TEST_EMAIL
                )
            )
        ),

        NavigationItem.Screen(
            "Registration / 03",
            NavigateAction(
                ProfileRegistrationRoutes.profileRegistrationRoute(
                    phoneNumber = "*********",
                    username = TEST_FIRST_NAME,
                    selectedDate = 0L,
                    gender = Gender.male.ordinal,
                    flowType = FlowType.REGISTRATION.ordinal,
                    email = TEST_EMAIL,
                    password = ".asdASD1",
                    passwordRepeat = ".asdASD1"
                )
            )
        ),

        NavigationItem.Screen(
            "Registration / 13",
            NavigateAction(
                ProfileRegistrationRoutes.profileRegistrationRoute(
                    phoneNumber = "500000002",
                    username = TEST_FIRST_NAME,
                    selectedDate = 0L,
                    gender = Gender.male.ordinal,
                    flowType = FlowType.REGISTRATION.ordinal,
                    email = TEST_EMAIL,
                    password = ".asdASD1",
                    passwordRepeat = ".asdASD1"
                )
            )
        ),

        NavigationItem.Screen(
            "Registration / 05",
            NavigateAction(
                successScreenDefaults.buildSuccessRoute(
                    destination = "Home",
                    username = TEST_FIRST_NAME,
                )
            )
        ),
    )

    /**
     * Authorization entries use the AUTH flow ordinal: sign-in routes with digit-only and
     * e-mail-style identifiers, and profile routes that leave phoneNumber to the builder's
     * default, two of them with female gender and one with no gender argument. Titles need not be
     * unique; onboarding / merge 19 appears here and in the registration group with a different
     * identifier.
     */
    private val authorizationScreens = listOf<NavigationItem>(
        NavigationItem.Back,
        NavigationItem.Screen(
            "onboarding / merge 01",
            NavigateAction(
                signInDefaults.buildSignInRoute(
                    "500000001"
                )
            )
        ),

        NavigationItem.Screen(
            "onboarding / merge 07",
            NavigateAction(
                ProfileRegistrationRoutes.profileRegistrationRoute(
                    username = TEST_FIRST_NAME,
                    selectedDate = 0L,
                    flowType = FlowType.AUTH.ordinal,
                    email = TEST_EMAIL,
                    password = ".asdASD1",
                    passwordRepeat = ".asdASD1",
                )
            )
        ),
        NavigationItem.Screen(
            "onboarding / merge 08",
            NavigateAction(
                signInDefaults.buildSignInRoute(
                    "third.user@mail.example",
                )
            )
        ),
        NavigationItem.Screen(
            "onboarding / merge 19",
            NavigateAction(
                signInDefaults.buildSignInRoute(
                    "555555554",
                )
            )
        ),
        NavigationItem.Screen(
            "onboarding / merge 18",
            NavigateAction(
                signInDefaults.buildSignInRoute(
                    "short.user@mail.example",
                )
            )
        ),

        NavigationItem.Screen(
            "onboarding / merge 12",
            NavigateAction(
                ProfileRegistrationRoutes.profileRegistrationRoute(
                    username = TEST_FIRST_NAME,
                    selectedDate = 0L,
                    gender = Gender.female.ordinal,
                    flowType = FlowType.AUTH.ordinal,
                    email = TEST_EMAIL,
                    password = ".asdASD1",
                    passwordRepeat = ".asdASD1",
                )
            )
        ),

        NavigationItem.Screen(
            "onboarding / merge 11",
            NavigateAction(
                ProfileRegistrationRoutes.profileRegistrationRoute(
                    username = TEST_FIRST_NAME,
                    selectedDate = 0L,
                    gender = Gender.female.ordinal,
                    flowType = FlowType.AUTH.ordinal,
                    email = TEST_EMAIL,
                    password = ".asdASD1",
                    passwordRepeat = ".asdASD1"
                )
            )
        ),

        )

    /**
     * The single entry opens password creation with the PASSWORD_RESET flow ordinal and
     * checkInitially false, and leaves the demo password arguments to the builder's defaults.
     */
    private val passwordResetScreens = listOf<NavigationItem>(
        NavigationItem.Back,

        NavigationItem.Screen(
            "recovery / 4",
            NavigateAction(
                /* route = */ passwordCreationDefaults.buildRoute(
                checkInitially = false,
                flowType = FlowType.PASSWORD_RESET.ordinal,
                email = "reset.user@mail.example"
            )
            )
        ),
    )

    /**
     * Both entries build success routes to Home. The first passes the PASSWORD_RESET ordinal
     * together with a username; the second passes MAIL_ACTIVATION and no username, so the
     * builder's default username applies.
     */
    private val mailActivationScreens = listOf<NavigationItem>(
        NavigationItem.Back,
        NavigationItem.Screen(
            "mail activation / 4",
            NavigateAction(
                successScreenDefaults.buildSuccessRoute(
                    destination = "Home",
                    username = "ტესტი",
                    flowType = FlowType.PASSWORD_RESET.ordinal
                )
            )
        ),
        NavigationItem.Screen(
            "mail activation / 03",
            NavigateAction(
                successScreenDefaults.buildSuccessRoute(
                    destination = "Home",
                    flowType = FlowType.MAIL_ACTIVATION.ordinal,
                )
            )
        ),
    )

    /**
     * The destination is a bare route name with no arguments, unlike the builder-made routes of
     * the registration groups.
     */
    private val dashboardScreens = listOf<NavigationItem>(
        NavigationItem.Back,
        NavigationItem.Screen(
            "Dashboard",
            NavigateAction("DashboardScreen")
        ),
    )

    /**
     * Three argument-free destinations, each given as a literal route name.
     */
    private val settingsScreens = listOf<NavigationItem>(
        NavigationItem.Back,
        NavigationItem.Screen(
            "Settings",
            NavigateAction("SettingsScreen")
        ),

        NavigationItem.Screen(
            "Dark Mode",
            NavigateAction("UiModeScreen")
        ),

        NavigationItem.Screen(
            "Environment",
            NavigateAction("EnvironmentScreen")
        ),
    )

    /**
     * Error and connectivity screens by literal name, plus a payment status route built with a
     * fixed payment id. Unlike the flow types elsewhere, its processing type is passed as the
     * CardProcessingType value itself, not as an ordinal.
     */
    private val miscScreens = listOf<NavigationItem>(
        NavigationItem.Back,
        NavigationItem.Screen(
            "Error",
            NavigateAction("ErrorScreen")
        ),

        NavigationItem.Screen(
            "No Internet",
            NavigateAction("InternetConnectionDialogScreen")
        ),
        NavigationItem.Screen(
            "Payment Status",
            NavigateAction(
                PaymentStatusScreenRoute.buildRoute(
                    paymentId = "c9572a85-a89c-48cc-9f99-38cf23d5884c",
                    cardProcessingType = CardProcessingType.PAYMENT,
                )
            )
        ),

        )

    /**
     * The web view route is written out in full, with commas between its pairs as in
     * paymentSummaryRoute and with empty redirectUrl and previousRoute values. The checkout entry
     * calls the imported route function, aliased createRoute, with positional arguments: the
     * meaning of its four strings depends on that function's parameter order, only the third is
     * non-empty, and PRODUCTS is passed as the processing type.
     */
    private val paymentScreens = listOf<NavigationItem>(
        NavigationItem.Back,
        NavigationItem.Screen(
            "Webview",
            NavigateAction(
                "PaymentWebViewScreen?paymentId=7298ed6f-e276-4962-bffb-7f77d0be0d5d,redirectUrl=,previousRoute="
            )
        ),
        NavigationItem.Screen(
            "payment summary",
            NavigateAction(
                destination = paymentSummaryRoute()
            )
        ),
        NavigationItem.Screen(
            "checkout options",
            NavigateAction(
                destination = createRoute(
                    "",
                    "",
                    "SomeTitle",
                    "",
                    CardProcessingType.PRODUCTS,
                )
            )
        ),
        )

    /**
     * The single entry navigates by a bare route name.
     */
    private val productCategoryScreens = listOf<NavigationItem>(
        NavigationItem.Back,
        NavigationItem.Screen(
            "Categories",
            NavigateAction(
                "Products"
            )
        ),
    )

    /**
     * The top-level menu, shown by NavigationScreen when no group is selected; its order is the
     * display order, and each Group's title becomes that row's label.
     */
    val screenGroups = listOf<NavigationItem.Group>(
        NavigationItem.Group("Registration", registrationScreens),
        NavigationItem.Group("Authorization", authorizationScreens),
        NavigationItem.Group("Password Reset", passwordResetScreens),
        NavigationItem.Group("Mail Activation", mailActivationScreens),
        NavigationItem.Group("Dashboard", dashboardScreens),
        NavigationItem.Group("Settings", settingsScreens),
        NavigationItem.Group("Payment", paymentScreens),
        NavigationItem.Group("Misc", miscScreens),
        NavigationItem.Group("Product Categories", productCategoryScreens),
    )

}
