/*
 * A data class holding one pdfUrl string, with value-based equality and copy.
 */
package app.ui.pdf

data class CarVinPDFScreenArgs(
    val pdfUrl: String
)
