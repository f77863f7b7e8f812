package app.lifecycle2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.wrap.ColorUtils
import icons.filled.CircleIcon
import material.ReceiptNavTypes
import shapes.ShapeDefaults

object PetrolComposables {
    @Composable
    fun EmptyBodyLambda() {
        val color = ColorUtils.placeholder
        ReceiptNavTypes.Icon(
            icon = CircleIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.background(
                color = color,
                shape = ShapeDefaults.circle
            ), color = color
        )
    }

}
