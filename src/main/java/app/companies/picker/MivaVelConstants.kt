/*
 * Holds the list row shown when a company search returns no companies: an empty-state message
 * taken from string resources.
 */
package app.companies.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import emptystate.ui.EmptyState
import ge.tnet.superapp.R

object MivaVelConstants {
    val noResultItem: @Composable LazyItemScope.() -> Unit = {
        EmptyState(stringResource(R.string.company_picker_no_result_message))
    }
}
