/*
 * Maps each navigation destination to the composable that draws it, as lambdas held in one
 * registry object. Lambdas with an AnimatedContentScope receiver draw full screens, and those with
 * a ColumnScope receiver draw bottom sheets. Most sheets go through BottomSheetScreenContainer. It
 * is handed, in order, a launch-args value built from the back stack entry, an args mapper, a view
 * model provider, a state selector and a state-typed content lambda declared just above the sheet.
 * The other sheets read their arguments straight from the entry's bundle.
 */
package app.navigation.destinations

import app.navigation.decodeUrlArgument
import addresses.edit.EditAddressSheet
import addresses.ui.AddressesScreen
import addressedit.addressEditScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.addressedit.AddAddressContent
import app.addressedit.AddAddressState
import app.addresses.picker.AddressesPickerScreenState
import app.galviza.GalviZaManagementScreen
import app.galviza.GalviZaState
import app.galviza.options.BankingCardOptionsSheet
import app.banking.cards.BankingCardWebView
import galviza.addwebview.AddBankingCardWebViewScreenState
import app.navigation.args.fromBackStackEntry
import app.navigation.compose.BottomSheetScreenContainer
import app.orders.ui.PurchaseAndPaymentScreen
import app.settings.galviza.GalviZaScreen
import app.settings.email.ChangeEmailScreen
import app.environment.ui.EnvironmentScreen
import app.settings.personalinfo.PersonalDetailsScreen
import app.settings.personalinfo.UpdatePersonalInformationScreen
import app.settings.personalinfo.UpdatePersonalInformationScreenState
import app.uimode.UiModeScreen
import app.uploadimage.UploadMenuSheet
import app.fenviria.ui.FenviRiaScreen
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.vm.PurchaseAndPaymentHistoryScreenViewModel
import helpcenter.ui.TermsAndConditionsItem
import remove.account.webview.Content
import settings.addresses.picker.AddressesPickerScreen
import settings.password.ui.ChangePasswordScreen
import settings.screen.SettingsScreen
import settings.security.items.SecurityScreen

object DestinationRegistry {
    /**
     * Full-screen destinations like this one receive the back stack entry but ignore it, and they
     * render their screen with no arguments.
     */
    val destinationOne: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingsScreen()
    }

    /**
     * The view model comes from Hilt, scoped by hiltViewModel. Its uiState is collected as Compose
     * state, so the screen recomposes with each new value.
     */
    val purchaseHistoryDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val model = hiltViewModel<PurchaseAndPaymentHistoryScreenViewModel>()
        val uiState = model.uiState.collectAsState()
        LaunchedEffect(Unit) {
            // The LaunchedEffect is keyed on Unit, so preview runs once when this destination
            // enters composition, not on every recomposition.
            model.preview()
        }
        PurchaseAndPaymentScreen(uiState.value)
    }

    val destinationTwo: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        UiModeScreen()
    }
    val destinationThree: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PersonalDetailsScreen()
    }

    /**
     * This takes a state rather than a back stack entry, so it can only be used as the content of
     * a container that supplies that state. destinationFive passes it that way.
     */
    val destinationFour: @Composable (UpdatePersonalInformationScreenState) -> Unit = { state ->
        UpdatePersonalInformationScreen(state)
    }

    /**
     * Uses named arguments with singleton objects for the mapper, factory and selector. The
     * navigation type is computed from the entry only when the container calls the navType lambda.
     */
    val destinationFive: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backEntry ->
        BottomSheetScreenContainer(
            backStackEntry = backEntry,
            navType = { backEntry.OrderNavType() },
            mapper = PersonalDetailsMapper,
            factory = UpdatePersonalInfoViewModelFactory,
            viewModelSelector = UpdatePersonalInfoStateSelector,
            content = destinationFour
        )
    }

    val destinationSix: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AddressesScreen()
    }

    val destinationSeven: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        addressEditScreen<AddAddressState>()
    }

    val destinationEight: @Composable (AddAddressState) -> Unit = { state ->
        AddAddressContent(state)
    }

    /**
     * This is the positional, extension-receiver form of the container. Its slots go launch args,
     * mapper, view model provider, selector and content, and they must stay in that order.
     * AddressAddLaunchArgs(backEntry)() builds the args holder from the entry and invokes it at
     * once.
     */
    val destinationNine: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backEntry ->
        backEntry.BottomSheetScreenContainer(
            { app.navigation.destinations.AddressAddLaunchArgs(backEntry)() },
            { AddressAddArgsMapper(it) },
            { AddressAddViewModelProvider() },
            { AddressAddModelSelector(it) },
            destinationEight
        )
    }

    /**
     * A null bundle or a missing addressId yields an empty string; otherwise the value is
     * URL-decoded before use. isMain falls back to false when there is no bundle, and
     * Bundle.getBoolean already returns false for an absent key.
     */
    val addressDetailsSheetDestination: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        EditAddressSheet(
             addressId = backStackEntry.arguments?.getString("addressId")?.let { it.decodeUrlArgument() }.orEmpty(),
             isMain = backStackEntry.arguments?.getBoolean("isMain") ?: false
        )
    }

    val destinationEleven: @Composable (AddressesPickerScreenState) -> Unit = { state ->
        AddressesPickerScreen(state)
    }

    /**
     * Uses the same five-slot wiring as destinationNine, here pairing address-selector args with
     * the picker view model and with destinationEleven as content.
     */
    val destinationTwelve: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backEntry ->
        backEntry.BottomSheetScreenContainer(
            { app.navigation.destinations.AddressSelectorLaunchArgs(backEntry)() },
            { AddressSelectorArgsMapper(it) },
            { AddressesPickerViewModelProvider() },
            { AddressesPickerGroupSelector(it) },
            destinationEleven
        )
    }

    val destinationThirteen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SecurityScreen()
    }
    val destinationFourteen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TermsAndConditionsItem()
    }
    val destinationFifteen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ChangePasswordScreen()
    }
    val destinationSixteen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ChangeEmailScreen()
    }

    val destinationSeventeen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        GalviZaManagementScreen()
    }

    val destinationEighteen: @Composable (GalviZaState) -> Unit = { state ->
        GalviZaScreen(state)
    }

    /**
     * Uses the same wiring again, with GalviZa launch args and mapper feeding the selected
     * GalviZaState into destinationEighteen.
     */
    val destinationNineteen: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backEntry ->
        backEntry.BottomSheetScreenContainer(
            { app.navigation.destinations.GalviZaLaunchArgs(backEntry)() },
            { GalviZaArgsMapper(it) },
            { GalviZaPickerViewModelProvider() },
            { GalviZaPickerModelSelector(it) },
            destinationEighteen
        )
    }

    val destinationTwenty: @Composable (AddBankingCardWebViewScreenState) -> Unit = { state ->
        BankingCardWebView(state)
    }

    /**
     * The state picked by AddBankingCardModelSelector is what destinationTwenty hands to
     * BankingCardWebView.
     */
    val destinationTwentyOne: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backEntry ->
            backEntry.BottomSheetScreenContainer(
                { app.navigation.destinations.GalviZaPickerLaunchArgs(backEntry)() },
                { PickerArgsMapper(it) },
                { AddBankingCardViewModelProvider() },
                { AddBankingCardModelSelector(it) },
                destinationTwenty
            )
    }

    /**
     * Arguments are decoded the same way as in addressDetailsSheetDestination. An absent
     * bankingCardId becomes an empty string, and isMain becomes false when there is no bundle.
     */
    val bankingCardSheetDestination: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        BankingCardOptionsSheet(
            bankingCardId =  backStackEntry.arguments?.getString("bankingCardId")?.let { it.decodeUrlArgument() }.orEmpty(),
            isMain = backStackEntry.arguments?.getBoolean("isMain") ?: false
        )
    }

    val destinationTwentyThree: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Content()
    }

    /**
     * fromBackStackEntry turns the entry into an args value, and with lets its
     * isProfileImageAvailable and selectMenuType be read without a qualifier.
     */
    val uploadImageSheetDestination: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        with(fromBackStackEntry(backStackEntry)) {
            UploadMenuSheet(isProfileImageAvailable, selectMenuType)
        }
    }

    val destinationTwentyFive: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EnvironmentScreen()
    }

    val destinationTwentySix: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FenviRiaScreen()
    }
}
