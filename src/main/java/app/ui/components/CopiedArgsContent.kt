/*
 * Forwards a label, a value and spread arguments to d_2.j during composition.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import hq.d_2

@Composable
fun CopiedArgsContent(label: String, v: String, args: Array<Any>) {
    d_2.j(label, v, currentComposer, *args)
}
