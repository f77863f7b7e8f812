/*
 * WebChromeClient with no overrides, so every callback keeps the platform's default behavior.
 */
package app.receipt.ui

import android.webkit.WebChromeClient

class ReceiptWebChromeClient : WebChromeClient()
