package pdfviewer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.security.MessageDigest

/**
 * The state of one PDF document shown by `pdfreader.ReceiptOrderInfo`: its [source], the local copy
 * once it is fetched ([pdfFile], which callers share), the pages rendered from it and any error.
 */
class PdfConfiguration(val source: PdfSource) {

    /** The downloaded document; null until the source has been fetched. */
    val pdfFile: MutableState<File?> = mutableStateOf(null)

    /** The rendered pages, top to bottom. */
    val pages: MutableState<List<Bitmap>> = mutableStateOf(emptyList())

    /** Why fetching or rendering failed, if it did. */
    val error: MutableState<Throwable?> = mutableStateOf(null)

    /** True once the document is on the device (its pages may still be rendering). */
    fun isLoaded(): Boolean = pdfFile.value != null

    /**
     * Fetches the source into [cacheDir] (once) and renders every page [width] pixels wide. The file work
     * runs on the IO dispatcher; the state is written in the caller's context, so a load whose caller is
     * cancelled (its screen gone) writes nothing.
     */
    suspend fun load(cacheDir: File, width: Int) {
        try {
            val file = pdfFile.value ?: withContext(Dispatchers.IO) { fetch(cacheDir) }.also { pdfFile.value = it }
            pages.value = withContext(Dispatchers.IO) { render(file, width) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Also an Error (a bitmap too large for memory, a renderer the device lacks): the
            // viewer shows what it has instead of taking the app down.
            error.value = e
        }
    }

    private fun fetch(cacheDir: File): File = when (source) {
        is PdfSource.Remote -> {
            val dir = File(cacheDir, "pdf").apply { mkdirs() }
            val name = MessageDigest.getInstance("SHA-1").digest(source.url.toByteArray())
                .joinToString("") { "%02x".format(it) }
            val target = File(dir, "$name.pdf")
            val partial = File(dir, "$name.part")
            URL(source.url).openStream().use { input ->
                partial.outputStream().use { input.copyTo(it) }
            }
            partial.renameTo(target)
            target
        }
    }

    private fun render(file: File, width: Int): List<Bitmap> =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        val height = (width.toFloat() * page.height / page.width).toInt().coerceAtLeast(1)
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap
                    }
                }
            }
        }
}
