/*
 * Opens the search section's info link. The link action is chosen by target type, blank, deep or
 * dynamic, and each action gets the target URL. When info is null, invoking does nothing.
 */
package railway.dashboard.item

import app.ui.action2.ActionDispatcher
import railway.search.model.SearchSectionState
import app.navigation.actions2.LinkAction
import ge.tnet.superapp.features.railway.common.model.dashboard.LinkType

class LinkNavigationAction(
    private val eventSink: ActionDispatcher,
    private val state: SearchSectionState,
) : () -> Unit {

    override fun invoke() {
        state.info?.also {
            eventSink.dispatch(
                when (it.target) {
                    LinkType.BLANK -> LinkAction.BlankLinkAction(it.targetUrl)
                    LinkType.DEEP -> LinkAction.DeepLinkAction(it.targetUrl)
                    LinkType.DYNAMIC -> LinkAction.DynamicLinkAction(it.targetUrl)
                },
            )
        }
    }
}
