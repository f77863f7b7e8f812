/*
 * Serializes only the enum's class; on deserialization, readResolve rebuilds the entries list from
 * that class's current constants.
 */
package app.enums

import app.util.CommonUtils
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
internal class EnumEntriesHolder<E : Enum<E>>(entries: Array<E>) : Serializable {

    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = CommonUtils.entries(enumClass.enumConstants)
}
