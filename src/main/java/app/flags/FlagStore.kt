/*
 * Holds a process-wide mutable string set and an enabled switch.
 */
package app.flags

import java.util.HashSet

object FlagStore {
    @JvmField
    var cache: HashSet<String> = HashSet()

    @JvmField
    var enabled: Boolean = false
}
