/*
 * Converts SelfServiceAPIModel to and from JSON. fromJson reads id, value and badge into locals
 * and uses mask0 to track only whether badge appeared, since badge is the one parameter with a
 * default. When badge appeared, the constructor is called directly. Otherwise the constructor that
 * takes the mask is looked up once, cached in constructorRef and called, so badge takes its
 * default. toJson writes all three keys in fixed order.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SelfServiceAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelfServiceAPIModel>() {
    /**
     * Index 0 is id, 1 is value and 2 is badge, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "badge")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * The boxed Double class is used so that a JSON null decodes to null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "value"
    )

    private val nullablePetrolBadgeAPIModelAdapter: JsonAdapter<PetrolBadgeAPIModel?> =
        moshi.adapter<PetrolBadgeAPIModel?>(
            PetrolBadgeAPIModel::class.java,
            emptySet(),
            "badge"
        )

    @Volatile
    private var constructorRef: Constructor<SelfServiceAPIModel>? = null

    override fun fromJson(reader: JsonReader): SelfServiceAPIModel {
        // Locals are named by position: value0 is id, value1 is value, value2 is badge.
        var value0: String? = null
        var value1: Double? = null
        var value2: PetrolBadgeAPIModel? = null
        // Only bit 0x4 (badge) is tracked; id and value have no default, so an absent key simply
        // leaves null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value0 = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    value1 = nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    value2 = nullablePetrolBadgeAPIModelAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null badge, so that null goes
                    // straight to the constructor.
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 0x4 cleared is 0xfffffffb, so this branch runs exactly when a badge key was
        // read.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SelfServiceAPIModel(
                id = value0,
                value = value1,
                badge = value2
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SelfServiceAPIModel> = this.constructorRef ?:
                SelfServiceAPIModel::class.java.getDeclaredConstructor(String::class.java, Double::class.javaObjectType, PetrolBadgeAPIModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // mask0 is still -1 here, so the set badge bit makes the constructor use its default;
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(value0, value1, value2, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SelfServiceAPIModel?) {
        // A null model is rejected; wrap the adapter with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nulls in id, value or badge are passed to the writer, which keeps or drops each key
        // according to its serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("badge")
        nullablePetrolBadgeAPIModelAdapter.toJson(writer, value_.badge)
        writer.endObject()
    }

    /**
     * Capacity 41: the 21-character prefix, the 19-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SelfServiceAPIModel").append(')')
    }
}
