package config

import appinfo.Environment

/**
 * The hosts whose pages the promotional web view may open: the app's backend (the environment's
 * host). Any other start URL or in-page navigation sends the app Home.
 */
object WebViewHosts {
    val allowedHosts: Set<String> = setOf(Environment.LOCAL_HOST)
}
