/*
 * Configures a non-null argument handled by the stringArrayAdapter nav type that falls back to
 * GroupsScreenDefaults.Defaults.emptyGroupIds when the route omits it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import serialization.stringArrayAdapter
import app.navigation.args.GroupsScreenDefaults.Defaults

internal val NavArgStringArrayType: NavArgumentBuilder.() -> Unit = {
    type = stringArrayAdapter // argument type
    nullable = false // nullable
    defaultValue = Defaults.emptyGroupIds // default value
}
