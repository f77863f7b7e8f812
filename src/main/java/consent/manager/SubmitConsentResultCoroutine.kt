/*
 * Builds a SignConsentRequestBody from the user's answer, turning consentStatus into a string. It
 * sends the body through the manager's consentApi.signConsent and returns that call's result.
 */
package consent.manager

import app.consent.action.ConsentRespondAction
import ge.tnet.superapp.core.consent.manager.api.SignConsentRequestBody

class SubmitConsentResultCoroutine(
    private val consentManager: ConsentManager,
    private val signData: ConsentRespondAction,
) {
    suspend fun submit() =
        consentManager.consentApi.signConsent(
            body = SignConsentRequestBody(
                documentVersion = signData.documentVersion,
                consentStatus = signData.consentStatus.toString(),
                consentData = signData.consentData
            ),
        )
}
