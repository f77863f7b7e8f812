package app.network

/**
 * Builds the @HeaderMap contents of the calls that take one (cart, product details, currency
 * analytics): the device id, by which the server keys what a guest does (the cart) before sign-in.
 * The Authorization header is added by TokenInterceptor for every call, so both forms give the
 * same map whatever the public flag says.
 */
open class HeadersProvider(private val deviceId: () -> String?) {

    fun getHeaders(isPublic: Boolean): Map<String, String> = buildMap {
        deviceId()?.takeIf { it.isNotEmpty() }?.let { put(DEVICE_ID_HEADER, it) }
    }

    fun createContext(isPublic: Boolean): Map<String, String> = getHeaders(isPublic)

    companion object {
        const val DEVICE_ID_HEADER = "X-Device-Id"
    }
}
