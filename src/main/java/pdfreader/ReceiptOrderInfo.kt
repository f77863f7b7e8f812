package pdfreader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdfviewer.PdfConfiguration

/**
 * Shows the document of [pdfState] as a vertical list of its pages: fetches it, renders each page
 * to the width available (android.graphics.pdf.PdfRenderer) and fills the state as it goes.
 */
@Composable
fun ReceiptOrderInfo(pdfState: PdfConfiguration, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    BoxWithConstraints(modifier = modifier) {
        val width = constraints.maxWidth.takeIf { constraints.hasBoundedWidth && it > 0 } ?: 1080
        LaunchedEffect(pdfState, width) {
            // The document's state is written on the main looper's dispatcher, not from the IO thread
            // and not through Compose's frame dispatcher: a load that outlives the screen then leaves
            // no pending frame work behind (under Robolectric that work would be dropped with the
            // looper and Compose would never get idle again in that process).
            withContext(Dispatchers.Main) { pdfState.load(context.cacheDir, width) }
        }
        LazyColumn {
            items(pdfState.pages.value) { page ->
                Image(
                    bitmap = page.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
