/*
 * Closed set of toolbar entries: an icon or text holding a ready Action, or text whose Action
 * comes from calling onClick.
 */
package app.ui.action2

sealed class ToolbarItem {
    data class Icon(val icon: Int, val enabled: Boolean, val action: Action) : ToolbarItem()

    data class Text(
        val label: String,
        val enabled: Boolean,
        val action: Action
    ) : ToolbarItem()

    data class TextLambda(val label: String, val enabled: Boolean = true, val onClick: () -> Action) : ToolbarItem()
}
