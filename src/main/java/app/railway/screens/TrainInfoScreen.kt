/*
 * Draws the train info screen's loading skeleton out of shimmering boxes, sized in dp and spaced
 * by the theme's dimens. TrainInfoContent stacks a header row, a horizontal row of placeholder
 * cards and four list rows. The card row takes its items from TrainInfoPreviewRowLambda, which
 * reuses the card defined in TrainInfoComposables.
 */
package app.railway.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.extensions.shimmer as shimmerPlaceholder
import theme.LocalAppTheme

/**
 * ჩატვირთვის დროს ნაჩვენები skeleton ეკრანი
 */
@Composable
fun TrainInfoContent() {
    // The theme's sectionSpacing separates the header row, the card row and the list rows.
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalAppTheme.current.dimens.sectionSpacing)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = LocalAppTheme.current.dimens.screenPadding)
                .fillMaxWidth()
        ) {
            // weight(1f) gives this column all the width left after the 65 dp box, which pushes
            // that box to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(LocalAppTheme.current.dimens.smallSpacing)
            ) {
                Box(
                    modifier = Modifier
                        .height(11.dp)
                        .width(119.dp)
                        .shimmerPlaceholder(true, RoundedCornerShape(LocalAppTheme.current.dimens.smallSpacing))
                )
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(130.dp)
                        .shimmerPlaceholder(true, CircleShape)
                )
            }
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .width(65.dp)
                    .shimmerPlaceholder(true, RoundedCornerShape(LocalAppTheme.current.dimens.smallSpacing))
            )
        }
        // contentPadding insets the first and last cards by screenPadding, yet cards can still
        // scroll into that padding, unlike with a modifier padding.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = LocalAppTheme.current.dimens.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.current.dimens.itemSpacing),
            content = TrainInfoPreviewRowLambda
        )
        // Four identical rows, each a 24 dp square beside a 16 by 89 dp bar.
        repeat(4) {
            Row(
                modifier = Modifier
                    .padding(horizontal = LocalAppTheme.current.dimens.screenPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.current.dimens.itemSpacing)
            ) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .shimmerPlaceholder(true, RoundedCornerShape(LocalAppTheme.current.dimens.smallSpacing))
                )
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .width(89.dp)
                        .shimmerPlaceholder(true, CircleShape)
                )
            }
        }
    }
}

/**
 * Being an object, the same content lambda instance reaches LazyRow on every recomposition.
 */
private object TrainInfoPreviewRowLambda : (LazyListScope) -> Unit {
    override fun invoke(useListScope: LazyListScope) {
        // Always six cards with no key, so items are identified by position and the count never
        // depends on loaded data.
        useListScope.items(6, itemContent = TrainInfoComposables.itemContentLambda)
    }
}
