package mapping

import coil.request.Options

/**
 * Converts T to V; options carries the Android context where needed.
 */
interface Mapper<T, V> {
    fun map(value: T, options: Options): V
}
