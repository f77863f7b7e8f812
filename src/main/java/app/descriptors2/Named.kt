/*
 * Declares the base contract for anything that exposes a Name.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.name.Name

interface Named {
    val name: Name
}
