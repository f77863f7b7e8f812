/*
 * Drives the address and bank-card screens through the whole app under Robolectric. launch seeds
 * two addresses and two cards for a user, signs that user in and starts the app. Each test then
 * navigates by dispatching a route to the activity's theme manager. Checks cover both what the
 * Compose tree shows and what the stub server now stores. Picker tests read the actions the app
 * emitted. Because UI and network work run asynchronously, steps wait on text, on server state or
 * on the HTTP dispatcher having no running calls before going further.
 */
package settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.navigation.actions2.AddressSelectedAction
import app.navigation.actions2.BankingCardSelectedAction
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import app.navigation.encodeUrlArgument
import app.ui.action2.NavigateAction
import backend.ProfileRoutes
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import gson.bundle.GsonBundle
import org.junit.After
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.payment.status.PaymentJsBridge
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delivery addresses and bank cards, each from the app's start: a signed-in user opens them through the app's routes. */
@RunWith(RobolectricTestRunner::class)
class AddressesAndCardsJobsTest {

    /**
     * An empty rule launches nothing. PaymentsApp starts the activity, and the rule only finds and
     * drives its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Takes the rule so it works on the same Compose tree. Server, scenario, actions and component
     * are read through getters each time, not copied when the test is built.
     */
    private val started = PaymentsApp(compose)
    private val server get() = started.server
    private val scenario get() = started.scenario
    private lateinit var user: backend.Users.User
    private val actions get() = started.actions

    private val app get() = started.component

    @Before
    fun launch() {
        // The user must exist on the server before signIn and before addresses and cards can be
        // attached to its uuid.
        user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "phone_number" to "555123456"))
        // Home, address 11 in city 1, is the favourite. Work, address 12 in city 2, is not. The
        // favourite and delete tests depend on this split.
        server.profile.addressesOf(user.uuid).apply {
            add(ProfileRoutes.Address("11", "1", "Home", "Rustaveli 1", null, null, null, isMain = true))
            add(ProfileRoutes.Address("12", "2", "Work", "Chavchavadze 5", null, null, null))
        }
        server.profile.cardsOf(user.uuid).apply {
            // card-1 is the favourite, and card-2 is the card the tests promote or pick.
            add(ProfileRoutes.Card("card-1", "4111 **** **** 1000", "visa", "12/30", isMain = true))
            add(ProfileRoutes.Card("card-2", "5555 **** **** 2000", "mastercard", "01/29"))
        }
        // Signing in before launch lets the app start with the user already signed in.
        started.signIn(user)
        started.launch()
    }

    @After
    fun close() = started.close()

    /**
     * Navigates inside the running activity by dispatching the route, then lets Compose settle
     * before the caller looks for nodes.
     */
    private fun open(route: String) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    /**
     * Polls for up to five seconds until some node shows the exact text. A timeout throws and
     * fails the test.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Titles of the addresses the server marks as main. A single entry means exactly one
     * favourite.
     */
    private fun mainAddress() = server.profile.addressesOf(user.uuid).filter { it.isMain }.map { it.title }

    /** The "..." icon of one address row opens its options sheet. */
    private fun openOptionsOf(title: String) {
        // Takes the first clickable node inside a row containing the title, which relies on the
        // options icon being that row's first clickable node.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText(title))).onFirst().performClick()
        compose.waitForIdle()
    }

    @Test
    fun addressesListMakesOneTheFavourite() {
        open("AddressesScreen")
        waitForText("Work")
        compose.onNodeWithText("Chavchavadze 5").assertExists()
        openOptionsOf("Work")
        compose.onNodeWithText(string(R.string.addresses_choose_as_a_main_address)).performClick()
        // Waits on the server's data instead of the screen, so the favourite change has really
        // been stored.
        compose.waitUntil(5_000) { mainAddress() == listOf("Work") }
        // The screen then shows this string once the change is done.
        waitForText(string(R.string.addresses_create_favorite_address))
    }

    @Test
    fun addressesListDeletesOneAfterAsking() {
        open("AddressesScreen")
        waitForText("Home")
        openOptionsOf("Home")
        compose.onNodeWithText(string(R.string.addresses_delete_address)).performClick()
        compose.waitForIdle()
        // Nothing is deleted until the confirmation's yes button is pressed.
        compose.onNodeWithText(string(R.string.button_yes)).performClick()
        // Waits until no node shows Home any more.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Home").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("Work"), server.profile.addressesOf(user.uuid).map { it.title })
        // Deleting the favourite hands the mark on.
        assertEquals(listOf("Work"), mainAddress())
    }

    /** Every HTTP call the app started has been answered. */
    private fun waitForNetworkIdle() = compose.waitUntil(8_000) {
        (app.retrofit.get().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0
    }

    /**
     * Matches an editable node whose text includes the given label resource.
     */
    private fun field(label: Int) = hasSetTextAction() and hasText(string(label))

    @Test
    fun addressIsEditedFromItsOptions() {
        open("AddressesScreen")
        waitForText("Work")
        openOptionsOf("Work")
        compose.onNode(hasText(string(R.string.addresses_edit_address)) and hasClickAction()).performClick()
        // The edit screen shows the stored address.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and hasText("Chavchavadze 5")).fetchSemanticsNodes().isNotEmpty() }
        // Waits until the screen's loading calls have finished, so a late answer cannot refill the
        // fields after the edit below.
        waitForNetworkIdle()
        compose.waitForIdle()
        // The title field is found by its current value and its whole text is replaced.
        compose.onNode(hasSetTextAction() and hasText("Work")).performTextReplacement("Office")
        waitForText("Office")
        compose.onNodeWithText(string(R.string.button_save)).performClick()
        // Waits until the server's copy of address 12 carries the new title.
        compose.waitUntil(5_000) { server.profile.addressesOf(user.uuid).single { it.id == "12" }.title == "Office" }
        // Back on the list, which shows the new title.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(string(R.string.button_save))).fetchSemanticsNodes().isEmpty() }
        waitForText("Office")
        // Changing the title keeps the city id 2 that the address was seeded with.
        assertEquals("2", server.profile.addressesOf(user.uuid).single { it.id == "12" }.cityId)
    }

    @Test
    fun addressIsAddedFromTheList() {
        open("AddressesScreen")
        waitForText("Work")
        compose.onNodeWithText(string(R.string.button_add)).performClick()
        waitForText(string(R.string.addresses_add_address_screen_title))
        waitForNetworkIdle()
        compose.waitForIdle()
        // City, street and title are needed before it can be saved.
        compose.onNodeWithText(string(R.string.button_save)).assertIsNotEnabled()
        // Opens the city dropdown. Its options only appear once loaded, hence the wait for
        // Kutaisi.
        compose.onNode(hasText(string(R.string.addresses_cities_dropdown_menu_label))).performClick()
        waitForText("Kutaisi")
        compose.onNodeWithText("Kutaisi").performClick()
        compose.waitForIdle()
        compose.onNode(field(R.string.addresses_city_number_input_label)).performTextInput("Tamar Mepe 7")
        compose.onNode(field(R.string.addresses_template_title_input_label)).performTextInput("Parents")
        // Both texts must show before save is checked, so the form state has taken the input.
        waitForText("Tamar Mepe 7")
        waitForText("Parents")
        compose.onNodeWithText(string(R.string.button_save)).assertIsEnabled().performClick()
        compose.waitUntil(5_000) { server.profile.addressesOf(user.uuid).any { it.title == "Parents" } }
        val added = server.profile.addressesOf(user.uuid).single { it.title == "Parents" }
        // Picking Kutaisi stores city id 3 on the stub server.
        assertEquals("3", added.cityId)
        assertEquals("Tamar Mepe 7", added.address)
        // Back on the list, which shows it after the other two.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(string(R.string.button_save))).fetchSemanticsNodes().isEmpty() }
        waitForText("Parents")
        compose.onNodeWithText("Work").assertExists()
    }

    @Test
    fun addressPickerPreselectsTheFavouriteAndReportsThePickedOne() {
        // The launch point goes into the route as URL-encoded JSON, and the picker hands the same
        // value back with its selection.
        val launchPoint = GsonBundle.gson.toJson(AddressesLaunchPointType.CHECKOUT).encodeUrlArgument()
        // An empty selectedAddressId passes no address in.
        open("AddressesPickerScreen?launchPoint=$launchPoint,selectedAddressId=")
        waitForText("Work")
        compose.onNodeWithText("Work").performClick()
        compose.onNodeWithText(string(R.string.button_choose)).performClick()
        compose.waitForIdle()
        // Exactly one selection action must have been emitted, since single fails on none or
        // several.
        val picked = actions.filterIsInstance<AddressSelectedAction.AddressSelected>().single()
        assertEquals("12", picked.address.id)
        assertEquals(AddressesLaunchPointType.CHECKOUT, picked.launchPoint)
    }

    /** Settings' "cards and finance" row, the way the user reaches the cards. */
    private fun openCards() {
        open("SettingsScreen")
        val row = hasText(string(R.string.settings_cards_and_finance))
        // The row may be below the fold, so the scrollable container scrolls to it before the
        // click.
        compose.onNode(hasScrollAction()).performScrollToNode(row)
        compose.onNode(row).performClick()
        compose.waitForIdle()
    }

    private fun cards() = server.profile.cardsOf(user.uuid)

    /** The "..." icons of the card tiles, in the list's order (the add button has a role, they have none). */
    private fun openCardOptions(index: Int) {
        // Every clickable node without a Role that is a sibling of the second card's mask. The
        // tests use indexes 0, 1 and 2 for the first, second and a newly added card, so this
        // relies on all tile icons matching in list order.
        val moreIcons = hasClickAction() and hasAnySibling(hasText("5555 **** **** 2000")) and
            !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role)
        compose.onAllNodes(moreIcons)[index].performClick()
        compose.waitForIdle()
    }

    @Test
    fun cardsListMakesOneTheFavourite() {
        openCards()
        waitForText("5555 **** **** 2000")
        openCardOptions(1)
        compose.onNodeWithText(string(R.string.banking_cards_management_make_banking_card_favorite)).performClick()
        // Waits until card-2 is the only main card on the server.
        compose.waitUntil(5_000) { cards().filter { it.isMain }.map { it.id } == listOf("card-2") }
        waitForText(string(R.string.button_understood))
    }

    @Test
    fun cardsListDeletesOneAfterAsking() {
        openCards()
        waitForText("4111 **** **** 1000")
        openCardOptions(0)
        compose.onNodeWithText(string(R.string.banking_cards_management_delete_banking_card)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(string(R.string.button_yes)).performClick()
        // Card-1 must disappear from the server first, then from the screen.
        compose.waitUntil(5_000) { cards().map { it.id } == listOf("card-2") }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("4111 **** **** 1000").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("5555 **** **** 2000").assertExists()
    }

    @Test
    fun cardIsAddedThroughTheBankPage() {
        openCards()
        waitForText("5555 **** **** 2000")
        // The add button is told apart from the option icons by having a Role.
        compose.onNode(hasText(string(R.string.button_add)) and SemanticsMatcher.keyIsDefined(SemanticsProperties.Role)).performClick()
        waitForText(string(R.string.banking_cards_management_add_banking_card_web_view_screen_title))
        waitForNetworkIdle()
        // The screen creates the bank page's WebView, and its shadow records the URL it loaded.
        compose.waitUntil(5_000) { started.webView() != null }
        val page = started.webView()!!
        val url = shadowOf(page).lastLoadedUrl
        // The page must come from the stub server's bank pay path. Its last path segment is the
        // payment id settled below.
        assertTrue(url, url.startsWith("${server.baseUrl}bank/pay/"))
        // The bank page settles the card's small payment, then calls the page bridge.
        server.payments.settle(url.substringAfterLast('/'), true)
        // Calls the bridge registered under the name Android on the activity's thread, as the
        // page's script would.
        scenario.onActivity { (shadowOf(page).getJavascriptInterface("Android") as PaymentJsBridge).dispatch("PAYMENT_DONE") }
        compose.waitForIdle()
        // The status screen says the card is added, and the user has it.
        val added = hasText(string(R.string.banking_cards_management_success_status_title)) or
            hasText(string(R.string.banking_cards_management_success_first_time_status_title))
        // Either of the two success titles counts, and up to ten seconds are allowed.
        compose.waitUntil(10_000) { compose.onAllNodes(added).fetchSemanticsNodes().isNotEmpty() }
        // A third card now exists, and card-1 stays the only favourite.
        assertEquals(3, cards().size)
        assertEquals(listOf("card-1"), cards().filter { it.isMain }.map { it.id })
        // "Understood" goes back to the card list, which shows the new card; it can be deleted there.
        compose.onNodeWithText(string(R.string.button_understood)).performClick()
        // The new card's mask as the stub server issues it.
        waitForText("4111 **** **** 1002")
        // Index 2 is the new card's icon, third in list order.
        openCardOptions(2)
        compose.onNodeWithText(string(R.string.banking_cards_management_delete_banking_card)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(string(R.string.button_yes)).performClick()
        // Only the two seeded cards remain, in their original order.
        compose.waitUntil(5_000) { cards().map { it.mask } == listOf("4111 **** **** 1000", "5555 **** **** 2000") }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("4111 **** **** 1002").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun cardPickerPreselectsTheFavouriteAndReportsThePickedOne() {
        val launchPoint = GsonBundle.gson.toJson(GalviZaLaunchPointType.PAYMENT).encodeUrlArgument()
        // Empty selectedBankingCardId and primaryActionTitle pass nothing in.
        open("GalviZaPickerScreen?launchPoint=$launchPoint,selectedBankingCardId=,primaryActionTitle=")
        waitForText("5555 **** **** 2000")
        compose.onNodeWithText("5555 **** **** 2000").performClick()
        compose.onNodeWithText(string(R.string.button_pay)).performClick()
        compose.waitForIdle()
        // The tapped card, not the favourite, is reported, with its id, mask and the launch point
        // from the route.
        val picked = actions.filterIsInstance<BankingCardSelectedAction.BankingCardSelected>().single()
        assertEquals("card-2", picked.bankingCardId)
        assertEquals("5555 **** **** 2000", picked.mask)
        assertEquals(GalviZaLaunchPointType.PAYMENT, picked.launchPoint)
    }

    @Test
    fun cardPickerKeepsThePassedInCard() {
        val launchPoint = GsonBundle.gson.toJson(GalviZaLaunchPointType.PAYMENTS).encodeUrlArgument()
        // card-2 is passed in, so pressing pay without tapping any card must report card-2, not
        // the favourite card-1.
        open("GalviZaPickerScreen?launchPoint=$launchPoint,selectedBankingCardId=card-2,primaryActionTitle=")
        waitForText("5555 **** **** 2000")
        // Waits for the list to load so the passed-in selection is in place before pay is pressed.
        waitForNetworkIdle()
        compose.waitForIdle()
        compose.onNodeWithText(string(R.string.button_pay)).performClick()
        compose.waitForIdle()
        assertEquals("card-2", actions.filterIsInstance<BankingCardSelectedAction.BankingCardSelected>().single().bankingCardId)
    }

    /**
     * Resolves string resources from the running application, so expected texts match what the
     * screens render.
     */
    private fun string(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<SuperApplication>().getString(id, *args)
}
