package app.auth.merge

import app.navigation.encodeUrlArgument

/**
 * The route of the e-mail activation dialog that a sign-in opens when the server answers
 * email_validation: the typed identifier, the merge token and the password travel with it, and
 * the analytics screen name is its route default (the route's pattern holds every argument).
 */
object PasswordMergeRoutes {
    fun buildRoute(
        userIdentifier: String,
        mergeToken: String,
        password: String,
        startingRoute: String,
        popUpToRoute: String,
    ): String =
        "ActivateEmailDialogScreen?userIdentifier=${userIdentifier.encodeUrlArgument()}" +
            ",mergeToken=${mergeToken.encodeUrlArgument()}" +
            ",password=${password.encodeUrlArgument()}" +
            ",destination=${startingRoute.encodeUrlArgument()}" +
            ",analyticsScreenName=${"onboarding email activation".encodeUrlArgument()}" +
            ",popUpToRoute=${popUpToRoute.encodeUrlArgument()}"
}
