/*
 * Defines how a CardProcessingType travels through navigation and builds the route string for the
 * checkout options screen. In a route the type travels as Gson JSON that is then URI-encoded, and
 * parseValue turns that text back into the object. When the value is stored in a Bundle, put and
 * get keep it as a Parcelable instead. route encodes each value with Uri.encode, so spaces and
 * separator characters inside a value stay part of that value.
 */
package app.checkout.options

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.data.model.CardProcessingType
import gson.bundle.GsonBundle as Utils

val cardProcessingTypeNavType = object : NavType<CardProcessingType>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): CardProcessingType? =
        bundle.getParcelable(key)

    override val name: String
        get() = "cardProcessingType"

    // Gson rebuilds the object from the JSON that route writes, using the type captured by
    // CardProcessingTypeToken.
    override fun parseValue(value: String): CardProcessingType =
        Utils.gson.fromJson<CardProcessingType>(value, CardProcessingTypeToken().type)

    override fun put(bundle: Bundle, key: String, value: CardProcessingType) = bundle.putParcelable(key, value)
}

internal fun route(
    paymentId: String,
    productId: String,
    title: String?,
    productFilterCategory: String,
    cardProcessingType: CardProcessingType,
): String {
    val paymentId = paymentId.let(Uri::encode)
    val productId = productId.let(Uri::encode)
    // A null title becomes an empty string, so the title parameter is always present, possibly
    // empty.
    val title = title?.let(Uri::encode).orEmpty()
    val productFilterCategory = productFilterCategory.let(Uri::encode)
    // Serialized to JSON first and then encoded, matching what parseValue expects to read.
    val cardProcessingType = cardProcessingType.let { Uri.encode(Utils.gson.toJson(it)) }
    // The route always sends the same fixed screen name as the argument's default.
    val analyticsScreenName = "checkout options".let(Uri::encode)
    return "CheckoutOptionsScreen?paymentId=$paymentId,productId=$productId,title=$title,productFilterCategory=$productFilterCategory,cardProcessingType=$cardProcessingType,analyticsScreenName=$analyticsScreenName"
}
