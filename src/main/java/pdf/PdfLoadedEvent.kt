/*
 * Single-object action event that passes "PDFLoaded" to Action, for a loaded PDF.
 */
package pdf

import app.ui.action2.Action

sealed class PdfLoadedEvent : Action("PDFLoaded") {
    object Loaded : PdfLoadedEvent()
}
