/*
 * Plain WebChromeClient subclass with no overrides, so it keeps the default behaviour.
 */
package remove.account.webview

import android.webkit.WebChromeClient

class RemoveAccountChromeClient : WebChromeClient() {

}
