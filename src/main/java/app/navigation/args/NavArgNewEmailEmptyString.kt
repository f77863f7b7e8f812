package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The code screen's newEmail: the address an e-mail change moves to, empty when none. */
val NavArgNewEmailEmptyString: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ""
}
