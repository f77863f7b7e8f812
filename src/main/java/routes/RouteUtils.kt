package routes

/**
 * A destination from a route pattern: the arguments still holding their `{placeholder}` are left
 * out, so "ProductDetailsScreen?productId={productId}" gives "ProductDetailsScreen".
 */
object RouteUtils {
    fun toDestination(route: String): String {
        val name = route.substringBefore('?')
        val filled = route.substringAfter('?', "").split(',', '&').filter { it.isNotEmpty() && !it.substringAfter('=').startsWith("{") }
        return if (filled.isEmpty()) name else "$name?" + filled.joinToString("&")
    }
}
