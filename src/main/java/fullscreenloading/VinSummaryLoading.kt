package fullscreenloading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.Spinner
import app.ui.action2.Action
import components.showTopAppBar

/** The VIN summary while the whole screen loads: a bar whose back arrow dispatches [backAction], and a spinner. */
@Composable
fun VinSummaryLoading(backAction: Action) {
    Column(modifier = Modifier.fillMaxSize()) {
        showTopAppBar(title = "", navigationAction = backAction)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Spinner()
        }
    }
}
