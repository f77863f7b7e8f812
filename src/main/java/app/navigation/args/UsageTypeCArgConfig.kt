package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.args.FilterDefaults.FilterDefaultsHolder

/** NavArgumentBuilder: string arg defaulting to FilterDefaultsHolder.emptyCategoryId (UsageTypeCArgConfig). */
internal val UsageTypeCArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = FilterDefaultsHolder.emptyCategoryId
}
