package app.currency.navigation

import bottombar.CurrencyBottomBar

/**
 * Compare routes.
 */
public interface CompareRoutes {

	/**
	 * Shared by CompareArgNameInit and buildRoute as the bottom bar type.
	 */
	public companion object {

		/**
		 * Bottom bar type passed with the route.
		 */
		val screenName: String = CurrencyBottomBar::class.java.simpleName
	}
}
