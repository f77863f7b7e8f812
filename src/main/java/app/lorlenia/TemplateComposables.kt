/*
 * Exposes the two item composables as stored composable lambdas that can be passed as values.
 */
package app.lorlenia

import androidx.compose.runtime.Composable

internal object TemplateComposables {
    val templateItemLambda: @Composable () -> Unit = { TemplateItemComposable() }
    val paymentsScreenLambda: @Composable () -> Unit = { PaymentsItemComposable() }
}
