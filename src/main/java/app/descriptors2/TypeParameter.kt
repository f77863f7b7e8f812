/*
 * Declares a class container that lists its upper bounds as Constructor2 entries.
 */
package app.descriptors2

import java.util.Collection

interface TypeParameter: ClassContainer {
    val upperBounds: Collection<Constructor2>
}
