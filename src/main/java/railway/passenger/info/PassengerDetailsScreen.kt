/*
 * Renders one passenger's details card in Compose. The card has a header row with the passenger
 * number, an optional child label and an optional templates picker, then an info caption, one text
 * input per field in the section state, and a save-as-template checkbox. None of these composables
 * keep their own state. Every edit, click and toggle goes up through callbacks, and the caller
 * must feed back a new PassengerDetailsSection for the screen to change. Field edits carry the
 * section's zero-based index so the caller can tell which passenger's card sent them.
 */
package railway.passenger.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
import app.ui.textfield.TextInput
import app.ui.checkbox.AnimatedCheckBox
import app.ui.extensions.noRippleClickable
import passenger.details.PassengerDetailsSection
import passenger.details.PassengerField
import ge.tnet.superapp.R

/**
 * Lays out a single passenger section from state and routes user input to the given callbacks.
 * Text inputs show whatever state.passengerDetails holds, so typed text appears only after
 * onValueChange leads to new state.
 */
@Composable
fun PassengerDetailsContent(
    modifier: Modifier = Modifier,
    state: PassengerDetailsSection,
    onTemplatesClicked: () -> Unit,
    onCheckedClick: (Boolean) -> Unit,
    onValueChange: (index: Int, newValue: String, passengerField: PassengerField) -> Unit,
    onErrorDialogClicked: (PassengerField) -> Unit,
) {
    // This one spacing value sets both the card's corner radius and its top and bottom inner
    // padding.
    val containerPadding = LocalSizes.current.spacing.contentVertical
    val verticalItemMargins = LocalSizes.current.spacing.itemSpacing

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(containerPadding))
            .background(color = LocalColors.current.background.section),
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = LocalSizes.current.spacing.contentHorizontal,
                    vertical = containerPadding,
                ),
        ) {
            // The state index is zero-based and the header shows it one-based, so index 0 is shown
            // as passenger 1.
            SectionSummary(
                index = state.index + 1,
                isTeenager = state.isTeenager,
                displayTemplatesButton = state.displayTemplatesButton,
                templatesDisplayName = state.templatesDisplayName,
                onTemplatesClicked = onTemplatesClicked,
            )

            Text(
                text = stringResource(R.string.railway_passenger_details_section_info_text),
                modifier = Modifier
                    .padding(
                        top = verticalItemMargins,
                        bottom = LocalSizes.current.spacing.sectionSpacing,
                    ),
                color = LocalColors.current.text.muted,
                style = LocalTypography.current.caption,
            )

            // Inputs are drawn in the order of state.passengerDetails. Each is followed by an
            // itemSpacing spacer, including the last, so the checkbox below gets that gap plus its
            // own top padding.
            state.passengerDetails.forEach { passengerDetail ->

                val value = passengerDetail.value
                val passengerField = passengerDetail.passengerField
                val labelValue = stringResource(passengerField.labelRes)
                val isMultiline = passengerField == PassengerField.PHONE_NUMBER
                val isError = passengerDetail.hasError

                // The edit callback gets the raw state.index, not the +1 display value, together
                // with the field the input belongs to.
                TextInput(
                    text = value,
                    onTextChanged = { value ->
                        onValueChange(state.index, value, passengerDetail.passengerField)
                    },
                    isError = isError,
                    supportingText = labelValue,
                    // Error indicator that opens the error dialog for this field
                    trailingIcon = {
                        if (passengerDetail.hasError) {
                            // The icon is drawn only while hasError is true. A click passes just
                            // the field, not the section index, to onErrorDialogClicked.
                            TemplatesButton(onClick = { onErrorDialogClicked(passengerDetail.passengerField) })
                        }
                    },
                )

                Spacer(modifier = Modifier.height(LocalSizes.current.spacing.itemSpacing))
            }

            // onCheckedClick gets the requested new checked value. The checkbox shows
            // state.isTemplateChecked, so the caller must update the state for the tick to change.
            SaveTemplateCheckbox(
                modifier = Modifier
                    .padding(
                        top = LocalSizes.current.spacing.gap
                    ),
                isChecked = state.isTemplateChecked,
                enabled = state.isTemplateCheckedEnabled,
                onCheckedChange = { onCheckedClick(it) },
            )
        }
    }
}

/**
 * Header row for a section. The left group shows a check image, the numbered passenger label and,
 * for teenagers, a child label. The right side shows a bordered templates selector only when
 * displayTemplatesButton is true.
 */
@Composable
fun SectionSummary(
    modifier: Modifier = Modifier,
    index: Int,
    isTeenager: Boolean,
    displayTemplatesButton: Boolean,
    templatesDisplayName: String?,
    onTemplatesClicked: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the left group all the width the fixed 130dp selector does not use,
        // which pushes the selector to the trailing edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.gap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_success_check),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.railway_passenger_section_count, index),
                color = LocalColors.current.text.secondary,
                style = LocalTypography.current.bodyText2,
            )
            if (isTeenager) {
                Text(
                    text = stringResource(R.string.railway_passenger_section_child),
                    color = LocalColors.current.text.secondary,
                    style = LocalTypography.current.bodyText2,
                )
            }
        }
        // A tap anywhere in the bordered box calls onTemplatesClicked, with no ripple shown.
        if (displayTemplatesButton) {
            Box(
                modifier = Modifier
                    .width(130.dp)
                    .clip(RoundedCornerShape(LocalSizes.current.radius.small))
                    .border(
                        LocalSizes.current.border.thin,
                        LocalColors.current.border.primary,
                        RoundedCornerShape(LocalSizes.current.radius.small),
                    )
                    .noRippleClickable({ onTemplatesClicked() }, true)
                    .padding(LocalSizes.current.spacing.gap),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null templatesDisplayName falls back to the default templates string. The
                    // text is capped at one line and 100dp with an ellipsis, which leaves room
                    // inside the 130dp box for the arrow icon.
                    Text(
                        text = templatesDisplayName
                            ?: stringResource(R.string.railway_passenger_section_templates),
                        modifier = Modifier.width(100.dp),
                        color = LocalColors.current.text.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.bodyText3,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_keyboard_arrow_down),
                        contentDescription = null,
                        tint = LocalColors.current.text.primary,
                    )
                }
            }
        }
    }
}

/**
 * Checkbox row whose whole area takes taps. A tap asks for the opposite of isChecked through
 * onCheckedChange, and only while enabled is true. When disabled, taps are ignored, but the row
 * still shows the current value.
 */
@Composable
fun SaveTemplateCheckbox(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.noRippleClickable(
            {
                if (enabled) {
                    onCheckedChange(!isChecked)
                }
            },
            true,
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No click handler is passed to the checkbox here. Toggling comes only from the enclosing
        // row's click modifier, so the enabled check there applies to every tap.
        AnimatedCheckBox(
            checked = isChecked,
            enabled = enabled,
        )
        Text(
            text = stringResource(R.string.railway_passenger_details_section_save_template),
            color = LocalColors.current.text.primary,
            style = LocalTypography.current.bodyText1,
        )
    }
}

/**
 * Shows an outlined info icon inside an IconButton that calls onClick, followed by a fixed gap.
 * Here it serves as the trailing error icon of a passenger text input.
 */
@Composable
fun TemplatesButton(onClick: () -> Unit) {
    Row {
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
            )
        }
        // The 12dp spacer keeps the icon button away from the input's trailing edge.
        Spacer(modifier = Modifier.width(12.dp))
    }
}
