package search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.search.box.SearchScreen

/**
 * Content of the root graph's SearchScreen route: the results of the query typed in the screen
 * container's search box, from the entry's own SearchComponentViewModel.
 */
val searchContent: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    SearchScreen(hiltViewModel())
}
