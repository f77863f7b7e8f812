/*
 * Holds a single shared lambda for the model picker's empty-search item, so every call passes the
 * same lambda instance.
 */
package app.modelpicker.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.reservation.days.NoSearchResultsView
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R

internal object ModelPickerComposableCache {
    val emptyResultsContent: @Composable LazyItemScope.() -> Unit = {
        NoSearchResultsView(stringResource(R.string.model_picker_screen_no_results))
    }
}
