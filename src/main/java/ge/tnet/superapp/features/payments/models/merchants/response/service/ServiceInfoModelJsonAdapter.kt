/*
 * Reads and writes ServiceInfoModel as JSON. fromJson collects values into nullable locals by key
 * index, skips unknown keys, and after the object ends requires that both booleans were seen.
 * toJson writes the six keys in a fixed order. Three adapters cover six properties because
 * properties of the same type share one.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ServiceInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "debt", "is_debt", "is_fixed", "display_text", "info", "restrictions"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "debt"
    )
    /**
     * Shared by is_debt and is_fixed; in Kotlin, Boolean::class.java is the primitive boolean
     * class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isDebt"
    )
    private val nullableInfoRestrictionModelAdapter: JsonAdapter<InfoRestrictionModel?> = moshi.adapter(
        InfoRestrictionModel::class.java, emptySet(), "restrictions"
    )

    /**
     * The capacity of 38 equals the result length: 21 for the prefix, 16 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ServiceInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceInfoModel {
        var debt: String? = null
        // The flags are held as Boolean? so that null marks a key not yet seen; they do not
        // default to false.
        var isDebt: Boolean? = null
        var isFixed: Boolean? = null
        var displayText: String? = null
        var info: String? = null
        var restrictions: InfoRestrictionModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable properties keep whatever was read, so an explicit null and an absent
                // key end the same way.
                0 -> debt = nullableStringAdapter.fromJson(reader)
                1 -> {
                    isDebt = booleanAdapter.fromJson(reader)
                    // A JSON null for a flag is rejected at once instead of becoming false.
                    if (isDebt == null) throw unexpectedNull("isDebt", "is_debt", reader)
                }
                2 -> {
                    isFixed = booleanAdapter.fromJson(reader)
                    if (isFixed == null) throw unexpectedNull("isFixed", "is_fixed", reader)
                }
                3 -> displayText = nullableStringAdapter.fromJson(reader)
                4 -> info = nullableStringAdapter.fromJson(reader)
                5 -> restrictions = nullableInfoRestrictionModelAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next key, so
                    // fields this model does not know are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"is_debt":true} fails here on is_fixed, while
        // {"is_debt":true,"is_fixed":false} succeeds with the other four properties null.
        if (isDebt == null) throw missingProperty("isDebt", "is_debt", reader)
        if (isFixed == null) throw missingProperty("isFixed", "is_fixed", reader)
        return ServiceInfoModel(
            debt = debt,
            isDebt = isDebt,
            isFixed = isFixed,
            displayText = displayText,
            info = info,
            restrictions = restrictions
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceInfoModel?) {
        // A null value is refused; wrap this adapter with nullSafe() to write a nullable
        // ServiceInfoModel.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written in a fixed order whatever the input order was, and nullable values go
        // to the nullable adapters.
        writer.beginObject()
        writer.name("debt")
        nullableStringAdapter.toJson(writer, value_.debt)
        writer.name("is_debt")
        booleanAdapter.toJson(writer, value_.isDebt)
        writer.name("is_fixed")
        booleanAdapter.toJson(writer, value_.isFixed)
        writer.name("display_text")
        nullableStringAdapter.toJson(writer, value_.displayText)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("restrictions")
        nullableInfoRestrictionModelAdapter.toJson(writer, value_.restrictions)
        writer.endObject()
    }
}
