/*
 * Non-null String argument whose default comes from ManageTemplateArgDefaults.defaultGroupId, so
 * the route may omit it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringNavArgDefaultConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ManageTemplateArgDefaults.defaultGroupId
}
