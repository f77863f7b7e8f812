package app.currency.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Company id argument.
 */
public val CompanyIdArgInit: NavArgumentBuilder.() -> Unit = {
	type = NavType.StringType
	nullable = false
	defaultValue = ""
}
