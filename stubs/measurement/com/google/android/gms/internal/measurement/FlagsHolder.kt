/*
 * Stand-in (stubs/measurement): a name of Google Play services measurement internals (obfuscated in the
 * served library, so no public class has it) that the app's grab-bag app/analytics/util/ImageAndLogUtils
 * implements or reads. Only the members the app names; nothing in the app calls them.
 */
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** Supplies the current [Flags]: the defaults (0), as no flag service answers here. */
object FlagsHolder {
    val supplier: Supplier<Flags> = Supplier { object : Flags { override fun value(): Long = 0L } }
}
