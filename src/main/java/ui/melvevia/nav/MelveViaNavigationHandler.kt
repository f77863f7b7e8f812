/*
 * Handles a deep link by wrapping its number query parameter in vehicle-check arguments and
 * dispatching navigation to the MelveVia screen.
 */
package ui.melvevia.nav

import android.net.Uri
import deeplink.DeepLinkHandler2
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.vehicle.check.VehicleCheckContract
import routing.toRouteArgument

class MelveViaNavigationHandler(private val navigator: ActionDispatcher) : DeepLinkHandler2 {
  /**
   * Route pattern with an args placeholder; handle() builds the concrete route from the same
   * prefix.
   */
  private val route = "MelveViaScreen?args={args}"
  override fun routeName(): String {
    return route
  }

  override fun handle(link: Uri) {
    // A missing number becomes an empty string, so navigation still happens.
    var data = link.getQueryParameter("number") ?: ""

    val uriStr = "MelveViaScreen?args=".plus(VehicleCheckContract.VehicleCheckArgs(data).toRouteArgument())

    navigator.dispatch(
            NavigateAction(
                    destination = uriStr,
                    restoreState = true,
            ),
    )
  }
}
