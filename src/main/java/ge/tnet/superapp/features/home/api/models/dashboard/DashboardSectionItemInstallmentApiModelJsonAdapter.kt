/*
 * Converts DashboardSectionItemInstallmentApiModel to and from a JSON object with the keys amount
 * and period. Both keys are read and written through one shared nullable string adapter. fromJson
 * records in a bitmask which keys appeared, then picks a constructor. If both keys were present it
 * calls the plain constructor. Otherwise it calls the Kotlin default-argument constructor, found
 * by reflection and cached in constructorRef, so missing keys take the model's own defaults.
 * toJson writes both keys in a fixed order.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DashboardSectionItemInstallmentApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardSectionItemInstallmentApiModel>() {
    @Volatile
    private var constructorRef: Constructor<DashboardSectionItemInstallmentApiModel>? = null

    /**
     * The index of each name is what selectName returns and which bit fromJson clears: 0 is amount
     * and 1 is period, so reordering the names would swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "period")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    override fun toString(): String =
        "GeneratedJsonAdapter(DashboardSectionItemInstallmentApiModel)"

    override fun fromJson(reader: JsonReader): DashboardSectionItemInstallmentApiModel {
        var amount: String? = null
        var period: String? = null

        // Bit i stays set while option i is missing. A key given as JSON null still clears its
        // bit, so that field becomes null rather than taking its default.
        var mask = -1  // Starts with -1 (all bits set)

        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 branch handles unknown keys, which are skipped together with their values. A
            // key that appears twice keeps the later value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()  // Clear bit 0
                }
                1 -> {
                    period = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()  // Clear bit 1
                }
            }
        }
        reader.endObject()

        return if (mask == 0xfffffffc.toInt()) {  // Every field was read, so no defaults are needed
            DashboardSectionItemInstallmentApiModel(
                amount = amount,
                period = period,
            )
        } else {
            // Example: {"amount":"5"} leaves mask at 0xfffffffe with bit 1 still set, so the
            // constructor fills period from its default.
            val localConstructor = constructorRef
                ?: DashboardSectionItemInstallmentApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            localConstructor.newInstance(
                amount,
                period,
                mask,  // Bitmask of the parameters that take their default value
                null,   // `DefaultConstructorMarker`
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DashboardSectionItemInstallmentApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)
        writer.endObject()
    }
}
