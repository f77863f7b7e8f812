/*
 * On release, persists pending cookies and then makes the shared CookieManager refuse cookies.
 */
package dorbefen

import android.webkit.CookieManager

object CookieReset : (SeatSelectionWebView) -> Unit {
    override fun invoke(seatSelectionWebView: SeatSelectionWebView) {
        CookieManager.getInstance().flush()
        CookieManager.getInstance().setAcceptCookie(false)
    }
}
