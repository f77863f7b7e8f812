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
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.navigation.actions2.AddressSelectedAction
import app.navigation.actions2.BankingCardSelectedAction
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import app.navigation.encodeUrlArgument
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.ProfileRoutes
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import gson.bundle.GsonBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delivery addresses and bank cards, each from the app's start: a signed-in user opens them through the app's routes. */
@RunWith(RobolectricTestRunner::class)
class AddressesAndCardsJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var user: backend.Users.User
    private val actions = mutableListOf<Action>()

    private val app: AppComponent
        get() = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "last_name" to "Beridze", "phone_number" to "555123456"))
        server.profile.addressesOf(user.uuid).apply {
            add(ProfileRoutes.Address("11", "1", "Home", "Rustaveli 1", null, null, null, isMain = true))
            add(ProfileRoutes.Address("12", "2", "Work", "Chavchavadze 5", null, null, null))
        }
        server.profile.cardsOf(user.uuid).apply {
            add(ProfileRoutes.Card("card-1", "4111 **** **** 1000", "visa", "12/30", isMain = true))
            add(ProfileRoutes.Card("card-2", "5555 **** **** 2000", "mastercard", "01/29"))
        }
        app.appPreferences.get().apply {
            temporalSessionToken = server.users.issueToken(user)
            isPhoneNumberVerified = true
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "AddressesAndCardsJobsTest"
                override fun onAction(action: Action): Action? {
                    actions += action
                    return action
                }
            })
        }
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun open(route: String) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun mainAddress() = server.profile.addressesOf(user.uuid).filter { it.isMain }.map { it.title }

    /** The "..." icon of one address row opens its options sheet. */
    private fun openOptionsOf(title: String) {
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
        compose.waitUntil(5_000) { mainAddress() == listOf("Work") }
        waitForText(string(R.string.addresses_create_favorite_address))
    }

    @Test
    fun addressesListDeletesOneAfterAsking() {
        open("AddressesScreen")
        waitForText("Home")
        openOptionsOf("Home")
        compose.onNodeWithText(string(R.string.addresses_delete_address)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(string(R.string.button_yes)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Home").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("Work"), server.profile.addressesOf(user.uuid).map { it.title })
        // Deleting the favourite hands the mark on.
        assertEquals(listOf("Work"), mainAddress())
    }

    @Test
    fun addressPickerPreselectsTheFavouriteAndReportsThePickedOne() {
        val launchPoint = GsonBundle.gson.toJson(AddressesLaunchPointType.CHECKOUT).encodeUrlArgument()
        open("AddressesPickerScreen?launchPoint=$launchPoint,selectedAddressId=")
        waitForText("Work")
        compose.onNodeWithText("Work").performClick()
        compose.onNodeWithText(string(R.string.button_choose)).performClick()
        compose.waitForIdle()
        val picked = actions.filterIsInstance<AddressSelectedAction.AddressSelected>().single()
        assertEquals("12", picked.address.id)
        assertEquals(AddressesLaunchPointType.CHECKOUT, picked.launchPoint)
    }

    /** Settings' "cards and finance" row, the way the user reaches the cards. */
    private fun openCards() {
        open("SettingsScreen")
        val row = hasText(string(R.string.settings_cards_and_finance))
        compose.onNode(hasScrollAction()).performScrollToNode(row)
        compose.onNode(row).performClick()
        compose.waitForIdle()
    }

    private fun cards() = server.profile.cardsOf(user.uuid)

    /** The "..." icons of the card tiles, in the list's order (the add button has a role, they have none). */
    private fun openCardOptions(index: Int) {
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
        compose.waitUntil(5_000) { cards().map { it.id } == listOf("card-2") }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("4111 **** **** 1000").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("5555 **** **** 2000").assertExists()
    }

    @Test
    fun cardPickerPreselectsTheFavouriteAndReportsThePickedOne() {
        val launchPoint = GsonBundle.gson.toJson(GalviZaLaunchPointType.PAYMENT).encodeUrlArgument()
        open("GalviZaPickerScreen?launchPoint=$launchPoint,selectedBankingCardId=,primaryActionTitle=")
        waitForText("5555 **** **** 2000")
        compose.onNodeWithText("5555 **** **** 2000").performClick()
        compose.onNodeWithText(string(R.string.button_pay)).performClick()
        compose.waitForIdle()
        val picked = actions.filterIsInstance<BankingCardSelectedAction.BankingCardSelected>().single()
        assertEquals("card-2", picked.bankingCardId)
        assertEquals("5555 **** **** 2000", picked.mask)
        assertEquals(GalviZaLaunchPointType.PAYMENT, picked.launchPoint)
    }

    private fun string(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<SuperApplication>().getString(id, *args)
}
