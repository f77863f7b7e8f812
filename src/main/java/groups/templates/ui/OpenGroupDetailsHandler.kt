/*
 * Reports a tap on a debt input error by dispatching DebtInputErrorClicked with the minimum and
 * maximum amounts that minAmount and maxAmount derive from model.additionalData. No navigation
 * happens here.
 */
package groups.templates.ui

import extensions.maxAmount
import extensions.minAmount
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import melsarix.MelsaRixAction
import kotlin.jvm.functions.Function0

class OpenGroupDetailsHandler(
    private val events: ActionDispatcher,
    private val model: MelsaRixStateModel
) : Function0<Unit> {
    override fun invoke() {
        events.dispatch(
            MelsaRixAction.DebtInputErrorClicked(
                minAmount(model.additionalData),
                maxAmount(model.additionalData)
            )
        )
    }
}
