/*
 * Wraps a link in one of three action kinds. Each case overrides link and passes its own id:
 * "Deep", "Blank" or "Dynamic".
 */
package app.navigation.actions2

import app.ui.action2.Action

sealed class LinkAction(actionId: String, open val link: String) : Action(actionId) {

    data class DeepLinkAction(override val link: String) : LinkAction("Deep", link)
    data class BlankLinkAction(override val link: String) : LinkAction("Blank", link)
    data class DynamicLinkAction(override val link: String) : LinkAction("Dynamic", link)
}
