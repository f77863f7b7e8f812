package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import features.norreVio.ui.InfoIconComposable

/**
 * The info button at the end of a car template input: its icon is tinted as an error while the
 * input holds one; a tap runs [onClick] (the input's message dialog).
 */
@Composable
fun ActionButton(isError: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        InfoIconComposable(isError)
    }
}
