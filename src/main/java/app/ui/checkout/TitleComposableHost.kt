/*
 * Composable wrapper that passes the title string to TermsAgreement as its url argument.
 */
package app.ui.checkout

import androidx.compose.runtime.Composable

@Composable
private fun TitleComposableHost(title: String) {
    TermsAgreement(url = title)
}
