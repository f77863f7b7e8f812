/*
 * Sets up a navigation argument to use the receiver inputs NavType and to reject null values.
 */
package receiver.info

import androidx.navigation.NavArgumentBuilder

object ReceiverInfoNavConfig : (NavArgumentBuilder) -> Unit {
  override fun invoke(navArgument: NavArgumentBuilder) {
    navArgument.type = ReceiverInfoNavType.INPUTS_NAV_TYPE
    navArgument.nullable = false
  }
}
