/*
 * Reads and writes CheckoutInfoItemModel as a JSON object with id and title keys, both required
 * strings. One shared string delegate serves both keys, since they have the same type and no
 * qualifiers. Reading rejects an explicit null at the key itself and an absent key after the
 * object ends. Writing emits both keys in id, title order.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutInfoItemModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutInfoItemModel>() {

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CheckoutInfoItemModel").append(')')
    }

    /**
     * Index 0 maps to id and index 1 to title in the when below, so the order here must match
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title"
    )

    /**
     * Named for id but reused for title as well; the name only appears in the lookup error if
     * Moshi has no String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): CheckoutInfoItemModel {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        // Unknown keys are skipped, name and value together, so extra fields do not break parsing;
        // a repeated id or title keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw missingProperty("title", "title", reader)
        }
        return CheckoutInfoItemModel(
            id = id,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutInfoItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
