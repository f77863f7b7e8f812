/*
 * Carries a single string, pdfUrl, as this screen's argument set.
 */
package app.navigation.args

internal data class ContestTOSScreenArgs(
    val pdfUrl: String
)
