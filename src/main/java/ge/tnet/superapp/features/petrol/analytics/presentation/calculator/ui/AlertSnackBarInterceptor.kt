/*
 * Catches ShowAlertSnackBar.Data actions on the dispatcher and picks a background colour from the
 * app colours. It then starts showAlertSnackBar in the given scope and consumes the action, while
 * every other action passes through unchanged.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor

import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import snackbar.ShowAlertSnackBar

import theme.colors.AppColors

class AlertSnackBarInterceptor(
  val actionDispatcher: ActionDispatcher,
  val config: AppColors,
  val scope: CoroutineScope
) : ActionDispatcherInterceptor {
  /**
   * Generated once per instance, so each interceptor reports the same id for its whole life and a
   * different id from any other instance.
   */
  val interceptorId = UUID.randomUUID().toString()

  override val actionDispatcherInterceptorId: String
    get() = interceptorId

  override fun onAction(action: Action): Action? {
    return when (action) {
      is ShowAlertSnackBar.Data -> {
        val backgroundColor = if (action.type == AlertSnackBarType.SUCCESS) {
          config.alert.background
        } else {
          config.alert.background
        }

        // The snackbar work runs in the given scope, so onAction returns at once.
        scope.launch {
          showAlertSnackBar(actionDispatcher, action, backgroundColor)
        }

        // Returning null marks the action as consumed.
        null
      }

      else -> action
    }
  }
}
