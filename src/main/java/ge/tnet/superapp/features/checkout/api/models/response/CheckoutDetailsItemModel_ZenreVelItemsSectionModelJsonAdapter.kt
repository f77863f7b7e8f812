/*
 * Converts a ZenreVelItemsSectionModel to and from a JSON object with icon, title and data keys,
 * using the same flow as the other section adapters: read keys into locals in any order, then
 * build the model once the object closes. The String and List adapters come from Moshi when the
 * adapter is constructed and are reused on every call.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutDetailsItemModel_ZenreVelItemsSectionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDetailsItemModel.ZenreVelItemsSectionModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * Built from a parameterized List type so Moshi can pick the element adapter for
     * ZenreVelItemModel.
     */
    private val listOfZenreVelItemModelAdapter: JsonAdapter<List<ZenreVelItemModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ZenreVelItemModel::class.java), emptySet(), "data"
    )

    override fun toString(): String = buildString(81) {
        append("GeneratedJsonAdapter(")
        append("CheckoutDetailsItemModel.ZenreVelItemsSectionModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutDetailsItemModel.ZenreVelItemsSectionModel {
        var _reader_icon: String? = null
        var _reader_title: String? = null
        var _reader_data: List<ZenreVelItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than icon, title and data, such as the "type" label, map to -1 and are
            // skipped with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _reader_icon = (nullableStringAdapter.fromJson(reader))
                1 -> _reader_title = (nullableStringAdapter.fromJson(reader))
                // data may not be JSON null, unlike icon and title, which stay null when absent or
                // null.
                2 -> _reader_data = listOfZenreVelItemModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // A missing data key throws missingProperty; for example, {"title":"x"} fails here rather
        // than producing an empty list.
        return CheckoutDetailsItemModel.ZenreVelItemsSectionModel(
            icon = _reader_icon,
            title = _reader_title,
            data = _reader_data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutDetailsItemModel.ZenreVelItemsSectionModel?) {
        // Null input throws, so callers that may pass null need the adapter wrapped with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the fixed order icon, title, data, whatever order they were read in.
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("data")
        listOfZenreVelItemModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
