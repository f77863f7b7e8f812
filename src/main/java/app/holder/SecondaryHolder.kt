/*
 * Keeps a second global c_2 slot, separate from PrimaryHolder, also starting null.
 */
package app.holder

import r1.c_2

object SecondaryHolder {
    @JvmField
    var cache: c_2? = null
}
