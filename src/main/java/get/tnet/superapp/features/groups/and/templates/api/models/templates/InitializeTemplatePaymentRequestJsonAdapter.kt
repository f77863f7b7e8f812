/*
 * Converts InitializeTemplatePaymentRequest to and from a JSON object whose only known key,
 * templates, holds an array. The list adapter is fetched from Moshi when the adapter is built. It
 * delegates each element to whatever adapter Moshi supplies for PayTemplateModel.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InitializeTemplatePaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitializeTemplatePaymentRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("templates")
    /**
     * Types.newParameterizedType builds the List<PayTemplateModel> type, since the raw List class
     * would not carry the element type.
     */
    private val templatesAdapter: JsonAdapter<List<PayTemplateModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PayTemplateModel::class.java
            ), emptySet(), "templates"
        )

    override fun fromJson(reader: JsonReader): InitializeTemplatePaymentRequest {
        var templates: List<PayTemplateModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A templates value of JSON null is rejected; an empty array passes and gives an
                // empty list.
                0 -> templates = templatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("templates", "templates", reader)
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without a templates key throws missingProperty rather than defaulting to an empty
        // list.
        return InitializeTemplatePaymentRequest(
            templates = templates ?: throw Util.missingProperty("templates", "templates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InitializeTemplatePaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("templates")
        templatesAdapter.toJson(writer, value_.templates)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${InitializeTemplatePaymentRequest::class.simpleName})"
}
