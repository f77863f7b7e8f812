/*
 * A suspend action that sends a revoke request for the token passed in at construction, through
 * the manager's push registration service.
 */
package core.push.registration

import ge.tnet.superapp.core.push.api.models.RevokePushRegistrationBody

class RevokeTokenEffect(
    private val manager: FirebaseMessagingManager,
    private val token: String,
) {
    suspend operator fun invoke() {
        manager.pushRegistrationService.revokePushToken(RevokePushRegistrationBody(token))
    }
}
