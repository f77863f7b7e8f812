/*
 * Renders the help option at a list index by looking it up in the held list and drawing it with
 * helpCenterItem; the index must lie within the list.
 */
package app.helpcenter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterAPIModel

class HelpCenterListContent(
    private val items: List<HelpCenterAPIModel>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val it = items[index]
        helpCenterItem(it)
    }
}
