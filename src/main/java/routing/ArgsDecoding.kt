package routing

import androidx.lifecycle.SavedStateHandle
import app.navigation.decodeUrlArgument
import gson.bundle.GsonBundle
import kotlin.reflect.KClass

/**
 * A screen's arguments from its "args" entry: the object itself, or the JSON string
 * [toRouteArgument] put in the route. A missing entry throws, as the parcel readers do.
 */
fun <T : Any> SavedStateHandle.toArgs(type: KClass<T>): T {
    val value = get<Any>("args") ?: throw NullPointerException("parcel value not found")
    if (type.isInstance(value)) return type.java.cast(value)
    return GsonBundle.gson.fromJson((value as String).decodeUrlArgument(), type.java)
}
