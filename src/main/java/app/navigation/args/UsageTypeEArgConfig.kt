package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: string arg defaulting to FilterDefaultsHolder.emptyVendorId (UsageTypeEArgConfig). */
internal val UsageTypeEArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.StringType)
    argument.isNullable = false
    defaultValue(FilterDefaultsHolder.emptyVendorId)
}
