package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null string argument whose default is ReceiptScreenConstants.emptySubtitle.
 */
internal val NavArgSubtitleDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
    defaultValue = ReceiptScreenConstants.emptySubtitle // default value
}
