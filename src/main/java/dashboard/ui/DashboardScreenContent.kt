/*
 * Renders the dashboard screen body, which consists only of the search bar.
 */
package dashboard.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.home.presentation.ui.SearchBar

class DashboardScreenContent {
    @Composable
    fun render() {
        SearchBar()
    }
}
