/*
 * Defines the consent screen's action values as a sealed Action hierarchy; each subtype passes its
 * own name as the action id, and the data classes also carry a string payload.
 */
package consent.event

import app.ui.action2.Action

sealed class ConsentEvent(actionId: String?) : Action(actionId) {
    object AcceptClicked : ConsentEvent("AcceptClicked")
    object ModifyConsent : ConsentEvent("ModifyConsent")
    object PageIsReady : ConsentEvent("PageIsReady")
    object DismissConsent : ConsentEvent("DismissConsent")
    data class HandleEvent(val data: String) : ConsentEvent("HandleEvent")
    data class OpenConsentUrl(val url: String) : ConsentEvent("OpenConsentUrl")
    data class ConsentUrlClicked(val data: String) : ConsentEvent("ConsentUrlClicked")
}
