package address

import android.webkit.WebChromeClient

/**
 * Empty chrome client
 */
class EmptyWebChromeClient : WebChromeClient()
