/*
 * Drives the signed-in app under Robolectric on a 360 by 1000 dp screen, using the compose rule,
 * scenario, stub server, user, showsText and text helpers from SignedInApp. Each test writes a car
 * template straight into the server's template map. It reaches the car's fines either by
 * dispatching a vehicle_penalty deep link through the activity's themeManager or by tapping the
 * car's card on the Payments tab. Checks read the screen by fine numbers and strings, and read the
 * server's templates, paid list and payments.
 */
package cars

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.actions2.LinkAction
import backend.CarTemplates
import ge.tnet.superapp.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.SignedInApp

/** A car's fines from the app's start: its card on the Payments tab, the vehicle_penalty link, a fine's information and photos, paying the selected fines. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class CarFinesJobsTest : SignedInApp() {

    /**
     * Reads the app's generated component. It is used only to reach the OkHttpClient behind
     * retrofit and count its running calls.
     */
    private val app: app.di.AppComponent
        get() = androidx.test.core.app.ApplicationProvider.getApplicationContext<app.di.InjectableApplication>().generatedComponent() as app.di.AppComponent

    /**
     * Saves a template owned by the signed-in user with fixed document numbers and picture. The
     * map write makes the server know it at once, and the template is returned.
     */
    private fun saveCar(id: String, title: String, plate: String) =
        CarTemplates.CarTemplate(id, user, title, plate, "TP0012345", "01001012345", "car-picture-1")
            .also { server.cars.carTemplates.templates[it.id] = it }

    /** Opens the link as the app's start hands it on, and waits until the screen's loads are answered. */
    private fun open(link: String) {
        // Settles the current screen first so the link lands on a composed activity.
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction(link)) }
        compose.waitForIdle()
        // waitForIdle does not cover network calls on OkHttp's threads, so this waits until no
        // call is running. The final idle lets the answered loads reach the screen.
        compose.waitUntil(10_000) { (app.retrofit.get().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0 }
        compose.waitForIdle()
    }

    @Test
    fun theVehiclePenaltyLinkShowsTheCarsFines() {
        saveCar("1-car", "Family car", "AA123BB")
        // The link carries the template id and the URL-encoded title that heads the screen.
        open("https://products.example/?type=vehicle_penalty&id=1-car&title=Family%20car")
        showsText("ZA0012345")
        showsText("ZA0012399")
        showsText("Family car")
        // The other car's fine is not this car's.
        assertEquals(0, compose.onAllNodes(androidx.compose.ui.test.hasText("ZA0020001")).fetchSemanticsNodes().size)
    }

    /** Saves a car, then taps its card on the Payments tab: its fines show. */
    private fun openTheSavedCarFromThePaymentsTab() {
        saveCar("1-car", "Family car", "AA123BB")
        compose.waitForIdle()
        // Role.Tab nodes come in bar order, and index 4 is the Payments tab.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[4].performClick()
        showsText("Family car")
        compose.onNodeWithText("Family car").performClick()
        showsText("ZA0012345")
    }

    @Test
    fun aSavedCarsCardOnThePaymentsTabOpensItsFines() {
        openTheSavedCarFromThePaymentsTab()
    }

    @Test
    fun aCarDeletedFromItsManageMenuLeavesThePaymentsTab() {
        openTheSavedCarFromThePaymentsTab()
        compose.onNodeWithText(text(R.string.car_template_details_manage_template_button)).performClick()
        showsText(text(R.string.manage_template_delete))
        compose.onNodeWithText(text(R.string.manage_template_delete)).performClick()
        showsText(text(R.string.button_yes))
        compose.onNodeWithText(text(R.string.button_yes)).performClick()
        // Deletion is checked on the server before going back.
        compose.waitUntil(10_000) { server.cars.carTemplates.templates["1-car"] == null }
        // Back, and the Payments tab opened again (the delete asks no reload of the tab it came from): the car is no longer listed.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        compose.waitUntil(10_000) { compose.onAllNodes(tabs).fetchSemanticsNodes().isNotEmpty() }
        // Leaving for tab 0 and returning to tab 4 re-enters the Payments tab. The dashboard
        // groups call must then have been served at least twice (first visit plus return) before
        // the card's absence is checked.
        compose.onAllNodes(tabs)[0].performClick()
        compose.waitForIdle()
        compose.onAllNodes(tabs)[4].performClick()
        compose.waitUntil(10_000) { server.served.count { it == "GET payments/dashboard/template/groups" } >= 2 }
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Family car")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aTappedFineShowsItsInformation() {
        saveCar("1-car", "Family car", "AA123BB")
        open("https://products.example/?type=vehicle_penalty&id=1-car&title=Family%20car")
        showsText("ZA0012345")
        // Before the tap, the fine's detail text is not on screen.
        assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasText("Speeding (article 125)")).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("ZA0012345").performClick()
        showsText("Speeding (article 125)")
    }

    @Test
    fun aRowsInfoIconShowsItsAdditionalData() {
        saveCar("1-car", "Family car", "AA123BB")
        open("https://products.example/?type=vehicle_penalty&id=1-car&title=Family%20car")
        showsText("ZA0012345")
        compose.onNodeWithText("ZA0012345").performClick()
        showsText("Speeding (article 125)")
        // The article row carries additional data, so its title alone has the (textless) info icon beside it.
        val article = compose.onAllNodes(androidx.compose.ui.test.hasText("Article"), useUnmergedTree = true).fetchSemanticsNodes().single().boundsInRoot
        // The icon is the only clickable node with no text whose left edge is at or past the
        // title's right edge and whose centre is within the title's height. single fails the test
        // if zero or several nodes match.
        val icon = compose.onAllNodes(androidx.compose.ui.test.hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes().single {
            it.config.getOrElseNullable(SemanticsProperties.Text) { null }.isNullOrEmpty() &&
                it.boundsInRoot.left >= article.right && it.boundsInRoot.center.y in article.top..article.bottom
        }
        // Matched by semantics id, since the icon has no text to find it by.
        compose.onNode(SemanticsMatcher("the info icon") { it.id == icon.id }, useUnmergedTree = true).performClick()
        showsText(text(R.string.car_template_details_screen_article_title))
        showsText("Exceeding the speed limit by more than 20 km/h is fined 50 GEL.")
    }

    @Test
    fun aFinesPhotosOpenInTheMediaSheet() {
        saveCar("1-car", "Family car", "AA123BB")
        open("https://products.example/?type=vehicle_penalty&id=1-car&title=Family%20car")
        showsText("ZA0012345")
        // Only the first fine has photos, so only it offers the link.
        compose.onNodeWithText(text(R.string.car_template_details_photo_video)).performClick()
        showsText(text(R.string.car_template_penalty_medias_header))
    }

    @Test
    fun theSelectedFineIsPaidAndItsPaymentOpens() {
        saveCar("1-car", "Family car", "AA123BB")
        open("https://products.example/?type=vehicle_penalty&id=1-car&title=Family%20car")
        showsText("ZA0012345")
        // Toggleable index 0 is the first fine, ZA0012345, whose amount is 50.00.
        compose.onAllNodes(isToggleable())[0].performClick()
        showsText(text(R.string.button_pay_with_amount, "50.00"))
        compose.onNodeWithText(text(R.string.button_pay_with_amount, "50.00")).performClick()
        // The stub records a payment for the user only after the pay call. Only fine-1 is marked
        // paid, and the payment screen is titled after the fine.
        compose.waitUntil(10_000) { server.payments.forOwner(user).isNotEmpty() }
        assertEquals(setOf("fine-1"), server.cars.carTemplates.paid.toSet())
        showsText("Fine ZA0012345")
    }

    @Test
    fun thePayButtonTotalsTheSelectedFines() {
        saveCar("1-car", "Family car", "AA123BB")
        open("https://products.example/?type=vehicle_penalty&id=1-car&title=Family%20car")
        showsText("ZA0012399")
        // Selecting both gives 50.00 + 30.00 = 80.00, and dropping the first leaves 30.00.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onAllNodes(isToggleable())[1].performClick()
        showsText(text(R.string.button_pay_with_amount, "80.00"))
        // Unselecting one leaves the other's amount.
        compose.onAllNodes(isToggleable())[0].performClick()
        showsText(text(R.string.button_pay_with_amount, "30.00"))
    }

    @Test
    fun anotherUsersCarIsRefusedAndItsFinesStayHidden() {
        // Owned by "someone-else", not the signed-in user.
        server.cars.carTemplates.templates["9-car"] = CarTemplates.CarTemplate("9-car", "someone-else", "Not mine", "TT777TT", "TP0000001", "01001000001", "car-picture-1")
        open("https://products.example/?type=vehicle_penalty&id=9-car&title=Not%20mine")
        // The refused load is told in the alert, and no fine is shown.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("The selected car template id is invalid.", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasText("ZA0020001")).fetchSemanticsNodes().isEmpty())
    }
}
