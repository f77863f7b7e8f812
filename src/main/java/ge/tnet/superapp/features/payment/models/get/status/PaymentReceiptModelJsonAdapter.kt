/*
 * Converts between JSON and PaymentReceiptModel, handling the one field that has a default value.
 * fromJson gathers the five keys in any order into local slots and uses a bit mask to track
 * whether force_redirect was seen. If it was, the primary constructor is called directly. If not,
 * the defaults constructor Kotlin emits for the data class is looked up by reflection, cached, and
 * called with the mask so forceRedirect takes its declared default. toJson writes all five fields
 * under their JSON names.
 */
package ge.tnet.superapp.features.payment.models.get.status

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentReceiptModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentReceiptModel>() {
    @Volatile
    private var constructorRef: Constructor<PaymentReceiptModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "url", "error_title", "error_description", "force_redirect"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Unlike stringAdapter, this one lets a JSON null through, so url and the error texts end up
     * null whether the key holds null or is absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "forceRedirect")

    override fun fromJson(reader: JsonReader): PaymentReceiptModel {
        var forceRedirect: Boolean = false
        // Bit 4 stays set while force_redirect is absent, so the default value is used.
        var mask = -1
        var title: String? = null
        var url: String? = null
        var errorTitle: String? = null
        var errorDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> errorTitle = nullableStringAdapter.fromJson(reader)
                3 -> errorDescription = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // A JSON null here throws rather than falling back to the default; only a
                    // missing key gets false.
                    forceRedirect = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("forceRedirect", "force_redirect", reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask equals 0x10.inv(), that is -17, only after force_redirect was read, so the
        // primary constructor needs no defaults.
        if (mask == 0x10.inv()) {
            return PaymentReceiptModel(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                url = url,
                errorTitle = errorTitle,
                errorDescription = errorDescription,
                forceRedirect = forceRedirect
            )
        }

        // Use the synthetic defaults constructor so missing properties get their default values.
        val localConstructor: Constructor<PaymentReceiptModel> = this.constructorRef
            ?: PaymentReceiptModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Example: with force_redirect absent, mask is still -1, and bit 4 being set makes the
        // constructor replace the passed false with the declared default. Bits for parameters
        // without defaults are ignored, and the final null fills the marker parameter.
        return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            url,
            errorTitle,
            errorDescription,
            forceRedirect,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentReceiptModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("error_title")
        nullableStringAdapter.toJson(writer, value.errorTitle)

        writer.name("error_description")
        nullableStringAdapter.toJson(writer, value.errorDescription)

        writer.name("force_redirect")
        booleanAdapter.toJson(writer, value.forceRedirect)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(PaymentReceiptModel)") }
}
