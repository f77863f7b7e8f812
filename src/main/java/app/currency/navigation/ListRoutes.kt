package app.currency.navigation

import bottombar.CurrencyBottomBar

/**
 * List routes.
 */
public interface ListRoutes {

	/**
	 * Shared by ListArgNameInit as its default bottom bar type value.
	 */
	public companion object {

		/**
		 * Bottom bar type passed with the route.
		 */
		val screenName: String = CurrencyBottomBar::class.java.simpleName
	}
}
