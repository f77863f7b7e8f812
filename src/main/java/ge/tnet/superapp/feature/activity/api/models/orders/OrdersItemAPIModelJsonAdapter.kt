/*
 * Converts OrdersItemAPIModel to and from a JSON object with seven keys. fromJson matches each
 * name against the options table and reads the value through one of four delegate adapters, chosen
 * by field type. It builds the item after the object ends and skips unknown keys. The four
 * required strings reject both a JSON null and a missing key, while the three nullable fields
 * accept either. toJson writes the keys in the same order as the options table.
 */
package ge.tnet.superapp.feature.activity.api.models.orders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ge.tnet.superapp.core.api.model.image.ImageModel

class OrdersItemAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersItemAPIModel>() {

    /**
     * Positions 0 to 6 here are the indexes the when in fromJson switches on, so reordering one
     * without the other mismatches fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "amount",
        "quantity",
        "status",
        "image"
    )

    /**
     * Shared by id, title, amount and quantity, though created under the name id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableOrderStatusFieldAdapter: JsonAdapter<OrderStatusField?> = moshi.adapter(OrderStatusField::class.java, emptySet(), "status")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "image")

    override fun toString(): String = "GeneratedJsonAdapter(OrdersItemAPIModel)"

    override fun fromJson(reader: JsonReader): OrdersItemAPIModel {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var amount: String? = null
        var quantity: String? = null
        var status: OrderStatusField? = null
        var image: ImageModel? = null
        // Loops until the object's names run out, so keys may come in any order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                // Description accepts JSON null, so an explicit null and a missing key both leave
                // it null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> amount = stringAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
                4 -> quantity = stringAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity", reader)
                5 -> status = nullableOrderStatusFieldAdapter.fromJson(reader)
                6 -> image = nullableImageModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as read, so an object with only id, title, amount and
        // quantity gives a null description, status and image.
        return OrdersItemAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            description = description,
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
            status = status,
            image = image
        )
    }

    /**
     * Throws on a null item instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: OrdersItemAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("status")
        nullableOrderStatusFieldAdapter.toJson(writer, value.status)
        writer.name("image")
        nullableImageModelAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
