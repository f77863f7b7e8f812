/*
 * Holds one shared composable lambda that draws the circle icon on a light gray circular
 * background.
 */
package app.reservation.days

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import icons.filled.CircleIcon

object ManufacturerPreviewSingletons {
    /**
     * The tint and the background are the same light gray, so the icon's shape blends into the
     * circle behind it rather than standing out.
     */
    val LambdaContent: @Composable () -> Unit = {
        Icon(
            imageVector = CircleIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.background(Color.LightGray, CircleShape),
            tint = Color.LightGray
        )
    }
}
