package app.webview

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The terms sheet's page address; the sheet reads an absent one as "". */
val UrlNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}

/** The terms sheet's title; the sheet reads an absent one as "". */
val TitleNavArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
