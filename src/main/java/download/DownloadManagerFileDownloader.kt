/*
 * Queues one file download with the Android system download service and returns the id the service
 * assigns; any failure is printed, then rethrown wrapped in a Throwable.
 */
package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

class DownloadManagerFileDownloader(context: Context) : FileDownloader {

    private val downloadManager = context.getSystemService(DownloadManager::class.java)

    override fun enqueueDownload(url: String, extension: String, name: String): Long {
        try {
            // The MIME type is fixed to application/pdf whatever the extension; name "bill" with
            // extension ".pdf" is saved as Downloads/SuperApp/bill.pdf.
            val request: DownloadManager.Request =
                DownloadManager.Request(Uri.parse(url)).setMimeType("application/pdf")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(name.plus(extension))
                    .setVisibleInDownloadsUi(true)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS, "SuperApp/" + name + extension
                    )
            return downloadManager!!.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
            throw Throwable(e)
        }
    }
}
