/*
 * Renders a dashboard direct-link row: a clickable header holding an icon, an optional trailing
 * arrow, a title with an optional pill-shaped badge, and a one-line description, all laid out by
 * SectionHeader and TitledSection. Colours come from models that hold one entry per theme. Each is
 * picked using LocalIsDark, turned into a Color with parseColor, and replaced by a theme palette
 * colour when no entry matches. directLinkSection builds the row, sectionHeader places the title
 * next to themedSection's badge, and sectionText and arrowIcon fill the description and trailing
 * slots.
 */
package ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.painterResource

import app.ui.extensions.clickable
import app.ui.extensions.parseColor

import components.IconImage
import app.dashboard2.SectionHeader
import app.dashboard2.TitledSection

import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.features.home.api.models.dashboard.getBackgroundColor

import models.DirectLinkConfigModel
import models.ThemedSectionModel

import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalIsDark

@Composable
internal fun themedSection(
    section: ThemedSectionModel,
) {
    val isDarkTheme = LocalIsDark.current

    // Colours are picked from the entry matching the current theme
    val color = if (isDarkTheme) {
        // If backgroundColors is null or has no entry of the matching type, color stays null and
        // the pill background falls back to Color.Transparent. find takes the first match, so
        // later entries of the same type are ignored.
        section.backgroundColors
            ?.find { it.type == ItemThemeType.DARK }
            ?.value
    } else {
        section.backgroundColors
            ?.find { it.type == ItemThemeType.LIGHT }
            ?.value
    }

    // Uses the same lookup as the background, but a miss falls back to the theme's primary text
    // colour rather than transparent, so the badge text still shows.
    val textColor = if (isDarkTheme) {
        section.textColors
            ?.find { it.type == ItemThemeType.DARK }
            ?.value
    } else {
        section.textColors
            ?.find { it.type == ItemThemeType.LIGHT }
            ?.value
    }

    // The fixed 20.dp height clipped to CircleShape gives the pill shape. With the text's 3.dp
    // vertical padding, 14.dp of height is left for the glyph line.
    Box(
        modifier = Modifier
            .height(20.dp)
            .clip(CircleShape)
            .background(
                color?.parseColor()
                    ?: Color.Transparent
            )
    ) {
        // A null text becomes an empty string, so the pill is still drawn, 14.dp wide from the
        // horizontal padding alone.
        Text(
            text = section.text.orEmpty(),
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
            color = textColor?.parseColor()
                ?: LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.bodyText5,
        )
    }
}

@Composable
internal fun directLinkSection(
    modifier: Modifier = Modifier,
    configuration: DirectLinkConfigModel,
    onDirectLinkClicked: () -> Unit
) {
    // Read once here because getBackgroundColor needs the theme flag to choose the icon tint.
    val isDarkTheme = LocalIsDark.current
    // The click handler is chained onto the caller's modifier, so the whole header responds to
    // taps and the caller's modifiers apply first.
    SectionHeader(
        modifier = modifier.clickable(onClick = onDirectLinkClicked, true),
        content = {
            TitledSection(
                modifier = Modifier.padding(
                    start = LocalSuperImages.current.spacing.paddingHorizontal,
                    end = LocalSuperImages.current.spacing.paddingHorizontal,
                    top = LocalSuperImages.current.spacing.paddingVertical,
                    bottom = LocalSuperImages.current.spacing.paddingVertical
                ),
                icon = {
                    IconImage(
                        iconUrl = configuration.icon?.url.orEmpty(),
                        tint = configuration.icon
                            ?.getBackgroundColor(isDarkTheme)
                            ?.parseColor()
                            ?: LocalSuperColors.current.background.primary
                    )
                },
                trailing = if (configuration.showArrow) {
                    { arrowIcon() }
                } else {
                    // When showArrow is false, no lambda is passed for the trailing slot.
                    null
                },
                content = {
                    sectionHeader(configuration.title, configuration.badge)
                },
                title = {
                    sectionText(text = configuration.description.orEmpty())
                }
            )
        }
    )
}

/**
 * A null contentDescription leaves the arrow without an accessibility label.
 */
@Composable
internal fun arrowIcon(): Unit =
    Icon(
        painter = painterResource(id = R.drawable.ic_right_arrow_grey),
        contentDescription = null,
        tint = LocalSuperColors.current.icon.primary
    )

@Composable
internal fun sectionText(text: String) {
    // Limited to one line and ellipsized, so a long description cannot make the row taller.
    Text(
        text = text,
        color = LocalSuperColors.current.text.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalSuperTypography.current.buttonRegular
    )
}

@Composable
internal fun sectionHeader(
    title: String,
    details: ThemedSectionModel? = null,
) =
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            LocalSuperImages.current.spacing.itemSpacing
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.headline3,
        )
        // The badge is only composed when details is present. Otherwise the Row holds just the
        // title, and itemSpacing adds no gap.
        if (details != null) {
            themedSection(details)
        }
    }
