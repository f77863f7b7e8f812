/*
 * Builds a row of two tappable buttons for the "from" and "to" ends of a range, each showing a
 * calendar icon, a label and a right arrow. A caller that passes no usable text gets each side's
 * own string resource instead, and each tap goes to its matching callback.
 */
package app.calendar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperImages
import ge.tnet.superapp.R
import app.superapp.ui.LabeledActionButtonContent

/**
 * Wraps LabeledActionButtonContent with the calendar icon leading and the arrow trailing; text is
 * always passed empty, so the label is the only wording a caller controls.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    label: String,
    onActionClicked: () -> Unit
) {
    LabeledActionButtonContent(
        modifier = modifier,
        label = label,
        leadingIcon = CalendarIcons.calendarIcon,
        trailingIcon = CalendarIcons.rightArrowIcon,
        text = "",
        onClick = onActionClicked
    )
}

@Composable
fun DateRangeSelector(
    modifier: Modifier = Modifier,
    fromText: String? = null,
    toText: String? = null,
    fromClicked: () -> Unit,
    toClicked: () -> Unit,
) {
    // Both defaults are formatted with an empty string as their single argument.
    val defaultFromText =
        stringResource(id = R.string.calendar_left_range_text, "")
    val defaultToText =
        stringResource(id = R.string.calendar_right_range_text, "")
    // Fall back to the default label when no text (or only whitespace) is given
    val initialFromText = remember(fromText) {
        // Recomputed only when fromText changes; for example "  " shows the default, while any
        // non-blank value is shown as given.
        if (fromText.isNullOrBlank()) defaultFromText else fromText
    }
    val initialToText =
        remember(toText) {
            if (toText.isNullOrBlank()) defaultToText else toText
        }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same weight of 1f with fill on both buttons gives each half of the width left over
        // after the spacer.
        ActionButton(
            modifier = Modifier
                .weight(1f, true),
            label = initialFromText,
            onActionClicked = fromClicked
        )
        Spacer(modifier = Modifier.width(LocalSuperImages.current.spacing.medium))
        ActionButton(
            modifier = Modifier.weight(1f, true),
            label = initialToText,
            onActionClicked = toClicked
        )
    }
}
