/*
 * Builds the direction picker for transit tickets: a departure section and a return section, with
 * a dashed divider between them over a faint background icon. The type parameter only changes the
 * styling. Tapping a section reports its direction through onChangeTransitClicked, so the caller
 * must hold the selection and pass the new value back before the highlight moves.
 */
package app.transit

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.address.ui.AddressSection
import app.theme.sizes.SuperTheme
import app.ui.extensions.noRippleClickable
import ge.tnet.superapp.R
import ticket.TicketDirection

/**
 * size comes before padding, so the canvas is 114×60 dp but its drawing area is 114×36 dp after
 * the 24 dp bottom padding. The dashed rectangle is drawn inside that smaller area.
 */
@Composable
fun DashedDivider() =
    Canvas(
        modifier = Modifier
            .size(114.dp, 60.dp)
            .padding(bottom = 24.dp),
        onDraw = DashedPathDrawer
    )

/**
 * Both gradient stops use the same palette colour, so the Box fill is uniform from top to bottom.
 */
@Composable
fun TransitTypeSelector(
    modifier: Modifier = Modifier,
    type: TicketDirection,
    onChangeTransitClicked: (TicketDirection) -> Unit
) =
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(SuperTheme.colors.palette.backgroundGradient, SuperTheme.colors.palette.backgroundGradient)))
    ) {
        // Drawn first in the Box, so it sits behind the Column. It is pinned to the top centre,
        // shifted by the end and bottom padding, and tinted at 20% alpha.
        Icon(
            painter = painterResource(R.drawable.ic_georgia),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    end = SuperTheme.dimens.spacing.large,
                    bottom = SuperTheme.dimens.spacing.xxLarge
                ),
            tint = Color(0xFF9D8DFF).copy(alpha = 0.2f)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = SuperTheme.dimens.spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Children run departure, divider, return, spaced by xLarge and centred vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(SuperTheme.dimens.spacing.xLarge),
                verticalAlignment = Alignment.CenterVertically) {
                // The selected section gets full-alpha primary text and one background shade. The
                // other section gets 30% alpha text and the second shade, so the shades swap when
                // type changes.
                AddressSection(
                    modifier = Modifier.noRippleClickable({ onChangeTransitClicked(TicketDirection.DEPARTURE) }, true),
                    titleRes = R.string.departure,
                    iconRes = R.drawable.ic_departure_train,
                    textColor = when (type) {
                        TicketDirection.DEPARTURE -> SuperTheme.colors.palette.primary
                        TicketDirection.RETURN -> SuperTheme.colors.palette.primary.copy(alpha = 0.3f)
                    },
                    backgroundColor = when (type) {
                        TicketDirection.DEPARTURE -> Color(0xFF8062E9)
                        TicketDirection.RETURN -> Color(0xFF735AE9)
                    }
                )

                DashedDivider()

                // Its when branches are the inverse of the departure section's, so exactly one of
                // the two sections looks selected for either type.
                AddressSection(
                    modifier = Modifier.noRippleClickable({ onChangeTransitClicked(TicketDirection.RETURN) }, true),
                    titleRes = R.string.arrival_type,
                    iconRes = R.drawable.ic_arraival_train,
                    textColor = when (type) {
                        TicketDirection.DEPARTURE -> SuperTheme.colors.palette.primary.copy(alpha = 0.3f)
                        TicketDirection.RETURN -> SuperTheme.colors.palette.primary
                    },
                    backgroundColor = when (type) {
                        TicketDirection.DEPARTURE -> Color(0xFF735AE9)
                        TicketDirection.RETURN -> Color(0xFF8062E9)
                    }
                )
            }
        }
    }
