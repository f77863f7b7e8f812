/*
 * Converts PaymentsAdditionalDataModel to and from a JSON object with four keys, handing each
 * value to a Moshi adapter looked up once at construction. Every field is nullable, so a missing
 * key never fails here; only the nested adapters can reject input. For example, money_info follows
 * MoneyInfoModel's rules, including its required is_fixed. Unknown keys are skipped and a repeated
 * key keeps its last value. toJson writes all four names in declaration order.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentsAdditionalDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentsAdditionalDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_custom_cover",
        "background_color",
        "money_info",
        "destination",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasCustomCover")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val nullableMoneyInfoModelAdapter: JsonAdapter<MoneyInfoModel?> =
        moshi.adapter(MoneyInfoModel::class.java, emptySet(), "moneyInfo")

    private val nullableTemplatesAndGroupsDestinationAPITypeAdapter: JsonAdapter<TemplatesAndGroupsDestinationAPIType?> =
        moshi.adapter(
            TemplatesAndGroupsDestinationAPIType::class.java,
            emptySet(),
            "destination"
        )

    /**
     * 49 = 21 prefix characters + 27 for PaymentsAdditionalDataModel + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("PaymentsAdditionalDataModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentsAdditionalDataModel {
        var hasCustomCover: Boolean? = null
        var backgroundColor: String? = null
        var moneyInfo: MoneyInfoModel? = null
        var destination: TemplatesAndGroupsDestinationAPIType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of names in options, 0 for has_custom_cover
            // through 3 for destination; reordering options without renumbering these branches
            // would put values into the wrong fields.
            when (reader.selectName(options)) {
                0 -> hasCustomCover = nullableBooleanAdapter.fromJson(reader)
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                2 -> moneyInfo = nullableMoneyInfoModelAdapter.fromJson(reader)
                3 -> destination = nullableTemplatesAndGroupsDestinationAPITypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field check comes before construction: an empty object {} yields a model
        // with all four fields null.
        return PaymentsAdditionalDataModel(
            hasCustomCover = hasCustomCover,
            backgroundColor = backgroundColor,
            moneyInfo = moneyInfo,
            destination = destination,
        )
    }

    /**
     * Only a null model is refused; a null field is still written as its name followed by the
     * field adapter's output for null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentsAdditionalDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_custom_cover")
        nullableBooleanAdapter.toJson(writer, value_.hasCustomCover)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("money_info")
        nullableMoneyInfoModelAdapter.toJson(writer, value_.moneyInfo)
        writer.name("destination")
        nullableTemplatesAndGroupsDestinationAPITypeAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }
}
