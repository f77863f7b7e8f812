/*
 * Builds a GroupsRepositoryImpl by hand from the launched app's component, with a PaymentsHolder
 * over the MelsaRixApi and PaymentsApi services and an ErrorMapper on the network module's Moshi,
 * and calls it directly under runBlocking, with no screen involved. The repository is built only
 * after launch and sign-in, and the app is closed after each test. One test walks a group through
 * creation with a cover, rename with another cover and deletion; the other checks that a name
 * differing only in case is refused, with the server's message surfaced as an
 * ErrorMessageException.
 */
package payment

import app.groups.repository.GroupsRepositoryImpl
import app.network.errors2.ErrorMapper
import app.data.errors.ErrorMessageException
import app.payments.api.PaymentsApi
import app.payments.service.PaymentsHolder
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import payments.PaymentsApp
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.groups.api.MelsaRixApi

/** Create, edit and delete a payment group with an image, through the app's groups repository and network. */
@RunWith(RobolectricTestRunner::class)
class PaymentGroupsTest {

    /**
     * An empty compose rule starts no activity; PaymentsApp launches the app itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)
    private lateinit var groups: GroupsRepositoryImpl

    @Before
    fun launch() {
        started.launch()
        started.signIn()
        val app = started.component
        groups = GroupsRepositoryImpl(PaymentsHolder(app.api(MelsaRixApi::class.java).service, app.api(PaymentsApi::class.java).service),
            ErrorMapper(NetworkModule.moshi()))
    }

    @After
    fun close() = started.close()

    @Test
    fun aGroupIsCreatedWithACoverRenamedAndDeleted() = runBlocking {
        // first() and the !! on the image id throw if the cover list is empty or the id is null.
        val covers = groups.getGroupFiles("").getOrThrow()
        val created = groups.createGroup("Home", covers.first().image.id!!).getOrThrow()
        assertEquals("Home", created.title)
        assertEquals(true, created.additionalData?.hasCustomCover)

        // Switches to the last cover; the cover check below expects that cover to be the one
        // marked selected.
        val renamed = groups.updateGroup(created.id, "Flat", covers.last().image.id!!, emptyList()).getOrThrow()
        assertEquals("Flat", renamed.title)
        // Only the renamed group is listed, so the rename replaced the title rather than adding a
        // group.
        assertEquals(listOf("Flat"), groups.getGroups().getOrThrow().map { it.title })
        assertTrue(groups.getGroupFiles(created.id).getOrThrow().last().isSelected)

        assertTrue(groups.deleteGroup(created.id).getOrThrow().result)
        // After deletion the list is empty again.
        assertEquals(emptyList<String>(), groups.getGroups().getOrThrow().map { it.title })
    }

    @Test
    fun aSecondGroupOfTheSameNameIsRefused() = runBlocking {
        groups.createGroup("Home", "cover-home").getOrThrow()
        // "home" differs from "Home" only in case, yet the second create still fails.
        val error = groups.createGroup("home", "cover-home").exceptionOrNull()
        assertTrue(error is ErrorMessageException)
        assertEquals("The group name has already been taken.", error?.message)
    }
}
