/*
 * Converts PayTemplateRequest to and from a JSON object with the keys templates and card_id, using
 * Moshi. The constructor asks the given Moshi once for a list adapter and a String adapter, and
 * both fromJson and toJson reuse them. Reading accepts the keys in any order and drops unknown
 * ones. It fails when either key is absent or its value is null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PayTemplateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayTemplateRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "templates",
            "card_id"
        )

    /**
     * Types.newParameterizedType builds List<PayTemplateModel> at runtime, because
     * List::class.java alone loses the element type.
     */
    private val templatesAdapter: JsonAdapter<List<PayTemplateModel>> = moshi.adapter<List<PayTemplateModel>>(
        Types.newParameterizedType(
            List::class.java,
            PayTemplateModel::class.java
        ),
        emptySet(),
        "templates"
    )

    private val cardIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "cardId"
    )

    /**
     * If a key repeats, the later value replaces the earlier one. The absence checks run only
     * after endObject, so the whole object is consumed before any missing key is reported.
     */
    override fun fromJson(reader: JsonReader): PayTemplateRequest {
        var templates: List<PayTemplateModel>? = null
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> templates = templatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "templates", "templates",
                    reader
                )
                1 -> cardId = cardIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "card_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        templates ?: throw Util.missingProperty("templates", "templates", reader)
        cardId ?: throw Util.missingProperty("cardId", "card_id", reader)
        return PayTemplateRequest(templates = templates, cardId = cardId)
    }

    override fun toJson(writer: JsonWriter, value: PayTemplateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templates")
        templatesAdapter.toJson(writer, value.templates)
        writer.name("card_id")
        cardIdAdapter.toJson(writer, value.cardId)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact length of the result: a 21-character prefix, the 18-character
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("PayTemplateRequest")
        append(')')
    }
}
