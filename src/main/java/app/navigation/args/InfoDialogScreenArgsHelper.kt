/*
 * Builds the InfoDialogScreen route and supplies the NavType that reads its type argument back.
 * infoDialogScreenRoute serializes the InfoDialogType to JSON with the shared GsonBundle.gson and
 * URL-encodes it. When the route is parsed, navType.parseValue turns that JSON back into the type
 * through InfoDialogTypeToken. Values placed in a Bundle directly use putParcelable and
 * getParcelable instead. Title and description are URL-encoded as text, and the three flags are
 * appended as plain true or false.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavType
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import gson.bundle.GsonBundle
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object InfoDialogScreenArgsHelper {

    /**
     * The false argument makes this type reject null values.
     */
    val navType = object : NavType<InfoDialogType>(false) {
        override fun get(bundle: Bundle, key: String): InfoDialogType? {
            return bundle.getParcelable(key)
        }

        override fun parseValue(value: String): InfoDialogType {
            return GsonBundle.gson.fromJson<InfoDialogType>(value, InfoDialogTypeToken().type)
        }

        override fun put(bundle: Bundle, key: String, value: InfoDialogType) {
            bundle.putParcelable(key, value)
        }

        override val name: String
            get() = "type"
    }

    /**
     * Only type and description are required; left out, the others give an empty title, a plain
     * description, no scrolling and a shown title.
     */
    fun infoDialogScreenRoute(
        type: InfoDialogType,
        title: String = "",
        description: String,
        isDescriptionList: Boolean = false,
        hasScrollableDescription: Boolean = false,
        hasTitle: Boolean = true
    ): String {
        val typeJson = GsonBundle.gson.toJson(type)
        // Encoding the JSON turns its quotes, braces and commas into percent escapes, so a comma
        // inside the JSON cannot split the route's pieces.
        val typeEncoded = URLEncoder.encode(typeJson, StandardCharsets.UTF_8.toString())

        // URLEncoder writes a space as +, and a literal + is already %2B at this point, so the
        // replace touches only spaces: "a b" becomes "a%20b", which percent-decoding turns back
        // into a space.
        val titleEncoded = URLEncoder.encode(title, StandardCharsets.UTF_8.toString()).replace("+", "%20")

        // The description is encoded the same way as the title, so its spaces also become %20.
        val descriptionEncoded = URLEncoder.encode(description, StandardCharsets.UTF_8.toString()).replace("+", "%20")

        // Pieces are joined with commas. Encoding turns commas in the text into %2C, so a title of
        // "Hi, you" is sent as "Hi%2C%20you".
        return "InfoDialogScreen" +
                "?type=" + typeEncoded +
                ",title=" + titleEncoded +
                ",description=" + descriptionEncoded +
                ",isDescriptionList=" + isDescriptionList +
                ",hasScrollableDescription=" + hasScrollableDescription +
                ",hasTitle=" + hasTitle
    }

}
