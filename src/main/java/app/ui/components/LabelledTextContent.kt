/*
 * Passes only a label and a value, with no extra arguments, to d_2.j.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import hq.d_2

@Composable
fun LabelledTextContent(label: String, value: String) {
    d_2.j(label, value, currentComposer)
}
