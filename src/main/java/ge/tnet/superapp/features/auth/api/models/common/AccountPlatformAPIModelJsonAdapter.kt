package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER: Data class AccountPlatformAPIModel <-> JSON
 */
class AccountPlatformAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<AccountPlatformAPIModel>() {

    //property names in JSON
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "disabled", "title")

    //adapters for each property
    private val accountPlatformEnumAPIModelAdapter: JsonAdapter<AccountPlatformEnumAPIModel> = moshi.adapter(AccountPlatformEnumAPIModel::class.java, setOf<Annotation>(), "platform")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf<Annotation>(), "disabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "title")
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + AccountPlatformAPIModel::class.java.getSimpleName() + ")"
    }

    /** @generated */
    override fun fromJson(reader: JsonReader): AccountPlatformAPIModel {
        var platform: AccountPlatformEnumAPIModel? = null
        var disabled: Boolean? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    platform = accountPlatformEnumAPIModelAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }

                1 -> {
                    disabled = booleanAdapter.fromJson(reader)
                    if (disabled == null) {
                        throw Util.unexpectedNull("disabled", "disabled", reader)
                    }
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

            }
        }
        reader.endObject()

        var missingProperty: MutableSet<String> = mutableSetOf()


        if (platform == null) missingProperty += "platform"
        if (disabled == null) missingProperty += "disabled"
        if (title == null) missingProperty += "title"

        if (missingProperty.isEmpty()) {
            return AccountPlatformAPIModel(platform!!, disabled!!, title!!)
        }


        throw Util.missingProperty(
            missingProperty.first(),
            missingProperty.first(),
            reader
        )
    }

    override fun toJson(writer: JsonWriter, model: AccountPlatformAPIModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        run {
            writer.name("platform")
            accountPlatformEnumAPIModelAdapter.toJson(writer, model.platform)
        }
        run {
            writer.name("disabled")
            booleanAdapter.toJson(writer, model.disabled)
        }
        run {
            writer.name("title")
            stringAdapter.toJson(writer, model.title)
        }
        writer.endObject()
    }
}
