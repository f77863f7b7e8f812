/*
 * Holds the placeholder card for the loading skeleton's horizontal row: a 150 by 98 dp box with
 * shimmer enabled and corners rounded by the theme's itemSpacing.
 */
package app.railway.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.extensions.shimmer as shimmerPlaceholder
import theme.LocalAppTheme

/**
 * The index argument is ignored, so every placeholder card looks the same.
 */
internal object TrainInfoComposables {
    /**
     * ჩატვირთვისას ნაჩვენები placeholder item
     */
    val itemContentLambda: @Composable LazyItemScope.(index: Int) -> Unit = {
        Box(
            modifier = Modifier
                .width(150.dp)
                .height(98.dp)
                .shimmerPlaceholder(true, RoundedCornerShape(LocalAppTheme.current.dimens.itemSpacing))
        )
    }
}
