package payments

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.navigation.args.EditGroupScreenRoute
import app.navigation.args.GroupsScreenDefaults
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import backend.PaymentFlow
import ge.tnet.superapp.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Payment groups from the Payments tab: create a group with a cover, rename one, a taken name explained. */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @After
    fun close() = app.close()

    /** The sheet's row of covers (the dashboard under the sheet is a vertical list of clickable rows). */
    private val coverRow = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** A signed-in user with the group "Home bills" taps the Payments dashboard's create-group button. */
    private fun openTheCreateGroupSheetBesideHomeBills(): backend.Users.User {
        val user = app.signIn()
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", null, emptyList())
        app.launch()
        app.navigate("Payments")
        waitFor(app.text(R.string.payments_dashboard_screen_create_group))
        compose.onNodeWithText(app.text(R.string.payments_dashboard_screen_create_group)).performClick()
        return user
    }

    @Test
    fun aGroupIsCreatedWithACoverFromTheDashboard() {
        val user = openTheCreateGroupSheetBesideHomeBills()

        // The sheet: the name, then one of the server's covers (the tiles after the upload tile).
        waitFor(app.text(R.string.create_group_screen_title))
        val name = compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Next))
        name.performTextInput("Family")
        val below = name.fetchSemanticsNode().boundsInRoot.bottom
        val tiles = hasClickAction() and hasAnyAncestor(coverRow)
        fun coverTiles() = compose.onAllNodes(tiles).fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top >= below }
        compose.waitUntil(5_000) { coverTiles().size == 4 }
        compose.onAllNodes(tiles)[coverTiles().sortedBy { it.value.boundsInRoot.left }[2].index].performClick()
        compose.onNodeWithText(app.text(R.string.button_create)).performClick()

        // The sheet closes, the dashboard reloads with the new group, and the new group's templates list opens:
        // with no templates yet, Understood closes it.
        compose.waitUntil(5_000) { compose.onAllNodes(hasImeAction(ImeAction.Next)).fetchSemanticsNodes().isEmpty() }
        waitFor(app.text(R.string.templates_list_screen_empty_template_content_title))
        compose.onNodeWithText(app.text(R.string.button_understood)).performClick()
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasText(app.text(R.string.templates_list_screen_add_templates_title))).fetchSemanticsNodes().isEmpty()
        }
        waitFor("Family")
        val created = app.server.paymentFlow.groupsOf(user.uuid).single { it.title == "Family" }
        assertEquals("cover-family", created.imageId)
    }

    @Test
    fun aGroupIsRenamedOnItsEditSheet() {
        val user = app.signIn()
        app.server.paymentFlow.groups["g100"] = PaymentFlow.Group("g100", user.uuid, "Home bills", "cover-home", emptyList())
        app.launch()
        app.navigate("Payments")
        waitFor("Home bills")
        // The group details screen (not yet in the build) opens the sheet in edit mode with the group's name and cover.
        app.navigate(with(EditGroupScreenRoute) { GroupsScreenDefaults.Defaults.buildRoute(GroupsModeType.EDIT, "Home bills", "g100", "cover-home") })

        waitFor(app.text(R.string.create_group_screen_edit_group))
        val name = compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Next))
        val below = name.fetchSemanticsNode().boundsInRoot.bottom
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasClickAction() and hasAnyAncestor(coverRow)).fetchSemanticsNodes().count { it.boundsInRoot.top >= below } == 4
        }
        name.performTextClearance()
        name.performTextInput("Flat")
        compose.onNodeWithText(app.text(R.string.button_save)).performClick()

        compose.waitUntil(5_000) { compose.onAllNodes(hasImeAction(ImeAction.Next)).fetchSemanticsNodes().isEmpty() }
        waitFor("Flat")
        assertEquals("Flat", app.server.paymentFlow.groups["g100"]?.title)
        assertEquals("cover-home", app.server.paymentFlow.groups["g100"]?.imageId)
    }

    @Test
    fun aTakenNameIsExplainedByTheNameFieldsInfoDialog() {
        val user = openTheCreateGroupSheetBesideHomeBills()

        // A new group under the name of the one the user has: the server refuses it.
        waitFor(app.text(R.string.create_group_screen_title))
        val name = compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Next))
        compose.waitUntil(5_000) { (app.component.retrofit.get().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0 }
        compose.waitForIdle()
        name.performTextInput("Home bills")
        compose.waitUntil(5_000) { name.fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text == "Home bills" }
        val below = name.fetchSemanticsNode().boundsInRoot.bottom
        val tiles = hasClickAction() and hasAnyAncestor(coverRow)
        fun coverTiles() = compose.onAllNodes(tiles).fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top >= below }
        compose.waitUntil(5_000) { coverTiles().size == 4 }
        compose.onAllNodes(tiles)[coverTiles().sortedBy { it.value.boundsInRoot.left }[2].index].performClick()
        compose.onNodeWithText(app.text(R.string.button_create)).performClick()

        // The name field's info icon opens the name-exists dialog with the server's message; Understood closes it.
        val info = hasClickAction() and hasAnyAncestor(hasSetTextAction())
        compose.waitUntil(5_000) { compose.onAllNodes(info).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(info).performClick()
        waitFor("The group name has already been taken.")
        compose.onNodeWithText(app.text(R.string.button_understood)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("The group name has already been taken.")).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("Home bills"), app.server.paymentFlow.groupsOf(user.uuid).map { it.title })
    }
}
