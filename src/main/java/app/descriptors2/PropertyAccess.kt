/*
 * Declares named property access with a getter class id and a value type name.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

interface PropertyAccess: Named {
    val getter: ClassId
    val valueType: Name
}
