package app.navigation

/**
 * The route of the terms web view (the onboarding graph's `termsRoute`) for one page: its address and
 * the title shown above it, both URL-encoded as that route's content decodes them.
 */
fun webViewDestination(url: String, title: String): String =
    "TermsAndConditionsWebViewScreen?url=${url.encodeUrlArgument()},title=${title.encodeUrlArgument()}"
