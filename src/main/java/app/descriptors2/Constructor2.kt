/*
 * Declares a holder-based constructor: annotations, owning class container, raw and qualified
 * names, and a primary flag.
 */
package app.descriptors2

import java.util.ArrayList

interface Constructor2: Holder {
    val annotations: ArrayList<Any>
    val owner: ClassContainer
    val rawName: String
    val fqName: String
    fun isPrimary(): Boolean
}
