package items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.theme.sizes.LocalSuperTypography
import app.ui.checkbox.NeutralCheckBox
import app.ui.extensions.noRippleClickable
import components.PendingIndicator
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState

/**
 * One row of the groups and templates list (a group, or a template inside or outside a group): the
 * checkbox (a pending payment in its place; none for a car), the title and subscriber code, which
 * open the item, and the amount. A template whose amount is not fixed takes it typed; [debt] is the
 * amount shown, [amount] what is left of the debt after it. [isSelected] is the list's loading: the
 * checkbox shows a placeholder and takes no taps.
 */
@Composable
fun GroupDebtItem(
    enabled: Boolean,
    imageUrl: String,
    isInnerItem: Boolean,
    title: String,
    abonentCode: String?,
    type: GroupAndTemplateType,
    debt: String,
    amount: String,
    debtModel: DebtModel,
    color: Color,
    expandable: Boolean,
    isLastItem: Boolean,
    closeExpandableWindow: Boolean = false,
    state: NeutralCheckBoxState,
    isSelected: Boolean,
    isVehicle: Boolean = false,
    isMoneyInfoEnabled: Boolean,
    isError: Boolean,
    onCheckClick: () -> Unit,
    hasPending: Boolean,
    onInfoClick: () -> Unit,
    onExpandClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onAmountFocusChange: () -> Unit,
    onItemClick: () -> Unit,
    onPendingClick: () -> Unit = {},
) {
    val colors = LocalSuperColors.current
    val dimensions = LocalSuperDimensions.current
    val typography = LocalSuperTypography.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (isInnerItem) dimensions.spacing.large else dimensions.spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        when {
            hasPending -> PendingIndicator(Modifier.size(dimensions.sizes.icon).noRippleClickable(onPendingClick, true))
            !isVehicle -> NeutralCheckBox(enabled = enabled, state = state, loading = isSelected, onClick = onCheckClick)
        }
        Spacer(Modifier.width(dimensions.spacing.small))
        Column(modifier = Modifier.weight(1f).noRippleClickable(onItemClick, !isSelected)) {
            Text(title, style = typography.body, color = colors.text.primary)
            abonentCode?.let { Text(it, style = typography.body, color = colors.text.secondary) }
        }
        if (type == GroupAndTemplateType.TEMPLATE && !isMoneyInfoEnabled && !isVehicle) {
            var text by remember { mutableStateOf(debt) }
            // An amount set by the list (checking the row takes its debt) shows here unless the field already says it.
            LaunchedEffect(debt) {
                if (text.toBigDecimalOrNull()?.let { t -> debt.toBigDecimalOrNull()?.let { t.compareTo(it) } } != 0) text = debt
            }
            OutlinedTextField(
                value = text,
                onValueChange = { value ->
                    if (value.isEmpty() || value.toBigDecimalOrNull() != null) {
                        text = value
                        onAmountChange(value)
                    }
                },
                modifier = Modifier
                    .width(dimensions.spacing.spacing_130)
                    .onFocusChanged { if (!it.isFocused) onAmountFocusChange() },
                isError = isError,
                singleLine = true,
                textStyle = typography.body.copy(color = color),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
        } else {
            Column(horizontalAlignment = Alignment.End) {
                Text(debt, style = typography.body, color = color)
                if (state == NeutralCheckBoxState.CHECKED && debtModel.isDebt) {
                    Text(amount, style = typography.body, color = colors.text.secondary)
                }
            }
        }
        if (isError) {
            Icon(
                painterResource(R.drawable.ic_alert),
                contentDescription = null,
                modifier = Modifier.size(dimensions.sizes.icon).noRippleClickable(onInfoClick, true)
            )
        }
    }
}
