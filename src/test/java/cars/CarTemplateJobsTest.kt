/*
 * Opens the managecartemplate link on the signed-in app, fills the form's four text inputs by
 * index, picks a picture by its content description, saves, and then checks the stub server's
 * template map. Without an id the link opens an empty form, and saving creates a template owned by
 * the signed-in user. With an id the form loads that template, and saving changes the same
 * template object held by the server.
 */
package cars

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.navigation.actions2.LinkAction
import backend.CarTemplates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.SignedInApp

/** The car templates from the app's start: the managecartemplate link to add a car, and to edit one. */
@RunWith(RobolectricTestRunner::class)
class CarTemplateJobsTest : SignedInApp() {

    /**
     * Waits for no network here, so each test waits for the screen state it needs.
     */
    private fun open(link: String) {
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction(link)) }
        compose.waitForIdle()
    }

    /** The form's inputs in their order: personal number, vehicle number, certificate number, name. */
    private fun type(index: Int, text: String) {
        // The index counts text-input nodes in tree order. The idle after each input lets the form
        // recompose before the next one.
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
        compose.waitForIdle()
    }

    /** Chooses a car picture once the pictures have loaded (the save button needs one). */
    private fun pick(picture: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(picture).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(picture).performClick()
        compose.waitForIdle()
    }

    @Test
    fun aNewCarIsFilledInAndSaved() {
        open("https://products.example/?type=managecartemplate")
        // Four inputs mean the form has finished loading.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4 }
        type(0, "01001012345")
        type(1, "GE-100-GE")
        type(2, "TP0099887")
        type(3, "My BMW")
        pick("car-picture-3")
        compose.onNodeWithText("Create").performClick()
        compose.waitUntil(10_000) { server.cars.carTemplates.templates.isNotEmpty() }
        val car = server.cars.carTemplates.templates.values.single()
        assertEquals("My BMW", car.title)
        // The typed "GE-100-GE" is stored without its hyphens.
        assertEquals("GE100GE", car.plate)
        assertEquals("car-picture-3", car.imageId)
        assertEquals(user, car.owner)
    }

    @Test
    fun aSavedCarIsRenamed() {
        val car = CarTemplates.CarTemplate("1-car", user, "Old name", "AA123BB", "TP0012345", "01001012345", "car-picture-7")
        server.cars.carTemplates.templates[car.id] = car
        open("https://products.example/?type=managecartemplate&id=1-car")
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("Old name")).fetchSemanticsNodes().isNotEmpty() }
        // The name field is found by its old text to clear it. After clearing it no longer
        // matches, so it is typed into by index 3.
        compose.onNode(hasSetTextAction() and hasText("Old name")).performTextClearance()
        compose.onAllNodes(hasSetTextAction())[3].performTextInput("Family car")
        compose.waitForIdle()
        pick("car-picture-2")
        compose.onNodeWithText("Save").performClick()
        // car is the very object in the server map, so the save changes its fields in place and
        // the test can poll them directly.
        compose.waitUntil(10_000) { car.title == "Family car" }
        assertEquals("car-picture-2", car.imageId)
    }
}
