package mapping

import coil.request.Options

/**
 * Converts T to V; mappingContext carries the Android context where needed.
 */
interface Mapper<T, V> {
    fun map(value: T, mappingContext: Options): V
}
