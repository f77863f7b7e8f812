package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: string arg type (TypeCArgConfig). */
internal val TypeCArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.StringType)
    argument.isNullable = false
    defaultValue(ReceiptScreenConstantsHolder.emptyTitle)
}
