/*
 * Draws a circle icon as a placeholder dot. The placeholder color serves as both the circular
 * background and the tint, and the null content description leaves the icon unannounced to
 * accessibility services.
 */
package app.lifecycle2

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.wrap.ColorUtils
import icons.filled.CircleIcon

object PetrolComposables {
    @Composable
    fun EmptyBodyLambda() {
        val color = ColorUtils.placeholder
        Icon(
            imageVector = CircleIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.background(
                color = color,
                shape = CircleShape
            ), tint = color
        )
    }

}
