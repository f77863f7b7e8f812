/*
 * Converts PetrolAnalyticsTrendsAPIModel to and from a JSON object with the keys title, key,
 * notification_state and items. fromJson collects each recognised value into a local and skips
 * unknown keys. After endObject it calls the constructor directly, with no default-value handling,
 * because all four fields are required. The items array goes through a List adapter, which passes
 * each element to whichever adapter the Moshi instance supplies for PetrolAnalyticsItemAPIModel.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PetrolAnalyticsTrendsAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PetrolAnalyticsTrendsAPIModel>() {
    /**
     * Indices 0 to 3 returned by selectName follow this order and match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "key", "notification_state", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "notificationState")
    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java lookup
     * would lose.
     */
    private val listOfPetrolAnalyticsItemAPIModelAdapter: JsonAdapter<List<PetrolAnalyticsItemAPIModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PetrolAnalyticsItemAPIModel::class.java), emptySet(), "items")

    /**
     * Capacity 51 equals 21 prefix characters, the 29-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PetrolAnalyticsTrendsAPIModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PetrolAnalyticsTrendsAPIModel {
        reader.beginObject()

        var title: String? = null
        var key: String? = null
        var notificationState: Boolean? = null
        var items: List<PetrolAnalyticsItemAPIModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // title and key share one String adapter; a JSON null throws here, whereas an
                    // absent key throws only at construction.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)
                }
                2 -> {
                    notificationState = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notificationState", "notification_state", reader)
                }
                3 -> {
                    // An empty array yields an empty list and passes; an exception from any
                    // element's adapter propagates out of this call.
                    items = listOfPetrolAnalyticsItemAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()

        // A repeated key keeps its last value, and each missing field is reported with both its
        // property name and its JSON name.
        return PetrolAnalyticsTrendsAPIModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            notificationState = notificationState
                ?: throw Util.missingProperty("notificationState", "notification_state", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    /**
     * Null input is rejected outright instead of being written as a JSON null; the four keys are
     * then written in options order.
     */
    override fun toJson(writer: JsonWriter, value_: PetrolAnalyticsTrendsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("notification_state")
        booleanAdapter.toJson(writer, value_.notificationState)

        writer.name("items")
        listOfPetrolAnalyticsItemAPIModelAdapter.toJson(writer, value_.items)

        writer.endObject()
    }
}
