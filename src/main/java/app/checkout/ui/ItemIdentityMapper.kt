package app.checkout.ui

import models.OptionItem

/**
 * Returns its argument unchanged, so the item itself becomes the lazy list content type.
 */
internal object ItemIdentityMapper : (OptionItem) -> OptionItem {
    override fun invoke(item: OptionItem): OptionItem = item
}
