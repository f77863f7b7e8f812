/*
 * Keeps a debt flag (1 or 0) for payments up to date by intercepting actions on the shared
 * dispatcher. A Load cancels any pending fetch and starts a new one that waits 500 ms, then
 * dispatches the zero state if no token is available, or asks the repository on the io dispatcher
 * and dispatches 1 or 0 from hasDebt. A Clear cancels the pending fetch and dispatches the zero
 * state. A failed fetch dispatches nothing, so the previous state stays. The manager registers
 * itself and then dispatches a Load while it is being constructed.
 */
package ge.tnet.superapp.features.payments.managers

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import action.ActionInterceptor
import androidx.annotation.Keep
import app.AppAction
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.PaymentsDebtRepository
import state.PaymentsDebtState
import auth.token.TokenHolder
@Keep
class PaymentsDebtManager(
    private val actionDispatcher: ActionDispatcher,
    private val repository: PaymentsDebtRepository,
    private val dispatchers: AppDispatchers,
    private val tokenHolder: TokenHolder,
    private val coroutineScope: CoroutineScope
) : ActionInterceptor {
    /**
     * Holds the latest fetch, so that each Load or Clear can cancel it before it reports.
     */
    private var paymentsDebtJob: Job? = null

    init {
        actionDispatcher.register(this)
    }


    /**
     * Kotlin runs init blocks in order, so the manager is already registered by the time this Load
     * is dispatched.
     */
    init {
        actionDispatcher.dispatch(
            AppAction.Load
        )
    }

    /**
     * Sends the same state that a successful fetch with hasDebt false would send.
     */
    private fun clearPaymentsDebt() {
        actionDispatcher.dispatch(PaymentsDebtState(0, "Payments"))
    }

    private fun getPaymentsDebt() {
        paymentsDebtJob?.cancel()
        paymentsDebtJob = coroutineScope.launch {
            // A newer request cancels this one while it is still waiting here
            delay(500)
            // With no token, the repository is not called, and the flag is reset to 0.
            val token = tokenHolder.getToken(true)
            if (token == null)
                clearPaymentsDebt()
            else{
                val paymentsDebtResult =
                    withContext(dispatchers.io) { repository.getPaymentsDebt() }
                paymentsDebtResult.onSuccess { paymentsDebtResponse ->
                    ensureActive()
                    val paymentsDebt = if (paymentsDebtResponse.hasDebt) 1 else 0
                    actionDispatcher.dispatch(PaymentsDebtState(paymentsDebt, "Payments"))
                }
            }
        }
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is AppAction.Load -> {
                getPaymentsDebt()
            }

            is AppAction.Clear -> {
                paymentsDebtJob?.cancel()
                clearPaymentsDebt()
            }

            else -> return action
        }
        // Load and Clear are consumed here, and only the else branch passes the action on.
        return null
    }

    override val actionDispatcherInterceptorId: String
        get() = "PaymentsDebtManager"
}
