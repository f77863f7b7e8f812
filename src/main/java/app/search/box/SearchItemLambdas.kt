/*
 * Provides a lazy list item that shows a loading bar, called with a transparent color, centered in
 * a full-width row padded by 8 dp on every side.
 */
package app.search.box

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.LoadingBar

object SearchItemLambdas {
    val searchItemLambda: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            LoadingBar(Color.Transparent)
        }
    }

}
