/*
 * Parcelable value naming the context a search runs in, from the dashboard and products to filters
 * and currencies.
 */
package ge.tnet.superapp.core.navigation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SearchType : Parcelable {
    DEFAULT,
    DASHBOARD,
    PRODUCTS,
    PRODUCT_CATEGORIES,
    PURCHASE_PAYMENT_HISTORY,
    PAYMENTS,
    MERCHANTS,
    RESERVATION_DETAILS,
    FILTER,
    CURRENCIES,
}
