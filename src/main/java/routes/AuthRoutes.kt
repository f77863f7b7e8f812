package routes

import android.net.Uri

/**
 * The sign-in route that comes back to this route once the user has signed in: the onboarding
 * graph's start destination with this route as its destination argument.
 */
fun String.toRoute(): String = "OnboardingScreen?destination=" + Uri.encode(this) + ",popUpToRoute="

/** The terms sheet of the onboarding graph, showing the page at [url] under [title]. */
fun webViewRoute(url: String, title: String): String =
    "TermsAndConditionsWebViewScreen?url=" + Uri.encode(url) + ",title=" + Uri.encode(title)
