/*
 * Reads and writes CheckoutInformationSectionAPIModel as a JSON object with the keys id, type,
 * icon, title and data. Delegate adapters for each field type are fetched from Moshi once, at
 * construction. The list of CheckoutItemsAPIModel elements is handled by whatever adapter Moshi
 * holds for that element type. fromJson gathers fields into nullable locals in any key order,
 * throws if id, type or data is null or absent, and then builds the model. toJson emits all five
 * keys in a fixed order.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutInformationSectionAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutInformationSectionAPIModel>() {

    /**
     * The index order here matches the when branches below: 0 is id, 1 is type, 2 is icon, 3 is
     * title, 4 is data, and -1 is any unknown key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "icon", "title", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val orderDetailsAPITypeAdapter: JsonAdapter<OrderDetailsAPIType> =
        moshi.adapter(OrderDetailsAPIType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    private val listOfCheckoutItemsAPIModelAdapter:
            JsonAdapter<List<CheckoutItemsAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CheckoutItemsAPIModel::class.java),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): CheckoutInformationSectionAPIModel {
        reader.beginObject()

        var id: String? = null
        var type: OrderDetailsAPIType? = null
        var icon: String? = null
        var title: String? = null
        var data: List<CheckoutItemsAPIModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Rejects "id": null immediately; a missing id is caught only after the object
                    // ends.
                    if (id == null)
                        throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    type = orderDetailsAPITypeAdapter.fromJson(reader)
                    if (type == null)
                        throw Util.unexpectedNull("type", "type", reader)
                }

                2 -> icon = nullableStringAdapter.fromJson(reader)

                3 -> title = nullableStringAdapter.fromJson(reader)

                4 -> {
                    // An empty JSON array passes and yields an empty list; only null fails.
                    data = listOfCheckoutItemsAPIModelAdapter.fromJson(reader)
                    if (data == null)
                        throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    // Unrecognised keys are consumed and dropped so that extra keys do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Reaching this point with a null required field means its key never appeared, which is
        // reported as a missing property.
        if (id == null)
            throw Util.missingProperty("id", "id", reader)

        if (type == null)
            throw Util.missingProperty("type", "type", reader)

        if (data == null)
            throw Util.missingProperty("data_", "data", reader)

        return CheckoutInformationSectionAPIModel(
            id = id,
            type = type,
            icon = icon,
            title = title,
            data = data
        )
    }

    /**
     * Null must be handled by wrapping this adapter with nullSafe(); otherwise this throws before
     * writing anything.
     */
    override fun toJson(writer: JsonWriter, model: CheckoutInformationSectionAPIModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, model.id)

        writer.name("type")
        orderDetailsAPITypeAdapter.toJson(writer, model.type)

        writer.name("icon")
        nullableStringAdapter.toJson(writer, model.icon)

        writer.name("title")
        nullableStringAdapter.toJson(writer, model.title)

        writer.name("data")
        listOfCheckoutItemsAPIModelAdapter.toJson(writer, model.data)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutInformationSectionAPIModel)"
    }
}
