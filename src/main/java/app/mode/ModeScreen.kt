/*
 * Builds a fixed loading-style layout for a transit mode screen. A transit selector comes first,
 * then a header card, then two identical ticket-like cards built from blank boxes and separators.
 * The screenMode value is used only by the selector. Every other size, count and color is
 * constant, so the output changes only with the theme values read from AppTheme. Nothing is held
 * in remembered state, so each recomposition draws the same tree.
 */
package app.mode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.components.AppDivider as Separator
import ui.shape.ConcaveRoundedCornerShape
import app.ui.extensions.placeholder
import theme.AppTheme
import ticket.TicketDirection
import app.transit.TransitTypeSelector

/**
 * The caller's modifier goes only to the outer Column. Each child starts from a fresh Modifier, so
 * caller padding or size affects the whole screen and not each section.
 */
@Composable
fun ModeScreen(
    modifier: Modifier = Modifier,
    screenMode: TicketDirection
) {
    Column(
        modifier = modifier,
    ) {

        // screenMode is passed straight through as the selector's type. This is the only place the
        // input changes what is drawn.
        TransitTypeSelector(
            onChangeTransitClicked = {},
            type = screenMode
        )

        // Children of a Box are drawn in order, later over earlier. The purple strip is drawn
        // first and sits under the top of the card. So the color shows through outside the card's
        // rounded top corners instead of the screen background.
        Box(
            modifier = Modifier.padding(bottom = AppTheme.dimens.spacing.medium)
        ) {
            // The strip is 25dp tall and full width, aligned to the top like the card. Its height
            // must stay under the card's height, or it would show below the card.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .height(25.dp)
                    .fillMaxWidth()
                    .background(Color(0xFF7365EC))
            )

            // The card is clipped to medium rounded corners before its background is painted. That
            // makes the card color follow the rounded outline.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(AppTheme.dimens.radius.medium))
                    .background(AppTheme.colors.background.card)
            ) {
                Column(
                    modifier = Modifier.padding(
                        top = AppTheme.dimens.spacing.medium,
                        bottom = AppTheme.dimens.spacing.small
                    ),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.extraSmall)
                ) {
                    // The box is 64dp high. Padding is applied before placeholder, so the shape
                    // passed to placeholder sits inside the horizontal padding.
                    Box(
                        modifier = Modifier
                            .height(64.dp)
                            .padding(horizontal = AppTheme.dimens.spacing.medium)
                            .placeholder(true, RoundedCornerShape(AppTheme.dimens.radius.small))
                    )

                    // The text keeps the same horizontal inset as the box above, so the two line
                    // up on the left.
                    Text(
                        text = "აირჩიე გასვლა თბილისი-ბათუმის მიმართულებით",
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimens.spacing.medium)
                            .placeholder(true, CircleShape),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.body,
                    )

                    // Content padding here insets the first and last items without clipping the
                    // row while it scrolls. Items are spaced by the tiny spacing.
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacing.medium),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.tiny)
                    ) {

                        // Seven items are created, and each is drawn by the shared
                        // emptyItemContent lambda. Changing the count only adds or removes copies.
                        items(7,itemContent = SubscriptionsEmptyItems.emptyItemContent)
                    }
                }
            }
        }

        // Placeholder cards
        repeat(2) {
            // Each repeat builds one card from a top half and a bottom half, then adds a spacer.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.spacing.medium)
            ) {
                // The two clips intersect, so content is cut by both shapes.
                // ConcaveRoundedCornerShape takes floats, so medium spacing is turned into pixels
                // through LocalDensity. The top half passes those pixels as the last two
                // arguments, and the bottom half passes them as the first two. This pairs the two
                // halves where they meet.
                Column(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = AppTheme.dimens.spacing.extraSmall,
                                topEnd = AppTheme.dimens.spacing.extraSmall
                            )
                        )
                        .clip(
                            with(LocalDensity.current) { ConcaveRoundedCornerShape(
                                0f,
                                0f,
                                AppTheme.dimens.spacing.medium.toPx(),
                                AppTheme.dimens.spacing.medium.toPx()
                            ) }
                        )
                        .background(AppTheme.colors.background.card),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This Row has no fillMaxWidth, so it is only as wide as its content.
                    // SpaceBetween then adds no extra gap, and the parent's CenterHorizontally
                    // centers the whole row.
                    Row(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.spacing.small,
                            top = AppTheme.dimens.spacing.medium,
                            end = AppTheme.dimens.spacing.small
                        ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp)
                        ) {
                            Box(modifier = Modifier.width(60.dp).height(20.dp).placeholder(true, CircleShape))
                            Box(modifier = Modifier.width(40.dp).height(20.dp).placeholder(true, CircleShape))
                        }

                        // Alignment.End right-aligns the 40dp box under the 60dp box in this
                        // column.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Box(modifier = Modifier.width(60.dp).height(20.dp).placeholder(true, CircleShape))
                            Box(modifier = Modifier.width(40.dp).height(20.dp).placeholder(true, CircleShape))
                        }
                    }

                    Spacer(modifier = Modifier.height(2.dp))

                    // The five children need at least 60 + 50 + 70 + 50 + 60 = 290dp plus the
                    // small padding on both sides. SpaceBetween spreads any remaining width evenly
                    // between them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.spacing.small),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(modifier = Modifier.width(60.dp).height(20.dp).placeholder(true, CircleShape))
                        Separator(
                            modifier = Modifier.width(50.dp),
                            isVertical = false,
                            thickness = AppTheme.dimens.spacing.tiny
                        )
                        Box(modifier = Modifier.width(70.dp).height(20.dp).placeholder(true, CircleShape))
                        Separator(
                            modifier = Modifier.width(50.dp),
                            isVertical = false,
                            thickness = AppTheme.dimens.spacing.tiny
                        )
                        Box(modifier = Modifier.width(60.dp).height(20.dp).placeholder(true, CircleShape))
                    }

                    // height(150.dp) comes before padding, so the vertical padding is taken from
                    // inside the 150dp. The placeholder area is 150dp minus twice the medium
                    // spacing.
                    Box(
                        modifier = Modifier
                            .height(150.dp)
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.spacing.small,
                                vertical = AppTheme.dimens.spacing.medium
                            )
                            .placeholder(true, RoundedCornerShape(AppTheme.dimens.radius.small))
                    )

                    // isVertical is not passed here, unlike the earlier separators, so the
                    // AppDivider default applies. It uses the thin thickness.
                    Separator(
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing.extraSmall),
                        thickness = AppTheme.dimens.spacing.thin
                    )
                }

                // Background comes before padding, so the card color fills the padded area too.
                // The bottom corners use the medium radius, matching the header card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                bottomEnd = AppTheme.dimens.radius.medium,
                                bottomStart = AppTheme.dimens.radius.medium
                            )
                        )
                        .clip(
                            with(LocalDensity.current) { ConcaveRoundedCornerShape(
                                AppTheme.dimens.spacing.medium.toPx(),
                                AppTheme.dimens.spacing.medium.toPx(),
                                0f,
                                0f
                            ) }
                        )
                        .background(AppTheme.colors.background.card)
                        .padding(
                            horizontal = AppTheme.dimens.spacing.small,
                            vertical = AppTheme.dimens.spacing.medium
                        ),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.large)
                ) {
                    // The corner radius here is the large spacing value, not a radius token.
                    Box(
                        modifier = Modifier
                            .height(24.dp)
                            .width(195.dp)
                            .placeholder(true, RoundedCornerShape(AppTheme.dimens.spacing.large))
                    )
                    Box(modifier = Modifier.width(136.dp).height(20.dp).placeholder(true, CircleShape))
                }
            }

            // The spacer is added after every card, including the last, so the screen ends with an
            // extra-small gap.
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacing.extraSmall))
        }
    }
}
