package files

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.os.Looper
import app.analytics.util.ImageAndLogUtils
import backend.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pdfviewer.PdfConfiguration
import pdfviewer.PdfSource
import java.io.File
import java.io.RandomAccessFile

/** The rules of the image picker's scaling and compression and the PDF viewer's error path. */
@RunWith(RobolectricTestRunner::class)
class FileRulesTest {

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    private fun fileOf(bytes: Long) = File.createTempFile("img", ".png").also { RandomAccessFile(it, "rw").use { f -> f.setLength(bytes) } }

    @Test
    fun largerPicturesAreCompressedHarder() {
        val mib = 1024L * 1024L
        assertEquals(80, ImageAndLogUtils.compressionQuality(fileOf(mib + mib / 2)))
        assertEquals(60, ImageAndLogUtils.compressionQuality(fileOf(2 * mib + mib / 2)))
        assertEquals(40, ImageAndLogUtils.compressionQuality(fileOf(3 * mib)))
    }

    @Test
    fun scalingKeepsTheAspectRatioInsideTheBox() {
        val scaled = ImageAndLogUtils.scaleBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 100, 100)
        assertEquals(100 to 50, scaled.width to scaled.height)
    }

    @Test
    fun aDocumentTheServerDoesNotHaveIsAnErrorNotALoadedPdf() {
        val server = StubServer().start()
        try {
            val pdf = PdfConfiguration(PdfSource.Remote("${server.baseUrl}files/terms/none.pdf"))
            runBlocking { pdf.load(context.cacheDir, 100) }
            assertFalse(pdf.isLoaded())
            assertNotNull(pdf.error.value)
            // The error was written to the global snapshot on the main thread: let Compose's snapshot manager
            // take it on the main looper now, or its pending dispatch is dropped with the looper at the test's
            // end and Compose never gets idle in the later tests of this JVM.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }
}
