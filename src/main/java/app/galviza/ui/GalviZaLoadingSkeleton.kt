/*
 * Draws a fixed grey placeholder layout for a page that is loading: a wide banner, a short title
 * bar, a wrapping grid of chip shapes, a second title bar and a vertical list of small pills.
 * Every block passes visible = true to defaultPlaceholder, so nothing here turns the placeholders
 * off, and the caller decides when to swap this skeleton for real content. Spacing and corner
 * radii come from the theme value read at the top, so the gaps follow the theme while the block
 * sizes are fixed dp.
 */
package app.galviza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.extensions.defaultPlaceholder
import app.theme.sizes.SuperTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun GalviZaLoadingSkeleton() {
    // All spacing and corner-radius values below are taken from this one theme object.
    val size = SuperTheme.LocalSuperImages.current
    Column(modifier = Modifier.Companion.padding(horizontal = size.spacing.content)) {
        Box(
            modifier = Modifier.Companion
                .height(60.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(size.cornerRadius.regular))
                .defaultPlaceholder(
                    visible = true,
                    shape = RoundedCornerShape(size.cornerRadius.regular)
                )
        )

        Spacer(Modifier.height(size.spacing.item))

        Box(
            Modifier
                .height(30.dp)
                .width(100.dp)
                .defaultPlaceholder(
                    visible = true,
                    shape = CircleShape
                )
        )

        Spacer(Modifier.height(size.spacing.item))

        // The 20 chips, each 90 dp wide, wrap onto as many rows as the available width needs, with
        // item spacing between them both across and down.
        FlowRow(
            modifier = Modifier.Companion.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(size.spacing.item),
            verticalArrangement = Arrangement.spacedBy(size.spacing.item)
        ) {
            for (index in 1..20) {
                Box(
                    modifier = Modifier.Companion
                        .size(width = 90.dp, height = 36.dp)
                        .clip(RoundedCornerShape(size.cornerRadius.chip))
                        .defaultPlaceholder(
                            visible = true,
                            shape = RoundedCornerShape(size.cornerRadius.regular)
                        )
                )
            }
        }

        // Section spacing, not item spacing, separates the chip grid from the lower title and list
        // block.
        Spacer(Modifier.height(size.spacing.section))

        Box(
            Modifier
                .height(30.dp)
                .width(120.dp)
                .defaultPlaceholder(
                    visible = true,
                    shape = CircleShape
                )
        )

        Spacer(Modifier.height(size.spacing.item))

        Column(verticalArrangement = Arrangement.spacedBy(size.spacing.item)) {
            // Fifteen fixed 60 by 30 dp pills are stacked with item spacing, and the count does
            // not depend on any data.
            for (index in 1..15) {
                Box(
                    modifier = Modifier.Companion
                        .height(30.dp)
                        .width(60.dp)
                        .defaultPlaceholder(
                            visible = true,
                            shape = CircleShape
                        )
                )
            }
        }
    }
}
