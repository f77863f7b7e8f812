/*
 * Renders an options picker as a bottom sheet. renderBottomSheet takes the first of the state's
 * option lists and shows either an empty-state message or a lazy list of rows. Each row comes from
 * renderOptionGroup and shows an optional round image, the option text and a trailing marker from
 * renderOptionItem. That marker is a checkbox, an arrow or an error icon. Row taps and the sheet's
 * button both send picker actions to the dispatcher from LocalDispatcher.
 */
package optionspicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.action2.LocalDispatcher
import optionpicker.OptionsPickerAction
import app.optionspicker.OptionsPickerScreenState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.SuperTheme
import app.ui.action2.CommandAction
import io.BottomSheetLayoutComponent
import app.ui.components.SuperCheckbox
import app.ui.components.AppDivider as SuperDivider
import androidx.compose.foundation.layout.Spacer
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel

/**
 * Draws the trailing marker of one option row. A non-empty selectedOption means single-choice
 * mode; otherwise selectedOptions is read as the multi-choice set.
 */
@Composable
fun renderOptionItem(
    type: OptionsPickerLaunchPointType,
    isSelectedOnly: Boolean,
    option: OptionsModel,
    selectedOption: String,
    selectedOptions: @kotlin.jvm.JvmSuppressWildcards List<String>,
    onOptionSelected: (OptionsModel) -> Unit
) {
    // The launch point at ordinal 1 only shows an info icon for options with an error
    when (type.ordinal) {
        1 -> {
            // With no error nothing is drawn here, so the row ends with its text.
            if (option.error != null) {
                // Tapping the icon also calls onOptionSelected, with no ripple, just as a tap on
                // the row does.
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(LocalSuperSizes.current.spacing.icon)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onOptionSelected(option) },
                    tint = LocalSuperColors.current.error.primary
                )
            }
        }
        else -> {
            // Leaf options get a checkbox, and its change goes through onOptionSelected like a row
            // tap, so this composable holds no checked state of its own.
            if (isSelectedOnly) {
                // Example: selectedOption "B" checks only the option titled "B", whatever
                // selectedOptions holds. With selectedOption "" and selectedOptions ["A", "C"],
                // options A and C are checked.
                val checked = if(selectedOption.isNotEmpty()) selectedOption == option.text else option.text in selectedOptions
                SuperCheckbox(
                    modifier = Modifier.padding(LocalSuperSizes.current.spacing.small),
                    checked = checked,
                    checkedColor = LocalSuperColors.current.accent.primary,
                    uncheckedColor = LocalSuperColors.current.text.hint,
                    borderColor = LocalSuperColors.current.text.hint,
                    onCheckedChange = { onOptionSelected(option) }
                )
            }else {
                // In single-choice mode the arrow keeps the plain icon colour. Only in
                // multi-choice mode does the arrow for an option named in selectedOptions turn
                // accent coloured; for example, selectedOption "" with selectedOptions ["A"] makes
                // A's arrow accent.
                val tint = when {
                    selectedOption.isNotEmpty() -> LocalSuperColors.current.icon.primary
                    option.text in selectedOptions -> LocalSuperColors.current.accent.primary
                    else -> LocalSuperColors.current.icon.primary
                }
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow_grey),
                    contentDescription = null,
                    tint = tint
                )
            }
        }
    }
}

/**
 * Lays out one tappable row plus a divider for a single option, and a tap anywhere on the row
 * reports that option.
 */
@Composable
fun renderOptionGroup(
    type: OptionsPickerLaunchPointType,
    selectedOption: String,
    selectedOptions: @kotlin.jvm.JvmSuppressWildcards List<String>,
    option: OptionsModel,
    onOptionSelected: (OptionsModel) -> Unit
) {
    // Remembered per group so the row's clickable keeps the same interaction source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The row is at least 55dp high, and a null indication means taps show no ripple.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 55.dp)
                .fillMaxWidth()
                .padding(vertical = LocalSuperSizes.current.spacing.small)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onOptionSelected(option) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // renderLabel emits its image and spacer straight into this Row, so options without an
            // icon start with the text.
            option.icon?.let { renderLabel(it) }
            // As the only weighted child, the text takes whatever width is left after the image
            // and the marker are measured.
            Text(
                text = option.text,
                modifier = Modifier.weight(0.8f),
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.body
            )
            // isSelectedOnly is true only when children is a non-null empty list. A null children
            // list yields false and so leads to the arrow branch.
            renderOptionItem(
                type = type,
                isSelectedOnly = option.children?.isEmpty() == true,
                option = option,
                selectedOption = selectedOption,
                selectedOptions = selectedOptions,
                onOptionSelected = onOptionSelected
            )
        }
        SuperDivider()
    }
}

/**
 * Has no layout of its own, so the 31dp circular image and the trailing spacer both land in the
 * caller's Row.
 */
@Composable
fun renderLabel(icon: String) {
    Box(
        modifier = Modifier
            .size(31.dp)
            .clip(CircleShape)
    ) {
        // Coil loads the icon string with disk caching on and a crossfade. FillBounds stretches
        // the image to the box, so its aspect ratio is not kept.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(icon)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
    Spacer(modifier = Modifier.width(LocalSuperSizes.current.spacing.medium))
}

/**
 * Builds the sheet from the first list in state.options. first() throws on an empty outer list, so
 * the state must hold at least one list.
 */
@Composable
fun renderBottomSheet(state: OptionsPickerScreenState) {
    val action = LocalDispatcher.current
    val title = state.title

    val options = state.options.first()
    // No button when every option only opens a nested list
    val allOptionsHaveChildren = options.isNotEmpty() && options.all { !it.children.isNullOrEmpty() }
    // With a null button the user can only open nested lists or go back.
    val button = if (allOptionsHaveChildren) {
        null
    } else {
        val launchPoint = state.launchPoint
        // The empty state uses the create-group string. Otherwise PAYMENTS_STATUS uses
        // button_understood and every other launch point uses button_confirm.
        val buttonText = if (state.isEmpty) {
            stringResource(R.string.manage_template_group_create)
        } else {
            when (launchPoint) {
                OptionsPickerLaunchPointType.PAYMENTS_STATUS -> stringResource(R.string.button_understood)
                else -> stringResource(R.string.button_confirm)
            }
        }
        val selectedOptions = state.selectedOptions
        // Only the first entry of selectedOptions is checked, and only against this level's texts;
        // for example, selectedOptions ["X"] with no option titled X here leaves this false.
        val hasSelectedOption = selectedOptions.isNotEmpty() &&
            options.any { it.text == selectedOptions.first() }
        // Any one of these conditions enables the button, so PAYMENTS_STATUS, MANAGE_TEMPLATES and
        // the empty state always get an enabled button.
        val isEnabled = hasSelectedOption ||
            state.selectedOption != null ||
            state.isEmpty ||
            launchPoint == OptionsPickerLaunchPointType.PAYMENTS_STATUS ||
            launchPoint == OptionsPickerLaunchPointType.MANAGE_TEMPLATES
        // The button's action, UpdateSelectedOptionsAction, carries no arguments; selections reach
        // the dispatcher earlier, through OptionSelectedAction on each tap.
        CommandAction(buttonText, isEnabled, OptionsPickerAction.UpdateSelectedOptionsAction)
    }

    // isScrollable is false because the LazyColumn in renderPickerSheet scrolls on its own. The
    // back button shows only when state.options holds more than one list, and it dispatches
    // BackAction.
    BottomSheetLayoutComponent(
        title = title,
        content = {
            if (state.isEmpty) {
                renderEmptyState()
            }else {
                // A null selectedOption becomes an empty string, which renderOptionItem reads as
                // multi-choice mode.
                renderPickerSheet(
                    state.launchPoint, state.selectedOption?.text ?: "",
                    state.selectedOptions, state.options.first()
                )
            }
        },
        isScrollable = false,
        primaryButton = button,
        showBackButton = state.options.size > 1,
        onBack = { action.dispatch(OptionsPickerAction.BackAction) },
    )
}

/**
 * Shown instead of the list when state.isEmpty is true: a centred icon, heading and description,
 * padded on all sides.
 */
@Composable
fun renderEmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SuperTheme.sizes.spacing.extraLarge,
                top = SuperTheme.sizes.spacing.large,
                end = SuperTheme.sizes.spacing.extraLarge,
                bottom = SuperTheme.sizes.spacing.large
            ),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_no_template),
            contentDescription = null,
            tint = SuperTheme.colors.accent.primary
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.extraSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.manage_template_no_group),
                color = SuperTheme.colors.text.secondary,
                style = SuperTheme.typography.title
            )

            Text(
                text = stringResource(R.string.manage_template_no_group_description),
                color = SuperTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
                style = SuperTheme.typography.body
            )
        }
    }
}

/**
 * Lists one row per option and caps the height at 500dp, so longer lists scroll inside the sheet.
 */
@Composable
fun renderPickerSheet(
    type: OptionsPickerLaunchPointType,
    selectedOption: String,
    selectedOptions: @kotlin.jvm.JvmSuppressWildcards List<String>,
    options: @kotlin.jvm.JvmSuppressWildcards List<OptionsModel>
) {
    val action = LocalDispatcher.current
    LazyColumn(
        modifier = Modifier.heightIn(min = 0.dp, max = 500.dp)
    ) {
        items(options) { option ->
            renderOptionGroup(
                type, selectedOption,
                selectedOptions,
                option
            ){
                // Every tap, whether on a row, a leaf checkbox or an error icon, dispatches
                // OptionSelectedAction with that option.
                action.dispatch(OptionsPickerAction.OptionSelectedAction(it))
            }
        }
    }
}
