/*
 * Converts between JSON objects and CompaniesResponse with Moshi. fromJson reads the fields in any
 * order into local slots and skips unknown keys. It then builds the object and throws when id or
 * title is null or absent. toJson writes all three keys in a fixed order. Both nested adapters are
 * looked up once, when the adapter is built, and one string adapter serves both id and title.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.merchants

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CompaniesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompaniesResponse>() {
    /**
     * A key's position in this list is the index selectName returns, and the when branches in
     * fromJson match on it: 0 is id, 1 is title and 2 is image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(
            ImageModel::class.java,
            emptySet(),
            "image",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CompaniesResponse)"

    override fun fromJson(reader: JsonReader): CompaniesResponse {
        var id: String? = null
        var title: String? = null
        var image: ImageModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins. A JSON null
                // for id throws here, before the rest of the object is read.
                0 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                1 -> title =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)
                2 -> image = nullableImageModelAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for any name not in options, and the name and its value
                    // are both skipped. For example, {"id":"7","title":"A","x":1} ignores x and
                    // yields image = null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here never appeared in the object, so
        // missingProperty throws. image stays null when its key was absent.
        return CompaniesResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            image = image,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: CompaniesResponse?,
    ) {
        // This adapter rejects a null item. Callers writing a value that may be null need the
        // nullSafe() wrapper the message names.
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("image")
        nullableImageModelAdapter.toJson(writer, response.image)
        writer.endObject()
    }
}
