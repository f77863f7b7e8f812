/*
 * Maps TemplateItemResponse to and from a JSON object with the keys debt, template, item and
 * additional_data. Each field gets its own adapter, obtained from Moshi once at construction. The
 * list adapter is built for List<TemplateItemAdditionalDataModel>, so every element passes through
 * that model's adapter. On reading, debt, item and additional_data must be present and non-null,
 * while template may be absent or null. Writing always emits all four keys in the same order as
 * the options.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse

public class TemplateItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateItemResponse>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * to 3 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("debt", "template", "item", "additional_data")
    private val debtAdapter: JsonAdapter<DebtModel> = moshi.adapter<DebtModel>(
        DebtModel::class.java,
        emptySet(),
        "debt"
    )
    private val templateAdapter: JsonAdapter<TemplateModel> = moshi.adapter<TemplateModel>(
        TemplateModel::class.java,
        emptySet(),
        "template"
    )
    private val itemAdapter: JsonAdapter<PaymentsItemsResponse> = moshi.adapter<PaymentsItemsResponse>(
        PaymentsItemsResponse::class.java,
        emptySet(),
        "item"
    )
    private val additionalDataAdapter: JsonAdapter<List<TemplateItemAdditionalDataModel>> =
        moshi.adapter<List<TemplateItemAdditionalDataModel>>(
            Types.newParameterizedType(
                List::class.java,
                TemplateItemAdditionalDataModel::class.java
            ),
            emptySet(),
            "additionalData"
        )

    override fun fromJson(reader: JsonReader): TemplateItemResponse {
        var debt: DebtModel? = null
        var template: TemplateModel? = null
        var item: PaymentsItemsResponse? = null
        var additionalData: List<TemplateItemAdditionalDataModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> debt = debtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debt", "debt", reader)
                // No null check here, because template is optional: an explicit null, or a null
                // that follows an earlier value for a repeated key, leaves it null.
                1 -> template = templateAdapter.fromJson(reader)
                2 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
                3 -> additionalData = additionalDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "additionalData",
                    "additional_data",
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
        // If any of the three required fields is still null, its key never appeared, and this
        // throws instead of building a partial response. Template passes through as read.
        return TemplateItemResponse(
            debt = debt ?: throw Util.missingProperty("debt", "debt", reader),
            template = template,
            item = item ?: throw Util.missingProperty("item", "item", reader),
            additionalData = additionalData ?: throw Util.missingProperty(
                "additionalData", "additional_data",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("debt")
        debtAdapter.toJson(writer, value.debt)
        writer.name("template")
        // The template key is written even when value.template is null; what then appears in the
        // output is left to this adapter and the writer.
        templateAdapter.toJson(writer, value.template)
        writer.name("item")
        itemAdapter.toJson(writer, value.item)
        writer.name("additional_data")
        additionalDataAdapter.toJson(writer, value.additionalData)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("TemplateItemResponse")
        append(')')
    }
}
