/*
 * Declares a symbol exposing a mutable, untyped list of supertypes.
 */
package app.descriptors2

import java.util.ArrayList

interface Supertypes: Symbol  {
    val supertypes: ArrayList<Any>
}
