/*
 * Builds the lazy-list item that shows the header from state.header; ManageNorreVioLazyList adds
 * it as the first item.
 */
package features.carTemplate.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import features.carTemplate.state.ManageCarTemplateState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ManageNorreVioHeader

fun headerItemContent(state: ManageCarTemplateState): @Composable LazyItemScope.() -> Unit = {

    ManageNorreVioHeader(state.header)

}
