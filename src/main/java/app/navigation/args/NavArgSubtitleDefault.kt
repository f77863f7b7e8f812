package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Non-null string argument whose default is SubtitleArgDefaults.emptySubtitle.
 */
internal val NavArgSubtitleDefault: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType // argument type
    nullable = false // nullable
    defaultValue = SubtitleArgDefaults.emptySubtitle // default value
}
