/*
 * Single subtype check over a pair of SimpleTypeMarker values, inherited by TypeSystemContext.
 */
package types.system

interface TypeSystemSubtyping {
    fun isSubtypeOf(type1: SimpleTypeMarker, type2: SimpleTypeMarker): Boolean
}
