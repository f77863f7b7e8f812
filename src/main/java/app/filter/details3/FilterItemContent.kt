/*
 * Composable callable object that draws one details item as a checkbox row or a radio row, chosen
 * by the host's item type. Each row's click gets a new action object that reports that item to the
 * host.
 */
package app.filter.details3

import androidx.compose.runtime.Composable
import app.filter.checkbox.CheckboxItem
import app.filter.details.FilterDetailsContract
import app.filter.radio.RadioItem
import ge.tnet.superapp.features.filter.common.model.DetailsItem
import ge.tnet.superapp.features.filter.common.model.FilterDetailsType

internal class FilterItemContent(private val host: FilterDetailsContract) : @Composable (DetailsItem) -> Unit {
    @Composable
    override fun invoke(item: DetailsItem) {
        // The type is read on every invocation. Any type other than CHECKBOX or RADIO draws
        // nothing for the item.
        when (host.args.itemsType) {
            FilterDetailsType.CHECKBOX -> {
                CheckboxItem(
                    item = item,
                    onClick = CheckboxClickAction(host, item)
                )
            }

            FilterDetailsType.RADIO -> {
                RadioItem(
                    item = item,
                    onClick = RadioClickAction(host, item)
                )
            }

            else -> {}
        }
    }
}
