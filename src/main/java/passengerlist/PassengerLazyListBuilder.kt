/*
 * Fills a lazy list with one row per passenger template read from the screen state. Each row gets
 * the passenger's name, personal number and two action objects bound to that passenger and the
 * contract. It runs against the LazyListScope it is given, so the rows match whatever state value
 * is current at that moment.
 */
package passengerlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperImages
import app.ui.DottedLine
import railway.passengers.PassengerDetailsContract

class PassengerLazyListBuilder(
    val passengerState: State<PassengerDetailsContract.State>,
    val actionHandler: PassengerDetailsContract
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {

        // The state is read once per invocation, and an empty list emits no items and no dividers.
        val passengers = passengerState.value.passengerTemplates

        lazyListScope.items(passengers.size, contentType = { passengers[it] }) {
            val currentPassenger = passengers[it]
            // The title is the first and last name joined by a single space.
            showTemplateRow(
                "${currentPassenger.firstName} ${currentPassenger.lastName}",
                currentPassenger.personalNumber,
                onEdit = ApplyTemplateAction(actionHandler, passengerState, currentPassenger),
                onRemove = SelectTemplateAction(actionHandler, currentPassenger)
            )
            // Divider between rows, none after the last one
            if (it != passengers.lastIndex) {
                DottedLine(
                    modifier = Modifier.padding(
                        horizontal = LocalSuperImages.current.spacing.horizontalPadding,
                        vertical = LocalSuperImages.current.spacing.verticalPadding
                    )
                )
            }
        }
    }
}
