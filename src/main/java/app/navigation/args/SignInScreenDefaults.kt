/*
 * Collects sign-in fallback values; authType and flowType are stored as enum ordinals, so
 * reordering AuthType or FlowType entries changes what these Ints mean.
 */
package app.navigation.args

import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError

interface SignInScreenDefaults {
    companion object Defaults {
        val defaultAuthType = AuthType.USER.ordinal
        val defaultFlowType = FlowType.AUTH.ordinal
        val defaultSocialAuthError = SocialAuthError.NONE
        val homeDestination = "Home"
        val emptyPopUpToRoute = ""
    }
}
