/*
 * On invoke, renders TermsAgreement with the title when darkTheme is true, or InfoRow otherwise.
 * Each branch sits between a composer.e call with its own constant and a composer.H call.
 */
package app.ui.checkout

import d0.p_2
import v0.j_2

internal class ThemeToggleLambda(
    private val title: String,
    private val darkTheme: Boolean,
) : Function3<p_2, j_2, Int, Unit> {
    /**
     * Content is skipped only when changed masked with 81 equals 16 and composer.u() is true. For
     * example, changed 16 masks to 16 and defers to u(), while changed 17 masks to 17 and renders.
     * A skip calls composer.y().
     */
    override fun invoke(
        scope: p_2,
        composer: j_2,
        changed: Int
    ) {
        // Skips the content when nothing changed and the composer is skipping
        if (changed and 81 != 16 || !composer.u()) {
            if (darkTheme) {
                composer.e(-1649233510)
                TermsAgreement(0, composer, title)
                composer.H()
            } else {
                composer.e(-1649144757)
                InfoRow(0, composer, title)
                composer.H()
            }
        } else composer.y()
    }
}
