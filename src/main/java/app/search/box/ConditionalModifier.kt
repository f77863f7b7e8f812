/*
 * Holds a reusable modifier lambda that makes its receiver fill width.
 */
package app.search.box

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

val ConditionalModifier: Modifier.() -> Modifier
    get() = {
        fillMaxWidth()
    }
