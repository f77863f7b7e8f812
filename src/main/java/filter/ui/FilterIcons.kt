/*
 * Holds the two close icon composables as shared lambdas that buttons can reuse as content.
 */
package filter.ui

import androidx.compose.runtime.Composable

internal object FilterIcons {
    val closeIconLambda: @Composable () -> Unit = CloseIconContent
    val closeCircleIconLambda: @Composable () -> Unit = CloseCircleIconContent
}
