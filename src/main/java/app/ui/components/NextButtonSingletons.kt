/*
 * Holds one shared composable lambda so every caller reuses the same instance.
 */
package app.ui.components

import androidx.compose.runtime.Composable

object NextButtonSingletons {
    val nextButtonLambda: @Composable () -> Unit = { NextButtonContent() }
}
