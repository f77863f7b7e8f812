/*
 * Converts a CheckoutAdditionalDataSectionModel to and from a JSON object with icon, title and
 * data keys. Moshi supplies a nullable String adapter for the first two keys and a List adapter
 * for data, both once at construction. fromJson collects each key into a local and builds the
 * model only after the object closes, so key order in the JSON does not matter.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutDetailsItemModel_CheckoutAdditionalDataSectionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDetailsItemModel.CheckoutAdditionalDataSectionModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "data")

    /**
     * "icon" is used only in error messages, and the same adapter also serves title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    private val listOfCheckoutAdditionalDataItemModelAdapter: JsonAdapter<List<CheckoutAdditionalDataItemModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CheckoutAdditionalDataItemModel::class.java), emptySet(), "data"
    )

    /**
     * 81 is only the builder's starting capacity, and the result is
     * GeneratedJsonAdapter(CheckoutDetailsItemModel.CheckoutAdditionalDataSectionModel).
     */
    override fun toString(): String = buildString(81) {
        append("GeneratedJsonAdapter(")
        append("CheckoutDetailsItemModel.CheckoutAdditionalDataSectionModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutDetailsItemModel.CheckoutAdditionalDataSectionModel {
        var _reader_icon: String? = null
        var _reader_title: String? = null
        var _reader_data: List<CheckoutAdditionalDataItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, which is
            // skipped along with its value; the "type" label left in place by the polymorphic
            // adapter takes this path.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _reader_icon = (nullableStringAdapter.fromJson(reader))
                1 -> _reader_title = (nullableStringAdapter.fromJson(reader))
                // A JSON null for data throws here while icon and title accept null, and a
                // repeated key keeps the last value read.
                2 -> _reader_data = listOfCheckoutAdditionalDataItemModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // An object with no data key throws missingProperty, so every model built has a list,
        // possibly empty.
        return CheckoutDetailsItemModel.CheckoutAdditionalDataSectionModel(
            icon = _reader_icon,
            title = _reader_title,
            data = _reader_data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutDetailsItemModel.CheckoutAdditionalDataSectionModel?) {
        // A null model is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() allows it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("icon")
        // A null icon or title goes through the nullable adapter, so it is written as JSON null or
        // dropped depending on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("data")
        listOfCheckoutAdditionalDataItemModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
