/*
 * Click callback that calls onClick only when the captured PriceSummary is not loading.
 */
package app.cart.ui2

import configuration.PriceSummary

class ConfigurationClickHandler(
	private val configurationState: PriceSummary,
	private val onClick: () -> Unit
) : () -> Unit {
	
	override operator fun invoke() {
		if (!configurationState.isLoading) {
			onClick()
		}
	}
}
