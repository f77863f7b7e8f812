package ixrarex

import java.io.IOException

/**
 * An HTTP status raised as an exception inside the OkHttp chain; ErrorInterceptor turns it back
 * into a response with the same [code] and applies the code's handling (401 logs out).
 */
class HttpCodeException(val code: Int, message: String? = null) : IOException(message ?: "HTTP $code")
