/*
 * Draws one selectable row of a list in Jetpack Compose, made of a checkbox, a remote image, a
 * title block and a trailing amount control, plus the small composables that build it.
 * GroupDebtItem is the entry point. Its `type` picks the GROUP or TEMPLATE layout, and its flags
 * pick which helper fills each slot. The same `isDebt` boolean is passed down to every helper it
 * calls. There it drives `defaultPlaceholder` or `isLoading` and blocks click and value-change
 * callbacks while it is true. No state is kept here besides a remembered FocusRequester; colours,
 * sizes and type come from SuperTheme composition locals.
 */
package app.debt.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import app.theme.sizes.SuperTheme
import app.ui.checkbox.NeutralCheckBox
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import app.ui.DottedLine
import app.ui.border

/**
 * Shows a single secondary-coloured line, such as a template name, and passes `enabled` to
 * defaultPlaceholder with a circular shape.
 */
@Composable
fun PlainText(
    text: String,
    enabled: Boolean
) {
    Text(
        text = text,
        modifier = Modifier.defaultPlaceholder(enabled, CircleShape),
        style = SuperTheme.LocalSuperTypography.current.buttonRegular,
        color = SuperTheme.LocalSuperColors.current.text.secondary
    )
}

/**
 * Trailing control for a collapsed TEMPLATE row: an optional price label followed by a navigation
 * chevron. The `isDebt` parameter is a loading flag here and does not mean the item carries a
 * debt; that comes from `item.isDebt`.
 */
@Composable
fun DebtRow(
    isDebt: Boolean,
    item: DebtModel,
    onClick: (() -> Unit)?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperSizes.current.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is shown only when the model says the item has a debt. The row's `isDebt` flag
        // is passed as the label's `isLoading`, not as its colour switch, so the label keeps its
        // default accent colour.
        if (item.isDebt) {
            DebtPriceLabel(
                price = item.displayText,
                isLoading = isDebt
            )
        }

        val drawable: Painter = painterResource(id = R.drawable.ic_right_navigate)

        Image(
            painter = drawable,
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    {
                        // Taps are ignored while the row is in its placeholder state. Because
                        // `onClick` is nullable, the tap also does nothing when GroupDebtItem
                        // leaves `onTextFieldConfirmed` at its default null.
                        if (!isDebt) {
                            onClick?.invoke()
                        }
                    },
                    true
                )
                .defaultPlaceholder(isDebt, CircleShape)
        )
    }
}

/**
 * Fixed 70dp-wide pill, at least 42dp tall, that shows `price` through a formatted string
 * resource. `isDebt` only chooses the text colour: false (the default) gives accent.primary and
 * true gives text.primary. `isLoading` is handed to defaultPlaceholder with the same rounded shape
 * as the clip, so the placeholder matches the pill outline.
 */
@Composable
fun DebtPriceLabel(
    price: String,
    isDebt: Boolean = false,
    isLoading: Boolean
) {
    Box(
        modifier = Modifier
            .width(70.dp)
            .heightIn(min = 42.dp)
            .clip(RoundedCornerShape(SuperTheme.LocalSuperSizes.current.corners.secondary))
            .background(SuperTheme.LocalSuperColors.current.surface.container)
            .defaultPlaceholder(isLoading, RoundedCornerShape(SuperTheme.LocalSuperSizes.current.corners.secondary))
    ) {
        // Example: GroupDebtItem's `showField` branch passes `isDebt = true`, so that label uses
        // text.primary. DebtRow leaves the default, so its label uses accent.primary.
        val textColor = if (isDebt) {
            SuperTheme.LocalSuperColors.current.text.primary
        } else {
            SuperTheme.LocalSuperColors.current.accent.primary
        }

        val textStyle = SuperTheme.LocalSuperTypography.current.bodyText2

        // The price string is inserted into a resource template, so any currency sign or wording
        // comes from the resource, not from `price`.
        Text(
            text = stringResource(R.string.group_details_screen_debt_price, price),
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * 42dp image for GROUP rows. The box is clipped to rounded corners, while the image inside is
 * clipped again to a circle. The flag drives the box's circular placeholder.
 */
@Composable
fun RemoteImageRow(
    url: String,
    isDebt: Boolean
) {
    Box(
        modifier = Modifier
            .size(42.dp)
            .clip(RoundedCornerShape(SuperTheme.LocalSuperSizes.current.corners.primary))
            .defaultPlaceholder(isDebt, CircleShape)
    ) {
        val context = LocalContext.current
        // A new ImageRequest is built on each recomposition. Disk caching is on and the image
        // crossfades in once loaded.
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()

        // The same theme placeholder painter is used while loading and on error, so a failed load
        // looks like a pending one. FillBounds stretches the bitmap to the 42dp square without
        // keeping its aspect ratio.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize()
                .clip(CircleShape),
            placeholder = painterResource(SuperTheme.LocalSuperImages.current.placeholders.image),
            error = painterResource(SuperTheme.LocalSuperImages.current.placeholders.image),
            contentScale = ContentScale.FillBounds
        )
    }

}

/**
 * Editable amount field for an expanded TEMPLATE row, wrapping DebtInputAnimatedComponent. Text
 * changes reach `isNeedToChange` only when `isDebt` (the loading flag) is false. Leaving the field
 * clears focus.
 */
@Composable
fun DebtInputField(
    item: DebtModel,
    debtAmount: Long,
    label: String,
    isDebt: Boolean,
    showField: Boolean = false,
    isFieldReadOnly: Boolean,
    onLeftIconClicked: (() -> Unit)?,
    isNeedToChange: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition and stays attached to the field's
    // modifier.
    val focusRequester: FocusRequester = remember { FocusRequester() }

    var modifier = Modifier
        .focusRequester(focusRequester)
        .defaultPlaceholder(isDebt, RoundedCornerShape(SuperTheme.LocalSuperSizes.current.corners.primary))
    // `showField` also becomes `showTrailingIcon` below. GroupDebtItem calls this only from its
    // `else` branch and leaves `showField` at its default false.
    if (showField) {
        modifier = modifier.clickable({}, true)
    }

    // The field shows the model's display text, and `item.debt` is passed unchanged as the
    // component's `isDebt` argument. `debtAmount` goes separately as `debtToPay`.
    val debtTextField = item.displayText
    val isDebtValue = item.debt

    // Edits are dropped while the row is loading, so the parent never receives values typed into a
    // placeholder.
    val onValueChanged = { value: String ->
        if (!isDebt) isNeedToChange(value)
    }

    // In `onFocused`, the current value is reported only when the model has a debt. Then
    // `clearFocus(true)` forces focus off even if the field would keep it. `onUnfocused` uses the
    // non-forcing variant.
    DebtInputAnimatedComponent(
        modifier = modifier,
        label = label,
        changeDebtValue = onValueChanged,
        textValue = debtTextField,
        debtToPay = debtAmount,
        isDebt = isDebtValue,
        showTrailingIcon = showField,
        isFieldReadOnly = isFieldReadOnly,
        onFocused = { value ->
            if (item.isDebt) isNeedToChange(value)
            focusManager.clearFocus(true)
        },
        onUnfocused = {
            focusManager.clearFocus(false)
        },
        onLeftIconClicked = onLeftIconClicked
    )
}

/**
 * Title block for a GROUP row: an optional amount section, a fixed text spacer and a one-line
 * subtitle. All three use `isEnabled` as their placeholder flag.
 */
@Composable
fun GroupDetailsHeader(
    showFieldConfig: Boolean,
    sumLabel: String,
    amount: Long,
    subtitle: String,
    isEnabled: Boolean
) {
    // GroupDebtItem passes `debt.isDebt` here. Without a debt, only the spacer and subtitle
    // render, and the spacer still sits above the subtitle.
    if (showFieldConfig) {
        DebtPriceTextSection(
            Modifier.defaultPlaceholder(isEnabled, CircleShape),
            sumLabel,
            amount
        )
    }
    Spacer(modifier = Modifier.height(SuperTheme.LocalSuperSizes.current.spacing.textSpacing))
    SubtitleText(
        subtitle = subtitle,
        isEnabled = isEnabled
    )
}

/**
 * Composes one row. The outer Row handles the tap and the selection border, and an inner weighted
 * Row holds the leading elements. A trailing control follows, chosen by `type`. `isDebt` is the
 * loading flag for every child and blocks `onActionClicked`. Types other than GROUP and TEMPLATE
 * render only the optional dotted line and checkbox, with no image, text or trailing control.
 */
@Composable
fun GroupDebtItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    imageUrl: String,
    collapsedEnabled: Boolean,
    title: String,
    templateName: String?,
    type: GroupAndTemplateType,
    inputDebt: String,
    amount: Long,
    debt: DebtModel,
    debtAmount: Long,
    isChecked: Boolean,
    showConnector: Boolean,
    superBorderColor: Boolean? = null,
    checkBoxState: NeutralCheckBoxState,
    isDebt: Boolean,
    collapsed: Boolean = false,
    showField: Boolean = false,
    isField: Boolean = false,
    isEditBtnEnabled: (() -> Unit)? = {},
    expandedEnabledState: Boolean,
    onPendingClicked: () -> Unit,
    onCollapsedClick: () -> Unit,
    onActionClicked: () -> Unit,
    onCheckboxClicked: () -> Unit,
    onDebtValueChanged: (String) -> Unit,
    onTextFieldConfirmed: (() -> Unit)? = null,
) {
    // The row tap is ignored while loading. This keeps actions from firing on placeholder content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                {
                    if (!isDebt) {
                        onActionClicked()
                    }
                },
                true
            )
            .drawBehind(
                ConnectorDrawer(
                    // The border is only drawn for a checked item
                    if (isChecked) {
                        // The border width and colour come from the theme's selected-state tokens.
                        // The connector drawing is controlled separately by `showConnector`,
                        // whether or not the item is checked.
                        CustomBorder(
                            SuperTheme.LocalSuperSizes.current.borders.selected,
                            SuperTheme.LocalSuperColors.current.surface.selectedOutline
                        )
                    } else {
                        null
                    },
                    null,
                    null,
                    showConnector
                )
            )
    ) {
        // `weight(1f)` lets this group take all width left after the trailing control, so long
        // titles shrink here instead of pushing the control off screen.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperSizes.current.spacing.rowSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 17dp dotted lead-in is drawn when `collapsedEnabled` is set, before the checkbox.
            if (collapsedEnabled) {
                DottedLine(modifier = Modifier.width(17.dp))
            }
            // Collapsed rows have no checkbox, so `onCheckboxClicked` cannot be reached in that
            // state.
            if (!collapsed) {
                NeutralCheckBox(
                    enabled = enabled,
                    state = checkBoxState,
                    isLoading = isDebt,
                    onClick = onCheckboxClicked,
                )
            }
            when (type) {
                GroupAndTemplateType.GROUP -> {
                    RemoteImageRow(
                        url = imageUrl,
                        isDebt = isDebt
                    )
                }

                GroupAndTemplateType.TEMPLATE -> {
                    // For templates, `expandedEnabledState` swaps the plain image for the pending
                    // variant, which takes `onPendingClicked`.
                    if (expandedEnabledState) {
                        PendingTemplateImage(imageUrl, isDebt, onPendingClicked)
                    } else {
                        TemplateRemoteImage(
                            url = imageUrl,
                            isDebt = isDebt
                        )
                    }
                }

                else -> {}
            }
            // GROUP rows get the amount header plus title. TEMPLATE rows get the title, a spacer
            // and, when `templateName` is non-null, the name line.
            Column {
                when (type) {
                    GroupAndTemplateType.GROUP -> {
                        GroupDetailsHeader(
                            showFieldConfig = debt.isDebt,
                            sumLabel = inputDebt,
                            amount = debtAmount,
                            subtitle = title,
                            isEnabled = isDebt
                        )
                    }

                    GroupAndTemplateType.TEMPLATE -> {
                        SubtitleText(
                            subtitle = title,
                            isEnabled = isDebt
                        )
                        Spacer(modifier = Modifier.height(SuperTheme.LocalSuperSizes.current.spacing.textSpacing))
                        // A null template name leaves the spacer in place but shows no second
                        // line.
                        if (templateName != null) {
                            PlainText(
                                text = templateName,
                                enabled = isDebt
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        // GROUP rows always end with the collapse button. TEMPLATE rows choose their trailing
        // control in the order below.
        when (type) {
            GroupAndTemplateType.GROUP -> {
                CollapsedButtonComponent(superBorderColor, isDebt, onCollapsedClick)
            }

            GroupAndTemplateType.TEMPLATE -> {
                // `collapsed` is checked before `showField`. For example, collapsed = true and
                // showField = true gives DebtRow, not the read-only price label.
                when {
                    collapsed -> {
                        DebtRow(
                            isDebt = isDebt,
                            item = debt,
                            onClick = onTextFieldConfirmed
                        )
                    }
                    // Read-only case: the raw `debt.debt` string is shown with `isDebt = true`,
                    // which gives the primary text colour.
                    showField -> {
                        DebtPriceLabel(
                            price = debt.debt,
                            isDebt = true,
                            isLoading = isDebt
                        )
                    }
                    else -> {
                        // Editable case. `amount` (not `debtAmount`) is passed as the field's
                        // amount, `isField` makes it read-only, and `isEditBtnEnabled` is wired to
                        // the left icon.
                        DebtInputField(
                            item = debt,
                            debtAmount = amount,
                            label = inputDebt,
                            isDebt = isDebt,
                            isFieldReadOnly = isField,
                            onLeftIconClicked = isEditBtnEnabled,
                            isNeedToChange = onDebtValueChanged
                        )
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * 44dp circular image for TEMPLATE rows. It has a theme background and a 1dp outline circle, and
 * `isDebt` is passed to a circular placeholder.
 */
@Composable
fun TemplateRemoteImage(
    url: String,
    isDebt: Boolean
) {
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(SuperTheme.LocalSuperColors.current.background.primary)
            .border(1.dp, SuperTheme.LocalSuperColors.current.surface.outline, CircleShape)
            .size(44.dp)
            .defaultPlaceholder(isDebt, CircleShape)
    ) {
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()

        // The loading and request setup is the same as RemoteImageRow. The difference is that only
        // the outer box is clipped to a circle, with no second clip on the image.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            placeholder = painterResource(SuperTheme.LocalSuperImages.current.placeholders.image),
            error = painterResource(SuperTheme.LocalSuperImages.current.placeholders.image),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * One-line title that is cut with an ellipsis when too long, so row height stays fixed.
 * `isEnabled` is passed to a circular placeholder.
 */
@Composable
fun SubtitleText(
    subtitle: String,
    isEnabled: Boolean
) {
    Text(
        text = subtitle,
        modifier = Modifier.defaultPlaceholder(isEnabled, CircleShape),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = SuperTheme.LocalSuperTypography.current.bodyText2,
        color = SuperTheme.LocalSuperColors.current.text.secondary,
    )
}
