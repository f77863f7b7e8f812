/*
 * Queues a receipt download under Robolectric and reads the request back from the shadow download
 * manager. It checks that the name and extension are joined into the title, that the request
 * carries the PDF MIME type, and that the URL passes through unchanged.
 */
package download

import android.app.Application
import android.app.DownloadManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A receipt download is queued with the system download manager as a PDF named after the receipt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerFileDownloaderTest {

    @Test
    fun receiptIsQueuedAsNamedPdf() {
        val app = RuntimeEnvironment.getApplication()
        val id = DownloadManagerFileDownloader(app).enqueueDownload("http://127.0.0.1:8080/orders/7/receipt", ".pdf", "receipt-7")

        // The id from enqueueDownload is the key the shadow manager finds the request by; the
        // outer shadowOf exposes its title, MIME type and URI.
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id))
        assertEquals("receipt-7.pdf", request.title)
        assertEquals("application/pdf", request.mimeType)
        assertEquals("http://127.0.0.1:8080/orders/7/receipt", request.uri.toString())
    }
}
