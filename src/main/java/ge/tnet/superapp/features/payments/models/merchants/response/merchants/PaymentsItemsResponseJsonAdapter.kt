/*
 * Converts between JSON objects and PaymentsItemsResponse with Moshi. fromJson puts each known key
 * into a nullable local and skips unknown keys. Only after the object closes does it check that
 * id, type, title and is_templateable were present, throwing if any is missing. toJson writes all
 * seven keys in a fixed order. The nested adapters are resolved once, when this adapter is built.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.merchants

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PaymentsItemsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentsItemsResponse>() {
    /**
     * A key's position in this list is the index selectName returns, from 0 for id to 6 for image.
     * Reordering this list without renumbering the when branches would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "title",
            "description",
            "is_templateable",
            "is_vehicle",
            "image",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val paymentsItemTypeAdapter: JsonAdapter<PaymentsItemType> =
        moshi.adapter(
            PaymentsItemType::class.java,
            emptySet(),
            "type",
        )

    /**
     * This uses the same String lookup as stringAdapter. Only the declared Kotlin nullability
     * differs, so description accepts a JSON null where id and title throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isTemplateable",
        )

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts a JSON null.
     * booleanAdapter uses the primitive adapter instead.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isVehicle",
        )

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(
            ImageModel::class.java,
            emptySet(),
            "image",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentsItemsResponse)"

    override fun fromJson(reader: JsonReader): PaymentsItemsResponse {
        // Every slot starts null. After the loop, a null required field means its key never
        // appeared, and a null optional field means its key was absent or null.
        var id: String? = null
        var type: PaymentsItemType? = null
        var title: String? = null
        var description: String? = null
        var isTemplateable: Boolean? = null
        var isVehicle: Boolean? = null
        var image: ImageModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                1 -> type =
                    paymentsItemTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                2 -> title =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)
                3 -> description = nullableStringAdapter.fromJson(reader)

                4 -> isTemplateable =
                    booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isTemplateable", "is_templateable", reader)

                5 -> isVehicle = nullableBooleanAdapter.fromJson(reader)

                6 -> image = nullableImageModelAdapter.fromJson(reader)

                -1 -> {
                    // The name is outside options, so both the name and its value are skipped to
                    // keep the reader aligned. For example, an extra "color":"red" is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with id, title and is_templateable but no type fails here with missingProperty
        // for type. An absent description, is_vehicle or image becomes null.
        return PaymentsItemsResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            description = description,
            isTemplateable =
                isTemplateable
                    ?: throw missingProperty(
                        "isTemplateable",
                        "is_templateable",
                        reader,
                    ),
            isVehicle = isVehicle,
            image = image,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: PaymentsItemsResponse?,
    ) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("type")
        paymentsItemTypeAdapter.toJson(writer, response.type)
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, response.description)
        // The JSON names are written here, such as is_templateable rather than the Kotlin property
        // name. They match options, so fromJson can read this output back.
        writer.name("is_templateable")
        booleanAdapter.toJson(writer, response.isTemplateable)
        writer.name("is_vehicle")
        nullableBooleanAdapter.toJson(writer, response.isVehicle)
        writer.name("image")
        nullableImageModelAdapter.toJson(writer, response.image)
        writer.endObject()
    }
}
