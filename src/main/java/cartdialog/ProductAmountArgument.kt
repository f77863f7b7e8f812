package cartdialog

import androidx.navigation.NavArgumentBuilder
import cart.NavArgumentNonNullConfig

/** The delete dialog's productAmount: a non-null Int (how many selected items it deletes). */
val productAmountArgument: NavArgumentBuilder.() -> Unit = NavArgumentNonNullConfig
