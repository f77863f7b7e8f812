/*
 * Converts CheckoutShippingDatePickerItemModel to and from a JSON object with Moshi, mapping
 * snake_case keys such as delivery_date to the model's properties. Every property is required and
 * non-null, so fromJson needs no bit mask or reflective constructor. It reads keys into nullable
 * locals and then calls the primary constructor. toJson writes the five keys in declaration order.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutShippingDatePickerItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutShippingDatePickerItemModel>() {

    /**
     * selectName returns these positions, 0 for checked through 4 for description, and -1 for any
     * other key, whose name and value are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checked", "delivery_date", "delivery_price", "title", "description"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checked")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deliveryDate")

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutShippingDatePickerItemModel)"

    override fun fromJson(reader: JsonReader): CheckoutShippingDatePickerItemModel {
        // Locals start as null so that a key missing from the payload can be detected after the
        // loop; a repeated key simply overwrites the earlier value.
        var checked: Boolean? = null
        var deliveryDate: String? = null
        var deliveryPrice: String? = null
        var title: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for any of these keys fails at once with unexpectedNull, naming both
                // the property and its wire key.
                0 -> checked = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("checked", "checked", reader)
                1 -> deliveryDate = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("deliveryDate", "delivery_date", reader)
                2 -> deliveryPrice = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("deliveryPrice", "delivery_price", reader)
                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)
                4 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description", "description", reader)
            }
        }
        reader.endObject()

        // Each absent key throws missingProperty here, checked in parameter order, so a payload
        // lacking both title and description reports title.
        return CheckoutShippingDatePickerItemModel(
            checked = checked ?: throw missingProperty("checked", "checked", reader),
            deliveryDate = deliveryDate ?: throw missingProperty("deliveryDate", "delivery_date", reader),
            deliveryPrice = deliveryPrice ?: throw missingProperty("deliveryPrice", "delivery_price", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            description = description ?: throw missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, model: CheckoutShippingDatePickerItemModel?) {
        // A null model raises a NullPointerException instead of being written as JSON null.
        model ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("checked"); booleanAdapter.toJson(writer, model.checked)
        writer.name("delivery_date"); stringAdapter.toJson(writer, model.deliveryDate)
        writer.name("delivery_price"); stringAdapter.toJson(writer, model.deliveryPrice)
        writer.name("title"); stringAdapter.toJson(writer, model.title)
        writer.name("description"); stringAdapter.toJson(writer, model.description)
        writer.endObject()
    }
}
