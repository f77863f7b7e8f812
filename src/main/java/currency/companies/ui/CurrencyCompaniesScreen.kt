package currency.companies.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.currency.companies.CurrencyCompaniesScreenState
import app.garbefen.GarbeFenScreen
import app.theme.sizes.LocalSuperSizes
import currency.compare.ui.UpdatedAtLabel
import io.BottomSheetLayoutComponent

/**
 * The banks of one currency, as a sheet titled with the currency: each bank's buy and sell price
 * (the comparison dashboard's company row), best buy rate first, then the time of the rates.
 */
@Composable
internal fun CurrencyCompaniesScreen(state: CurrencyCompaniesScreenState) {
    BottomSheetLayoutComponent(title = state.title) {
        Column(
            modifier = Modifier.padding(vertical = LocalSuperSizes.current.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
        ) {
            state.regularCompanies.forEach { company ->
                GarbeFenScreen(configurationState = company)
            }
            state.updatedAt?.let { UpdatedAtLabel(it) }
        }
    }
}
