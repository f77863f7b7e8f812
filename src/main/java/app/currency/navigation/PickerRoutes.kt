package app.currency.navigation

import bottombar.CurrencyBottomBar

/**
 * Currency Picker routes.
 */
public interface PickerRoutes {

	/**
	 * Shared by ScreenNameArgInit as its default bottom bar type value.
	 */
	public companion object {

		/**
		 * Bottom bar type passed with the route.
		 */
		val screenName: String = CurrencyBottomBar::class.java.simpleName
	}
}
