/*
 * Fills the lazy list in a fixed order: the header, one input row per state model, the image
 * chooser, the chooser text and the action buttons.
 */
package features.carTemplate.ui

import androidx.compose.foundation.lazy.LazyListScope
import features.carTemplate.state.ManageCarTemplateState

class ManageNorreVioLazyList(private val state: ManageCarTemplateState) : (LazyListScope) -> Unit {

    override fun invoke(item: LazyListScope) {

        item.item(content = headerItemContent(state))

        val list = state.models

        // With key = null, positions act as item keys; contentType is null for every row because
        // NullKeyLambda discards the item.
        item.items(
            count = list.size,
            key = null,
            contentType = IndexedKeyLambda(list, NullKeyLambda),
            itemContent = manageNorreVioItem(list, state)
        )

        item.item(content = ItemSlots.chooseImageItem)

        item.item(content = ItemSlots.chooseImageTextItem)

        item.item(content = actionButtonsItem(state))

    }

}
