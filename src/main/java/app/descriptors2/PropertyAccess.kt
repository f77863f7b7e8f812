package app.descriptors2

import names.ClassId
import names.Name

/**
 * A named property view exposing its getter id and value type name.
 */
interface PropertyAccess: Named {
    val getter: ClassId
    val valueType: Name
}
