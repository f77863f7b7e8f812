/*
 * Draws a Material text button whose look is chosen by ButtonStyle: the style sets the typography,
 * content and disabled colors, the background fill and the height. The background is drawn through
 * the modifier chain rather than by the button colors, and only while the button is enabled;
 * otherwise the Material disabled background shows. Inside, a ConstraintLayout places a row of
 * optional left icon, spacer and single-line text, plus an optional right icon pinned to the end.
 */
package ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton as MaterialTextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.compose.foundation.layout.Spacer
import ui.icon.IconSide
import app.ui.extensions.conditional
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import ui.theme.colors.Palette

/**
 * The default shape RoundedCornerShape(100) uses 100 percent corners, which gives a full pill. The
 * default contentPadding reads LocalSuperSizes, so it is resolved from the current theme at
 * composition time.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    buttonType: ButtonStyle,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(100),
    text: String,
    iconInfo: IconInfo? = null,
    testTag: String = "button-primary",
    contentPadding: PaddingValues = PaddingValues(
        horizontal = LocalSuperSizes.current.spacing.buttonPadding,
        vertical = 0.dp
    ),
    onClick: () -> Unit
) {
    // This when and the others below have no else branch, so a new ButtonStyle value will not
    // compile until every when handles it.
    val textStyle = when (buttonType) {
        ButtonStyle.Small -> LocalSuperTypography.current.buttonBold
        ButtonStyle.Large, ButtonStyle.Medium -> LocalSuperTypography.current.buttonRegular
    }

    // The background is transparent because the modifier paints the real fill. Medium uses
    // brand.main for both enabled and disabled content, so a disabled Medium button changes only
    // its background.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = when (buttonType) {
            ButtonStyle.Large -> Palette.PrimaryButtonContent
            ButtonStyle.Medium -> LocalSuperColors.current.brand.main
            ButtonStyle.Small -> LocalSuperColors.current.primaryButton.content
        },
        disabledBackgroundColor = when (buttonType) {
            ButtonStyle.Medium -> LocalSuperColors.current.brand.disabled
            ButtonStyle.Large, ButtonStyle.Small -> LocalSuperColors.current.surface.disabled
        },
        disabledContentColor = when (buttonType) {
            ButtonStyle.Medium -> LocalSuperColors.current.brand.main
            ButtonStyle.Large, ButtonStyle.Small -> LocalSuperColors.current.text.disabled
        },
    )
    // The caller's modifier comes first, so it wraps everything. clip runs before the background,
    // so the fill is cut to the rounded shape.
    MaterialTextButton(
        modifier = modifier
            .testTag(testTag)
            .clip(shape)
            // The gradient background is drawn only while the button is enabled
            .conditional(enabled) {
                // Medium gets a flat brand surface color, while Large and Small get a two-color
                // linear gradient. With default offsets, Brush.linearGradient runs from the
                // top-left to the bottom-right of the clipped area.
                when (buttonType) {
                    ButtonStyle.Medium -> background(
                        LocalSuperColors.current.brand.surface
                    )
                    ButtonStyle.Large, ButtonStyle.Small -> background(
                        Brush.linearGradient(
                            listOf(
                                LocalSuperColors.current.primaryButton.gradientStart,
                                LocalSuperColors.current.primaryButton.gradientEnd
                            )
                        )
                    )
                }
            }
            .height(
                if (buttonType == ButtonStyle.Small) LocalSuperSizes.current.components.smallButtonHeight
                else LocalSuperSizes.current.components.buttonHeight
            ),
        onClick = { onClick() },
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        contentPadding = contentPadding,
    ) {
        // This is false when iconInfo is null, so a missing icon is treated the same as a left
        // icon.
        val hasRightIcon = iconInfo?.side == IconSide.Right
        ConstraintLayout(
            constraintSet = ConstraintSet {
                // These refs bind only to children carrying the same layoutId. The right-icon ref
                // stays unattached when no right icon is drawn.
                val iconLeftAndText = createRefFor(ButtonLayoutId.ICON_LEFT_AND_TEXT)
                val iconRight = createRefFor(ButtonLayoutId.ICON_RIGHT)
                constrain(iconLeftAndText) {
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start)
                    // The Row is linked at both ends and sized to its content, so it is centered
                    // between the parent start and either the right icon's start or the parent
                    // end.
                    end.linkTo(if (hasRightIcon) iconRight.start else parent.end)
                }
                // The right icon is not given a size here, unlike the left icon, which uses
                // iconSize.
                constrain(iconRight) {
                    centerVerticallyTo(parent)
                    end.linkTo(parent.end)
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            // The Row keeps the left icon, the gap and the text aligned on a shared vertical
            // center.
            Row(
                modifier = Modifier.layoutId(ButtonLayoutId.ICON_LEFT_AND_TEXT),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon on the left
                if (iconInfo?.side == IconSide.Left) Icon(
                    modifier = Modifier.size(LocalSuperSizes.current.components.iconSize),
                    painter = painterResource(iconInfo.painter),
                    contentDescription = null
                )

                // The gap depends only on the style, not on whether there is an icon. A Large or
                // Medium button with no left icon still shifts its text by iconGap, and a Small
                // button with a left icon puts the icon directly against the text.
                if (buttonType != ButtonStyle.Small) Spacer(
                    modifier = Modifier.width(LocalSuperSizes.current.spacing.iconGap)
                )
                //Text
                Text(
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }

            //Icon on the right
            if (iconInfo?.side == IconSide.Right) Icon(
                modifier = Modifier.layoutId(ButtonLayoutId.ICON_RIGHT),
                painter = painterResource(iconInfo.painter),
                contentDescription = null
            )
        }
    }
}
