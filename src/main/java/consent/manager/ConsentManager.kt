/*
 * Fetches the first consent document for an event and, if there is one, navigates to a consent
 * popup screen. The document's HTML, title, version and link travel as route arguments. The fetch
 * runs on the IO dispatcher. The user's answer comes back through submitConsentResult, which
 * passes this manager to SubmitConsentResultCoroutine so it can reach consentApi.
 */
package consent.manager

import app.consent.api.ConsentApi
import app.consent.api.ConsentEvent
import dispatchers.AddressDispatchers
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.consent.action.ConsentRespondAction
import app.navigation.encodeUrlArgument
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.withContext

class ConsentManager(
    val consentApi: ConsentApi,
    private val actionDispatcher: ActionDispatcher,
    private val dispatchers: AddressDispatchers,
) {
    @OptIn(ExperimentalEncodingApi::class)
    suspend fun openConsentPopupIfNecessary(
        type: ConsentEvent,
        forced: Boolean
    ) {
        val consentData = withContext(dispatchers.io) {
            // The forced flag goes to the API as 1 when true and 0 when false.
            consentApi.getDocuments(type, if(forced) 1 else 0)
        }
        // Returns without navigating if there is no body, no data or no document.
        val model = consentData.body()?.data ?: return
        val document = model.documents?.firstOrNull() ?: return

        // The HTML is Base64-encoded, then URL-encoded below.
        val consentEncoded = Base64.encode(document.html.toByteArray())

        // A missing title or link becomes an empty string, and a missing version becomes 0.
        val documentTypeString = document.title ?: ""
        val version = document.version ?: 0
        val modifiableLink = document.modifiableLink ?: ""

        val dest = "ConsentPopupScreen?contentData=${consentEncoded.encodeUrlArgument()},contentTitle=${documentTypeString.encodeUrlArgument()},version=$version,modifiableLink=${modifiableLink.encodeUrlArgument()}"
        actionDispatcher.dispatch(NavigateAction(dest))
    }

    /** Sends the user's answer to a consent popup (SubmitConsentResultCoroutine). */
    suspend fun submitConsentResult(signData: ConsentRespondAction) =
        SubmitConsentResultCoroutine(this, signData).submit()
}
