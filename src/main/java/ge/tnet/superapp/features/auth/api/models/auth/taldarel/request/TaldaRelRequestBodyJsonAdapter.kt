/*
 * Converts TaldaRelRequestBody to and from a JSON object with "user_info", "merge_token" and
 * "platforms". Three adapters come from the Moshi instance once, at construction: one for the user
 * info model, one for strings and one for a list of strings. fromJson accepts the three members in
 * any order, skips unknown ones, and requires all three to be present and non-null before it
 * constructs the body. toJson writes them in the fixed order user_info, merge_token, platforms.
 */
package ge.tnet.superapp.features.auth.api.models.auth.taldarel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel

// Code Gen by Moshi
class TaldaRelRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<TaldaRelRequestBody>() {

    /**
     * selectName returns 0, 1 or 2 by position here, matching the when branches below, so
     * reordering these names requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_info", "merge_token", "platforms")

    private val userInfoRequestAPIModelAdapter: JsonAdapter<UserInfoRequestAPIModel> =
        moshi.adapter(UserInfoRequestAPIModel::class.java, emptySet(), "user_info")
    /**
     * Moshi uses the field name passed to each lookup in its error message if no adapter can be
     * found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merge_token")
    /**
     * A separate adapter for the platforms array, resolved from the parameterized type
     * List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "platforms")

    override fun fromJson(reader: JsonReader): TaldaRelRequestBody {
        var user_info: UserInfoRequestAPIModel? = null
        var merge_token: String? = null
        var platforms: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user_info = userInfoRequestAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_info", "user_info", reader)
                }
                1 -> {
                    // A repeated key keeps only its last value; for example, two merge_token
                    // members leave the second one.
                    merge_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merge_token", "merge_token", reader)
                }
                2 -> {
                    platforms = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platforms", "platforms", reader)
                }
            }
        }
        // endObject runs only after the loop has consumed every member, which closes the object
        // before the required fields are checked.
        reader.endObject()
        return TaldaRelRequestBody(
            user_info = user_info ?: throw Util.missingProperty("user_info", "user_info", reader),
            merge_token = merge_token ?: throw Util.missingProperty("merge_token", "merge_token", reader),
            platforms = platforms ?: throw Util.missingProperty("platforms", "platforms", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TaldaRelRequestBody?) {
        if (value == null) {
            // A null body cannot be written as JSON null here; nullSafe() gives that behaviour.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_info")
        userInfoRequestAPIModelAdapter.toJson(writer, value.user_info)
        writer.name("merge_token")
        stringAdapter.toJson(writer, value.merge_token)
        writer.name("platforms")
        listOfStringAdapter.toJson(writer, value.platforms)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(TaldaRelRequestBody)") }
}
