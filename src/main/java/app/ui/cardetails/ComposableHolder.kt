package app.ui.cardetails

import androidx.compose.runtime.Composable
import app.ui.DottedLine

object ComposableHolder {
    /**
     * Held in an object, so the same lambda instance is reused on every read.
     */
    val ItemComposable: @Composable e0.b_2.() -> Unit = {
        DottedLine()
    }
}
