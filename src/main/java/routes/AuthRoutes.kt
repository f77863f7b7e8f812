package routes

import android.net.Uri

/**
 * The sign-in route that comes back to this route once the user has signed in: the onboarding
 * graph's start destination with this route as its destination argument.
 */
fun String.toRoute(): String = "OnboardingScreen?destination=" + Uri.encode(this) + ",popUpToRoute="
