/*
 * Abstracts queuing a file download from a URL, returning the numeric id of the queued request.
 */
package download

interface FileDownloader {

    fun enqueueDownload(url: String, extension: String, name: String): Long
}
