package currency.filter

/**
 * One currency chip of the comparison dashboard's header: the dashboard lists its currencies with
 * the selected one marked, and a click selects the chip with this id. The loading state's mock
 * chips have optionsEnabled set; the loaded ones do not.
 */
data class CurrencyFilter(
    val id: String,
    val key: String,
    val isSelected: Boolean,
    val title: String,
    val optionsEnabled: Boolean,
)
