/*
 * Holds the composable that draws the status switch's thumb, which is a white circle icon on a
 * white circular background. Because it is a val in an object, every switch gets the same lambda
 * instance.
 */
package bookingstatus

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icons.filled.CircleIcon

internal object BookingComposables {
    // Thumb content of the status switch
    val contentLambda: @Composable () -> Unit = {
        Icon(
            imageVector = CircleIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.background(Color.White, CircleShape),
            tint = Color.White
        )
    }
}
