/*
 * Declares one non-nullable navigation argument that carries FilterArgs under the same key, typed
 * by FilterArgsNavType.
 */
package app.filter.sheet

import androidx.navigation.navArgument

object FilterArgsNav {

    val argsNavType = FilterArgsNavType()

    val argsNavArguments = listOf(
        navArgument(ARG_KEY) {
            type = argsNavType
            nullable = false
        }
    )

    const val ARG_KEY = "args"

}
