/*
 * Reads and writes OrdersAPIModel as a JSON object with the keys date and items. The options table
 * fixes an index for each key. fromJson walks the object's names and passes each value to the
 * matching delegate adapter, then builds the model once the object closes. toJson writes both keys
 * in fixed order through the same delegates.
 */
package ge.tnet.superapp.feature.activity.api.models.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrdersAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersAPIModel>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is date and 1 is items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val listOfOrdersItemAPIModelAdapter: JsonAdapter<List<OrdersItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrdersItemAPIModel::class.java
            ), emptySet(), "items"
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrdersAPIModel)"

    /**
     * A JSON null for either key throws at once, a key that never appears throws after the object
     * ends, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OrdersAPIModel {
        reader.beginObject()
        var date: String? = null
        var items: List<OrdersItemAPIModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "date",
                    "date",
                    reader
                )
                1 -> items = listOfOrdersItemAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "items",
                    "items",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must have been seen, so {"date":"x"} alone fails here on items.
        return OrdersAPIModel(
            date = date ?: throw missingProperty("date", "date", reader),
            items = items ?: throw missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrdersAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("items")
        listOfOrdersItemAPIModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
