/*
 * A WebChromeClient that adds nothing to the default behaviour.
 */
package consent.ui

import android.webkit.WebChromeClient

class TermsWebChromeClient : WebChromeClient()
