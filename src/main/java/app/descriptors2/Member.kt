/*
 * Declares a named member whose owner is a Type.
 */
package app.descriptors2

import types.Type

interface Member: Named {
    val owner: Type
}
