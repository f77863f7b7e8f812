/*
 * Composable with no parameters that shows only ErrorContent.
 */
package app.lifecycle2

import androidx.compose.runtime.Composable

@Composable
fun ContentLambda() {
    ErrorContent()
}
