/*
 * Declares a scoped symbol with supertypes and an ordered list of type arguments.
 */
package app.descriptors2

import java.util.List

interface ParameterList: Scoped, Supertypes {
    val parameters: List<TypeArgument>
}
