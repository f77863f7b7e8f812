/*
 * Carries the CarPenaltyMediaDialogScreen route's media list: a route string gives it as JSON,
 * which Gson parses, while a Bundle stores it as a parcelable list.
 */
package app.groups.navigation

import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.reflect.TypeToken
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.CarPenaltyMediaItem
import gson.bundle.GsonBundle

/** The CarPenaltyMediaDialogScreen route's media list, as CarPenaltyMediaAction sends it: the JSON of the items. */
val carPenaltyMediaNavType = object : NavType<ArrayList<CarPenaltyMediaItem>>(false) {
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): ArrayList<CarPenaltyMediaItem>? = bundle.getParcelableArrayList(key)

    // The anonymous TypeToken keeps the element type, so Gson builds CarPenaltyMediaItem objects
    // rather than plain maps.
    override fun parseValue(value: String): ArrayList<CarPenaltyMediaItem> =
        GsonBundle.gson.fromJson(value, object : TypeToken<ArrayList<CarPenaltyMediaItem>>() {}.type)

    override fun put(bundle: Bundle, key: String, value: ArrayList<CarPenaltyMediaItem>) =
        bundle.putParcelableArrayList(key, value)
}
