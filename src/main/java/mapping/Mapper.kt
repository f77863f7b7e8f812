package mapping

import options.MappingContext

/**
 * Converts T to V; mappingContext carries the Android context where needed.
 */
interface Mapper<T, V> {
    fun map(value: T, mappingContext: MappingContext): V
}
