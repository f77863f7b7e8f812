@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package app.navigation.destinations2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.bottomSheet
import app.auth.taldarel.EmptyStringArgConfig
import app.auth.taldarel.MergeSelectArgConfig
import app.auth.taldarel.NonNullStringArgConfig
import app.auth.taldarel.RequiredStringArgConfig
import app.auth.taldarel.PlatformsArgConfig
import app.auth.taldarel.UserInfoArgConfig
import app.auth.taldarel.HomeRouteArgConfig
import app.emailactivation.EmailArgNavConfig
import app.emailactivation.EmptyStringNavConfig
import app.emailactivation.HomeDestinationNavConfig
import app.emailactivation.MergeTokenNavConfig
import app.emailactivation.OnboardingEmailNavConfig
import app.emailactivation.PasswordNavConfig
import app.error.ErrorScreenDestinations
import app.error.DescriptionNavArgument
import app.error.ImageResNavArgument
import app.error.TitleNavArgument
import app.navigation.args.DefaultEmptyStringArgBuilder
import app.navigation.args.DefaultStringArgBuilder
import app.navigation.args.DefaultStringArgBuilderAlt
import app.navigation.args.FlagArgBuilderSecond
import app.navigation.args.NavArgEmptyString
import app.navigation.args.NavArgNewEmailEmptyString
import app.navigation.args.NavArgUserIdDefault
import app.navigation.args.NavArgHomeDefault
import app.navigation.args.NavArgIntMinusOneDefault
import app.navigation.args.NavArgLoginDefault
import app.navigation.args.NavArgNonNullableWithDefault
import app.navigation.args.NavArgSignInPopUpToRouteDefault
import app.navigation.args.NavArgFlowType
import app.navigation.args.NavArgFlowTypeDefault
import app.navigation.args.NonNullStringArgBuilder
import app.navigation.args.NullableNavArgNullDefault
import app.navigation.args.OptionalStringArgBuilder
import app.navigation.args.OptionalStringArgBuilderSecond
import app.navigation2.AccountsArgConfig
import app.navigation2.EmptyStartArgConfig
import app.navigation2.HomeStartArgConfig
import app.navigation2.NonNullArgConfig
import app.navigation3.AnalyticsScreenNameNavArg
import app.navigation3.CheckPhoneOnLaunchNavArg
import app.navigation3.DestinationNavArg
import app.navigation3.EmailNavArg
import app.navigation3.FlowTypeNavArg
import app.navigation3.GenderNavArg
import app.navigation3.MergeTokenNavArg
import app.navigation3.OpenDatePickerNavArg
import app.navigation3.OtpCheckRequiredNavArg
import app.navigation3.PasswordNavArg
import app.navigation3.PasswordRepeatNavArg
import app.navigation3.PhoneNumberListNavArg
import app.navigation3.PhoneNumberNavArg
import app.navigation3.PopUpToRouteNavArg
import app.navigation3.SelectedDateNavArg
import app.navigation3.SelectedPlatformsNavArg
import app.navigation3.SessionTokenNavArg
import app.navigation3.UsernameNavArg
import app.navigation3.PopUpToRouteNavArg as PasswordResetPopUpToRouteNavArg
import passwordreset.HomeRouteNavArg
import passwordreset.UserIdentifierNavArg
import app.successscreen.AnalyticsScreenNameNavArgument
import app.successscreen.DestinationNavArgument
import app.successscreen.FlowTypeNavArgument
import app.successscreen.PopUpToRouteNavArgument
import app.successscreen.SecondaryDestinationNavArgument
import app.successscreen.UsernameNavArgument
import app.webview.TitleNavArgument as WebViewTitleNavArgument
import app.webview.UrlNavArgument
import options.picker.FieldIdArgConfig
import options.picker.LaunchPointArgConfig
import options.picker.OptionsArgConfig
import options.picker.ShowBackButtonArgConfig
import options.picker.TitleArgConfig
import passwordcreation.CheckInitiallyNavArgument
import passwordcreation.ConfirmPasswordVisibleNavArgument
import passwordcreation.DemoConfirmPasswordNavArgument
import passwordcreation.DemoPasswordNavArgument
import passwordcreation.EmailNavArgument
import passwordcreation.FlowTypeNavArgument as PasswordCreationFlowTypeNavArgument
import passwordcreation.OtpCodeNavArgument
import passwordcreation.PopUpToRouteNavArgument as PasswordCreationPopUpToRouteNavArgument
import passwordcreation.DestinationNavArgument as PasswordCreationDestinationNavArgument
import passwordcreation.AnalyticsScreenNameNavArgument as PasswordCreationAnalyticsScreenNameNavArgument
import registration.ConfidentialityCheckedArgument
import registration.EmailArgument
import registration.HomeDestinationArgument
import registration.PermissionsCheckedArgument
import registration.PopUpToRouteArgument
import registration.SignupDestinationArgument
import user.update.NavArgEmptyDefault
import user.update.NavArgHomeDefault as UserUpdateHomeDefault
import user.update.NavArgNotNullable
import user.update.NavArgNotNullableFlag

// Lines marked //KO (routes, feature graphs and their imports) are kept out of the build until
// the content lambdas and argument builders they name compile. README, "Files kept out of the build",
// says so too.
// Registers the onboarding and authentication destinations of the nested navigation graph.
val AppNavGraph: NavGraphBuilder.() -> Unit = {
val onboardingRoute = "OnboardingScreen?destination={destination},popUpToRoute={popUpToRoute}"
composable(
route = onboardingRoute,
content = NavDestinations.navigateWithPopUpRoute
)

val loginRoute = "SignInScreen?userId={userId},authType={authType},demoPassword={demoPassword},flowType={flowType},socialAuthError={socialAuthError},destination={destination},analyticsScreenName={analyticsScreenName},popUpToRoute={popUpToRoute}"
    composable(
        route = loginRoute,
        arguments = listOf(
            navArgument("userId", NavArgUserIdDefault),
            navArgument("authType", NavArgFlowTypeDefault),
            navArgument("demoPassword", DefaultEmptyStringArgBuilder),
            navArgument("flowType", DefaultStringArgBuilder),
            navArgument("socialAuthError", DefaultStringArgBuilderAlt),
            navArgument("destination", NavArgNonNullableWithDefault),
            navArgument("analyticsScreenName", NavArgLoginDefault),
            navArgument("popUpToRoute", NavArgSignInPopUpToRouteDefault)
        ),
        content = NavDestinations.mainScreenRoute
    )

val passwordRoute = "PasswordCreationScreen?demoPassword={demoPassword},demoConfirmPassword={demoConfirmPassword},checkInitially={checkInitially},confirmPasswordInitiallyVisible={confirmPasswordInitiallyVisible},flowType={flowType},email={email},otpCode={otpCode},destination={destination},analyticsScreenName={analyticsScreenName},popUpToRoute={popUpToRoute}"
composable(
route = passwordRoute,
arguments = listOf(
navArgument("demoPassword", DemoPasswordNavArgument),
navArgument("demoConfirmPassword", DemoConfirmPasswordNavArgument),
navArgument("checkInitially", CheckInitiallyNavArgument),
navArgument("confirmPasswordInitiallyVisible", ConfirmPasswordVisibleNavArgument),
navArgument("flowType", PasswordCreationFlowTypeNavArgument),
navArgument("email", EmailNavArgument),
navArgument("otpCode", OtpCodeNavArgument),
navArgument("destination", PasswordCreationDestinationNavArgument),
navArgument("analyticsScreenName", PasswordCreationAnalyticsScreenNameNavArgument),
navArgument("popUpToRoute", PasswordCreationPopUpToRouteNavArgument)
),
content = NavDestinations.listScreenRoute
)

val regRoute = "RegistrationScreen?email={email},isPermissionsChecked={isPermissionsChecked},isConfidentialityPolicyChecked={isConfidentialityPolicyChecked},destination={destination},analyticsScreenName={analyticsScreenName},popUpToRoute={popUpToRoute}"
    composable(
        route = regRoute,
        arguments = listOf(
            navArgument("email", EmailArgument),
            navArgument("isPermissionsChecked", PermissionsCheckedArgument),
            navArgument("isConfidentialityPolicyChecked", ConfidentialityCheckedArgument),
            navArgument("destination", HomeDestinationArgument),
            navArgument("analyticsScreenName", SignupDestinationArgument),
            navArgument("popUpToRoute", PopUpToRouteArgument)
        ),
        content = NavDestinations.detailScreenRoute
    )

val termsRoute = "TermsAndConditionsWebViewScreen?url={url},title={title}"
bottomSheet(
route = termsRoute,
arguments = listOf(
navArgument("url", UrlNavArgument),
navArgument("title", WebViewTitleNavArgument)
),
content = NavDestinations.webViewBottomSheetRoute
)

val profileRoute = "ProfileRegistrationScreen?phoneNumber={phoneNumber},username={username},selectedDate={selectedDate},openDatePicker={openDatePicker},gender={gender},flowType={flowType},phoneNumberListInitially={phoneNumberListInitially},email={email},password={password},passwordRepeat={passwordRepeat},selectedPlatforms={selectedPlatforms},mergeToken={mergeToken},sessionToken={sessionToken},otpCheckRequired={otpCheckRequired},checkPhoneOnLaunch={checkPhoneOnLaunch},destination={destination},analyticsScreenName={analyticsScreenName},popUpToRoute={popUpToRoute}"
     composable(
         route = profileRoute,
         arguments = listOf(
             navArgument("phoneNumber", PhoneNumberNavArg),
             navArgument("username", UsernameNavArg),
             navArgument("selectedDate", SelectedDateNavArg),
             navArgument("openDatePicker", OpenDatePickerNavArg),
             navArgument("gender", GenderNavArg),
             navArgument("flowType", FlowTypeNavArg),
             navArgument("phoneNumberListInitially", PhoneNumberListNavArg),
             navArgument("email", EmailNavArg),
             navArgument("password", PasswordNavArg),
             navArgument("passwordRepeat", PasswordRepeatNavArg),
             navArgument("selectedPlatforms", SelectedPlatformsNavArg),
             navArgument("mergeToken", MergeTokenNavArg),
             navArgument("sessionToken", SessionTokenNavArg),
             navArgument("otpCheckRequired", OtpCheckRequiredNavArg),
             navArgument("checkPhoneOnLaunch", CheckPhoneOnLaunchNavArg),
             navArgument("destination", DestinationNavArg),
             navArgument("analyticsScreenName", AnalyticsScreenNameNavArg),
             navArgument("popUpToRoute", PopUpToRouteNavArg)
         ),
         content = NavDestinations.settingsScreenRoute
     )

val successRoute = "SuccessScreen?username={username},flowType={flowType},destination={destination},popUpToRoute={popUpToRoute},secondaryDestination={secondaryDestination},analyticsScreenName={analyticsScreenName}"
    composable(
        route = successRoute,
        arguments = listOf(
            navArgument("username", UsernameNavArgument),
            navArgument("flowType", FlowTypeNavArgument),
            navArgument("destination", DestinationNavArgument),
            navArgument("popUpToRoute", PopUpToRouteNavArgument),
            navArgument("secondaryDestination", SecondaryDestinationNavArgument),
            navArgument("analyticsScreenName", AnalyticsScreenNameNavArgument)
        ),
        content = NavDestinations.historyScreenRoute
    )

val passwordResetRoute = "PasswordResetScreen?userIdentifier={userIdentifier},destination={destination},popUpToRoute={popUpToRoute}"
    composable(
        route = passwordResetRoute,
        arguments = listOf(
            navArgument("userIdentifier", UserIdentifierNavArg),
            navArgument("destination", HomeRouteNavArg),
            navArgument("popUpToRoute", PasswordResetPopUpToRouteNavArg)
        ),
        content = NavDestinations.profileScreenRoute
    )

val optionsPickerRoute = "OptionsPickerScreen?fieldId={fieldId},launchPoint={launchPoint},title={title},options={options},showBackButton={showBackButton}"
    bottomSheet(
        route = optionsPickerRoute,
        arguments = listOf(
            navArgument("fieldId", FieldIdArgConfig),
            navArgument("launchPoint", LaunchPointArgConfig),
            navArgument("title", TitleArgConfig),
            navArgument("options", OptionsArgConfig),
            navArgument("showBackButton", ShowBackButtonArgConfig)
        ),
        content = NavDestinations.bottomSheetRoute
    )

val onboardingDialogRoute = "OnboardingDialogScreen"
dialog(
route = onboardingDialogRoute,
content = ComposableWithNavController(this)
)

val activateEmailRoute = "ActivateEmailDialogScreen?userIdentifier={userIdentifier},mergeToken={mergeToken},password={password},destination={destination},analyticsScreenName={analyticsScreenName},popUpToRoute={popUpToRoute}"
    val activateEmailArgs = listOf(
        navArgument("userIdentifier", EmailArgNavConfig),
        navArgument("mergeToken", MergeTokenNavConfig),
        navArgument("password", PasswordNavConfig),
        navArgument("destination", HomeDestinationNavConfig),
        navArgument("analyticsScreenName", OnboardingEmailNavConfig),
        navArgument("popUpToRoute", EmptyStringNavConfig)
    )
    dialog(
        route = activateEmailRoute,
        arguments = activateEmailArgs,
        content = MergeAccountScreenDestination(this)
    )

val errorScreenRoute = "ErrorScreen"
composable(
route = errorScreenRoute,
content = ErrorScreenDestinations.errorScreen
)

val globalExceptionRoute = "GlobalExceptionScreen?imageRes={imageRes},title={title},description={description}"
    composable(
        route = globalExceptionRoute,
        arguments = listOf(
            navArgument("imageRes", ImageResNavArgument),
            navArgument("title", TitleNavArgument),
            navArgument("description", DescriptionNavArgument)
        ),
        content = ErrorScreenDestinations.globalExceptionScreen
    )

val otpScreenRoute = "OTPScreen?flowType={flowType},userIdentifier={userIdentifier},profileEdit={profileEdit},mergeToken={mergeToken},password={password},personalDetailsField={personalDetailsField},titleResIdOverride={titleResIdOverride},newEmail={newEmail},destination={destination},popUpToRoute={popUpToRoute}"
    bottomSheet(
        route = otpScreenRoute,
        arguments = listOf(
            navArgument("flowType", NavArgFlowType),
            navArgument("userIdentifier", NonNullStringArgBuilder),
            navArgument("profileEdit", FlagArgBuilderSecond),
            navArgument("mergeToken", OptionalStringArgBuilder),
            navArgument("password", OptionalStringArgBuilderSecond),
            navArgument("personalDetailsField", NullableNavArgNullDefault),
            navArgument("titleResIdOverride", NavArgIntMinusOneDefault),
            navArgument("newEmail", NavArgNewEmailEmptyString),
            navArgument("destination", NavArgHomeDefault),
            navArgument("popUpToRoute", NavArgEmptyString)
        ),
        content = BottomSheets.otpBottomSheet
    )

val updateEmailRoute = "UpdateEmailScreen?userIdentifier={userIdentifier},mergeToken={mergeToken},password={password},destination={destination}"
    bottomSheet(
        route = updateEmailRoute,
        arguments = listOf(
            navArgument("userIdentifier", NavArgNotNullable),
            navArgument("mergeToken", NavArgNotNullableFlag),
            navArgument("password", NavArgEmptyDefault),
            navArgument("destination", UserUpdateHomeDefault)
        ),
        content = BottomSheets.updateEmailBottomSheet
    )

val taldaRelRoute = "TaldaRelBottomScreen?userIdentifier={userIdentifier},mergeToken={mergeToken},platforms={platforms},userInfo={userInfo},destination={destination},popUpToRoute={popUpToRoute},analyticsScreenName={analyticsScreenName}"
    bottomSheet(
        route = taldaRelRoute,
        arguments = listOf(
            navArgument("userIdentifier", NonNullStringArgConfig),
            navArgument("mergeToken", RequiredStringArgConfig),
            navArgument("platforms", PlatformsArgConfig),
            navArgument("userInfo", UserInfoArgConfig),
            navArgument("destination", HomeRouteArgConfig),
            navArgument("popUpToRoute", EmptyStringArgConfig),
            navArgument("analyticsScreenName", MergeSelectArgConfig)
        ),
        content = BottomSheets.taldaRelBottomSheet
    )

val selectAccountRoute = "SelectAccountBottomScreen?userIdentifier={userIdentifier},accounts={accounts},destination={destination},popUpToRoute={popUpToRoute}"
    bottomSheet(
        route = selectAccountRoute,
        arguments = listOf(
            navArgument("userIdentifier", NonNullArgConfig),
            navArgument("accounts", AccountsArgConfig),
            navArgument("destination", HomeStartArgConfig),
            navArgument("popUpToRoute", EmptyStartArgConfig)
        ),
        content = BottomSheets.selectAccountBottomSheet
    )
}
