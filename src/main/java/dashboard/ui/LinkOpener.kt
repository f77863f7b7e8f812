/*
 * Maps a banner link target and URL to the matching link action and dispatches it through the
 * router.
 */
package dashboard.ui

import app.banner2.BannerLinkTarget as LinkTarget
import app.navigation.actions2.LinkAction
import app.ui.action2.ActionDispatcher

class LinkOpener(val router: ActionDispatcher) {
    fun openLink(target: LinkTarget, url: String) {
        // The when is exhaustive over the three targets, so adding a new target will not compile
        // until it is mapped here.
        router.dispatch(
            when (target) {
                LinkTarget.BLANK -> LinkAction.BlankLinkAction(url)
                LinkTarget.DEEP -> LinkAction.DeepLinkAction(url)
                LinkTarget.DYNAMIC -> LinkAction.DynamicLinkAction(url)
            }
        )
    }
}
