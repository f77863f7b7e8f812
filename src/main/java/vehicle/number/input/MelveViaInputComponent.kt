/*
 * Draws a vehicle-number card: a single-line text field above a check-button row, inside a
 * rounded, full-width box of fixed height. The field shows configuration.vehicleNumber and reports
 * each edit through onTextChanged. The caller must feed the new text back through the
 * configuration for it to appear. The button row reuses CartItemRow with a PriceSummary and
 * forwards presses to onClick.
 */
package vehicle.number.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.cart.ui2.CartItemRow
import ge.tnet.superapp.R
import app.personalid.TextFieldComponent
import androidx.compose.foundation.layout.Spacer
import configuration.PriceSummary
import theme.AppTheme

@Composable
fun MelveViaInput(
    modifier: Modifier = Modifier,
    configuration: VehicleNumberInputComponentConfiguration,
    onTextChanged: (String) -> Unit,
    onClick: () -> Unit
) {
    // clip comes before background so the fill follows the rounded corners. padding comes last so
    // the content is inset without shrinking the coloured area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.dimens.corners.large))
            .fillMaxWidth()
            .height(AppTheme.dimens.sizes.inputCardHeight)
            .background(AppTheme.colors.surface.secondary)
            .padding(horizontal = AppTheme.dimens.spacing.medium)
    ) {
        TextFieldComponent(
            value = configuration.vehicleNumber,
            // Vehicle numbers are always entered in upper case
            onValueChange = { onTextChanged(it.uppercase()) },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.tech_inspection_input_label),
            singleLine = true,
            shape = RoundedCornerShape(AppTheme.dimens.corners.medium),
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppTheme.colors.text.primary,
                disabledTextColor = AppTheme.colors.text.disabled,
                backgroundColor = AppTheme.colors.surface.primary,
                cursorColor = AppTheme.colors.brand.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing.medium))
        // configuration.enabled feeds both enabled and purchaseEnabled, and inProgress drives
        // isLoading, so one configuration controls the button state.
        CartItemRow(
            configurationState = PriceSummary(
                buttonText = stringResource(id = R.string.button_check),
                enabled = configuration.enabled,
                purchaseEnabled = configuration.enabled,
                isLoading = configuration.inProgress,
                paddingEnabled = false,
                showQuantity = false,
            ),
            onClick = onClick
        )
    }
}
