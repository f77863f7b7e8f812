package app.pressinteraction

import android.net.Uri

/**
 * The sign-in route for a screen that needs a signed-in user: the onboarding graph's start
 * destination, which opens this route once the user has signed in and pops back to
 * [popUpToRoute] (the arguments of routes.toRoute, with the pop target filled in).
 */
fun String.withLoginRedirect(popUpToRoute: String): String =
    "OnboardingScreen?destination=" + Uri.encode(this) + ",popUpToRoute=" + Uri.encode(popUpToRoute)
