/*
 * Builds the order-history filter bottom sheet in Compose. OrderHistoryFilterScreen shows the
 * filter layout for OK and Loading states and a retry screen for Error. Each section composable
 * wraps its content class in drawSection. The composables read the focus manager from
 * LocalFocusManager and the action dispatcher from ActionHandlerLocal at their own level, then
 * pass them down. Focus is dropped both when the keyboard closes and when empty sheet space is
 * tapped. Input fields draw a loading placeholder while loading.
 */
package orderhistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.ui.action2.ActionHandlerLocal
import widgets.drawSection
import app.orderhistory.OrderHistoryAction
import app.personalid.TextFieldComponent
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.ui.action2.CommandAction
import io.BottomSheetLayoutComponent
import app.ui.errorstate.ErrorStateScreen
import app.ui.extensions.loadingPlaceholder
import app.ui.extensions.noRippleClickable
import app.ui.keyboard.rememberKeyboardState
import app.orderhistory.filter.GelSuffixTransformation
import app.utils.format
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import orderhistory.filter.OrderHistoryFilterState
import java.util.Date

/**
 * Root of the filter sheet; any UiState other than OK, Loading or Error renders an empty sheet
 * body with only the title.
 */
@Composable
fun OrderHistoryFilterScreen(
    state: OrderHistoryFilterState
) {
    val focusManager = LocalFocusManager.current
    // The effect below is keyed on isOpen, so it reruns on every open/close change but acts only
    // on the closing edge.
    val keyboardState = rememberKeyboardState()

    // Drop the focus once the keyboard has been hidden
    LaunchedEffect(keyboardState.isOpen) {
        if (!keyboardState.isOpen) {
            focusManager.clearFocus(false)
        }
    }

    BottomSheetLayoutComponent(
        title = stringResource(R.string.order_history_filter_screen_title),
        content = {
            when (state.uiState) {
                is UiState.OK, UiState.Loading -> {
                    // OK and Loading share one layout so nothing jumps when data arrives; loading
                    // visuals are left to each field's placeholder. The full-size click modifier
                    // clears focus on taps that reach the background.
                    FilterSliderRow(
                        modifier = Modifier.fillMaxSize().noRippleClickable(DismissSheetAction(focusManager), true),
                        state = state
                    )
                }
                is UiState.Error -> RepeatActionButton()
                else -> {}
            }
        },
        showBackButton = false,
        // The sheet's lazy list scrolls itself; a scrolling frame around it would leave it unbounded.
        isScrollable = false,
        contentPadding = PaddingValues()
    )
}

/**
 * Categories section, drawn without a divider; the focus manager is handed to the content under
 * the parameter name navigator.
 */
@Composable
fun FilterCategoriesSection(
    state: OrderHistoryFilterState
) {
    val focusManager = LocalFocusManager.current
    val dispatcher = ActionHandlerLocal.current
    drawSection(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.order_history_filter_type_categories),
        showDivider = false,
        enabled = state.uiState is UiState.Loading
    ) {
        CategoryListContent(
            state = state,
            navigator = focusManager,
            dispatcher = dispatcher
        )
    }
}

/**
 * Lays out the filter content in a ConstraintLayout whose constraints are filled in by
 * FilterConstraintSet on the ConstraintSet builder scope.
 */
@Composable
fun FilterSliderRow(
    modifier: Modifier,
    state: OrderHistoryFilterState
) {
    val dispatcher = ActionHandlerLocal.current
    val focusManager = LocalFocusManager.current
    ConstraintLayout(
        constraintSet = ConstraintSet { FilterConstraintSet(this) },
        modifier = modifier
    ) {
        // The focus manager goes in as viewModel and the dispatcher as eventHandler; Content() is
        // called inside the ConstraintLayout scope.
        FilterScreenContent(
            state = state,
            viewModel = focusManager,
            eventHandler = dispatcher
        ).Content()
    }
}

/**
 * Read-only date field: the text is always derived from date, and the parameter named enabled is
 * only forwarded to the click action, not to the text field.
 */
@Composable
fun DateFilterField(
    modifier: Modifier,
    date: Date?,
    placeholder: String,
    enabled: Boolean,
    isLoading: Boolean
) {
    val focusManager = LocalFocusManager.current
    val dispatcher = ActionHandlerLocal.current
    Box(
        modifier = modifier.fillMaxWidth()
            .loadingPlaceholder(isLoading, RoundedCornerShape(LocalSuperSizes.current.corners.medium))
    ) {
        // A null date produces an empty string rather than a formatted value.
        val formattedDate = if (date != null) {
            date.format("dd MMMM yyyy")
        } else {
            ""
        }
        // The no-op onValueChange means edits never stick; the shown value is recomputed from date
        // on each recomposition.
        TextFieldComponent(
            value = formattedDate,
            onValueChange = { },
            modifier = Modifier.fillMaxWidth(),
            placeholder = placeholder,
            trailingIcon = null,
            singleLine = true,
            shape = RoundedCornerShape(LocalSuperSizes.current.corners.medium),
            colors = TextFieldDefaults.textFieldColors(
                textColor = LocalSuperColors.current.text.primary,
                disabledTextColor = LocalSuperColors.current.disabled.primary,
                backgroundColor = Color.Transparent
            )
        )
        // The field itself is read-only; clicks are handled by this overlay
        Box(
            modifier = Modifier.matchParentSize().noRippleClickable(
                // Taps while loading are swallowed; otherwise focus is dropped so a focused search
                // field doesn't keep focus behind the date picker, and the date dialog opens on this
                // field's date (enabled: the "from" field, whose pick is the range's start).
                DateSelectClickAction(isLoading, focusManager, dispatcher, date, enabled),
                true
            )
        )
    }
}

/**
 * Date range section with a divider; its content class is built from state alone, without a focus
 * manager or dispatcher.
 */
@Composable
fun FilterDateRangeSection(
    state: OrderHistoryFilterState
) {
    drawSection(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.order_history_filter_type_date_range),
        showDivider = true,
        enabled = state.uiState is UiState.Loading
    ) {
        DateRangeRowContent(
            state = state
        ).Content()
    }
}

/**
 * Full-size error screen whose single action dispatches OrderHistoryAction.LoadData to reload the
 * data.
 */
@Composable
fun RepeatActionButton() {
    ErrorStateScreen(
        modifier = Modifier.fillMaxSize(),
        action = CommandAction(
            stringResource(R.string.action_repeat),
            true,
            OrderHistoryAction.LoadData
        )
    )
}

/**
 * Numeric amount field: input is filtered to digits, and the visual transformation changes only
 * how the query is drawn, not the string passed to onValueChange.
 */
@Composable
fun FilterSearchField(
    modifier: Modifier,
    searchQuery: String,
    placeholder: String,
    isLoading: Boolean,
    onValueChange: (String) -> Unit
) {
    Box(
        modifier = modifier.loadingPlaceholder(isLoading, RoundedCornerShape(LocalSuperSizes.current.corners.medium))
    ) {
        // Keyed on onValueChange, so the same wrapper lambda is reused across recompositions until
        // the caller passes a different callback.
        val handleValueChange = remember(onValueChange) {
            { value: String -> onValueChange(value) }
        }
        TextFieldComponent(
            value = searchQuery,
            onValueChange = handleValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = placeholder,
            trailingIcon = null,
            visualTransformation = GelSuffixTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            singleLine = true,
            shape = RoundedCornerShape(LocalSuperSizes.current.corners.medium),
            colors = TextFieldDefaults.textFieldColors(
                textColor = LocalSuperColors.current.text.primary,
                disabledTextColor = LocalSuperColors.current.disabled.primary,
                backgroundColor = Color.Transparent
            ),
            canApply = { text: String -> text.all(Char::isDigit) }
        )
        // Declared after the text field, so this overlay sits on top of it and, via
        // matchParentSize, covers exactly the field's bounds.
        if (isLoading) {
            // Blocks input while the data is loading
            Box(modifier = Modifier.matchParentSize().noRippleClickable({ }, true))
        }
    }
}

/**
 * Price range section; only the dispatcher is passed down, so its content gets no focus manager.
 */
@Composable
fun FilterPriceRangeSection(
    state: OrderHistoryFilterState
) {
    val dispatcher = ActionHandlerLocal.current
    drawSection(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.order_history_filter_type_price_range),
        showDivider = true,
        enabled = state.uiState is UiState.Loading
    ) {
        DateRangeFilterContent(
            state = state,
            dispatcher = dispatcher
        )
    }
}

/**
 * Status section: the only section here with extra top padding (medium spacing), and it shows a
 * divider.
 */
@Composable
fun FilterStatusSection(
    state: OrderHistoryFilterState
) {
    val focusManager = LocalFocusManager.current
    val dispatcher = ActionHandlerLocal.current
    drawSection(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.order_history_filter_type_status),
        showDivider = true,
        topPadding = LocalSuperSizes.current.spacing.medium,
        enabled = state.uiState is UiState.Loading
    ) {
        StatusChipsContent(
            state = state,
            viewModel = focusManager,
            eventHandler = dispatcher
        ).Content()
    }
}
