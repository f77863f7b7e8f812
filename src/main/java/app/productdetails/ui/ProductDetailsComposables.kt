/*
 * Holds a shared composable content lambda that renders nothing when invoked.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable

object ProductDetailsComposables {

    val contentLambda: @Composable () -> Unit = {}
}
