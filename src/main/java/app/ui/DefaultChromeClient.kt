/*
 * A WebChromeClient with no overrides, so all default behaviour applies.
 */
package app.ui

import android.webkit.WebChromeClient

class DefaultChromeClient : WebChromeClient()
