/*
 * Intercepts dispatched actions. A SnackBarAction.Show is wrapped with the dispatcher and the
 * configured duration in a SnackBarBlock, passed with the scope to M_2.p, and then consumed by
 * returning null, while every other action passes through unchanged.
 */
package ge.tnet.superapp.features.cinema.seat.selection.ui

import d4.M_2

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import java.util.UUID

import nB.D_2

import seatselectionui.SnackBarBlock

import snackbar.SnackBarAction

public class SnackBarContentInterceptor(
    private val scope: D_2,
    private val dispatcher: ActionDispatcher,
    private val duration: Long,
) : ActionDispatcherInterceptor {
    /**
     * Each instance draws its own random id when it is constructed.
     */
    override val actionDispatcherInterceptorId: String =
        UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? = when {
        action is SnackBarAction.Show -> {
            M_2.p(scope, null, null, SnackBarBlock(dispatcher, action, duration, null), 3)
            null
        }
        else -> action
    }
}
