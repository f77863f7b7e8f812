/*
 * Reports the enabled flag and the interaction source, which may be null, to the layout inspector
 * as named properties.
 */
package evronia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.InspectorInfo

class InspectFocusableLambda(
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource?
) : Function1<InspectorInfo, Unit> {
    override fun invoke(inspectorInfo: InspectorInfo) {
        val properties = inspectorInfo.properties
        // These keys are the labels the inspector shows.
        properties.set("enabled", enabled)
        properties.set("interactionSource", interactionSource)
    }
}
