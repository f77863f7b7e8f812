/*
 * Supplies the check icon drawn inside the option switch's thumb, tinted white on a white circular
 * background. Because the lambda is held in an object, every row passes the same instance to
 * Switch.
 */
package app.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ScreenComposables {

    // Thumb content of the option switch
    val screenComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.background(Color.White, CircleShape),
            tint = Color.White,
        )
    }
}
