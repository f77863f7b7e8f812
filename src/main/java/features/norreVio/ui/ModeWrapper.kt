package features.norreVio.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ModeContent

/**
 * Pass-through that forwards mode and enabled flag unchanged.
 */
@Composable
fun ModeWrapper(mode: ModeType, enabled: Boolean) {
    ModeContent(mode, enabled)
}
