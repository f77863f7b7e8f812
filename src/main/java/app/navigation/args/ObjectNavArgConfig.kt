/*
 * Non-null argument typed by selectMenuTypeNavType, with no default value set.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val ObjectNavArgConfig: NavArgumentBuilder.() -> Unit = {
    type = selectMenuTypeNavType
    nullable = false
}
