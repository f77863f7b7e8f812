package ge.tnet.superapp.features.payment.presentation.webView.vm

import android.util.Base64

/** Reads a route argument that was put into the route Base64-encoded (URL-safe, no wrapping). */
internal fun String.decodeBase64(): String =
    String(Base64.decode(this, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
