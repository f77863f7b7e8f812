/*
 * Exposes a compile-time service type id of zero through an empty interface's companion.
 */
package templateslist

interface Defaults {

    companion object {
        const val serviceTypeId: Int = 0
    }
}
