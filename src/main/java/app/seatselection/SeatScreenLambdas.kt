package app.seatselection

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The lambda is held in a val, so every Switch is handed this same instance instead of a new
 * lambda on each recomposition.
 */
internal object SeatScreenLambdas {
    // Thumb content of the seat-selection switch: the icon is drawn in the thumb colour on a circle of the same colour.
    val switchThumb: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier =
                Modifier
                    .background(Color.White, CircleShape),
            tint = Color.White,
        )
    }
}
