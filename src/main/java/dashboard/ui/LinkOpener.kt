package dashboard.ui

import app.banner2.LinkTarget
import app.navigation.actions2.LinkAction
import app.ui.action2.ActionDispatcher

class LinkOpener(val router: ActionDispatcher) {
    fun openLink(target: LinkTarget, url: String) {
        // The when has no else branch, so every LinkTarget must map to exactly one action.
        router.dispatch(
            when (target) {
                LinkTarget.BLANK -> LinkAction.BlankLinkAction(url)
                LinkTarget.WEBVIEW -> LinkAction.DeepLinkAction(url)
                LinkTarget.SELF -> LinkAction.DynamicLinkAction(url)
            }
        )
    }
}
