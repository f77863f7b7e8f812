/*
 * Keeps one global, mutable c_2 reference, which is null until assigned.
 */
package app.holder

import r1.c_2

object PrimaryHolder {
    @JvmField
    var cache: c_2? = null
}
