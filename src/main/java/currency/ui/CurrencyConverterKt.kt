/*
 * Renders a currency converter card as a column with rounded, clipped corners and a fixed
 * background colour. From top to bottom it holds a selector screen, the conversion-rate text and a
 * row of the two currency inputs with a swap control. Its state comes from the selector,
 * conversionRate and inputs of ConverterWidgetState, and every user action leaves through the
 * callbacks. The single enabled flag is passed as the loading state to all three children.
 */
package currency.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import app.converter.ConverterWidgetState
import theme.AppTheme
import configuration.ConfigurationScreen
import ui.currency.CurrencySwapRow
import app.ui.extensions.shimmer
@Composable
fun CurrencyConverter(
  modifier: Modifier = Modifier,
  configurationState: ConverterWidgetState,
  enabled: Boolean,
  selectionClicked: () -> Unit,
  selectInput: (CurrencyDirection) -> Unit,
  switchCurrencies: () -> Unit,
  selectCurrency: (CurrencyDirection) -> Unit,
) {
  Column(
    modifier = modifier
      .clip(RoundedCornerShape(AppTheme.sizes.corners.medium))
      .clipToBounds()
      .background(Color(0xFF232530))
  ) {
    // The selector's back action is wired straight to selectionClicked.
    ConfigurationScreen(
      modifier = Modifier.padding(
        start = AppTheme.sizes.spacing.extraLarge,
        top = AppTheme.sizes.spacing.extraLarge,
        end = AppTheme.sizes.spacing.extraLarge
      ),
      configurationState = configurationState.selector,
      isLoading = enabled,
      onBack = selectionClicked
    )
    // While enabled is true the rate text shows a circle-shaped shimmer.
    Text(
      text = configurationState.conversionRate,
      modifier = Modifier
        .padding(start = AppTheme.sizes.spacing.small, top = AppTheme.sizes.spacing.large)
        .shimmer(enabled, CircleShape),
      color = Color.White,
      style = AppTheme.typography.heading
    )
    // Each currency button is mapped to a fixed direction, FROM or TO, before it reaches
    // selectCurrency. Input selection passes along the direction the row reports unchanged.
    CurrencySwapRow(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = AppTheme.sizes.spacing.extraLarge,
          top = AppTheme.sizes.spacing.huge,
          end = AppTheme.sizes.spacing.extraLarge,
          bottom = AppTheme.sizes.spacing.medium
        ),
      configurationState = configurationState.inputs,
      loading = enabled,
      selectInput = {
        selectInput(it)
      },
      switchCurrencies = switchCurrencies,
      selectFromCurrency = {
        selectCurrency(CurrencyDirection.FROM)
      }, selectToCurrency = {
        selectCurrency(CurrencyDirection.TO)
      })
  }
}
