package pdfviewer

/**
 * Where the document a [PdfConfiguration] shows comes from.
 */
sealed class PdfSource {
    /** A PDF served at [url]; the viewer downloads it into the app's cache before rendering it. */
    data class Remote(val url: String) : PdfSource()
}
