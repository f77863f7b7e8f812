/*
 * Reads and writes ItemAPIModel as a JSON object through Moshi. fromJson gathers each key into a
 * local variable; id, title, field and validation are required and fail on null or absence, while
 * the five other keys may be missing and are tracked in a bit mask. When every optional key
 * appeared the model is built through its normal constructor; otherwise the Kotlin defaults
 * constructor is looked up by reflection, cached in constructorRef and called with the mask so it
 * fills in defaults for the absent keys. toJson writes all nine keys in a fixed order.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItemAPIModel>() {
    private val options = JsonReader.Options.of("id", "title", "field", "validation", "value", "formatting", "is_selected", "indicator_color", "affects")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val itemsFieldAPITypeAdapter = moshi.adapter<ItemsFieldAPIType>(ItemsFieldAPIType::class.java, emptySet(), "field")
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "validation")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "value")
    /**
     * Boolean::class.javaObjectType asks for the boxed Boolean adapter, since the property is
     * nullable and a primitive boolean cannot hold null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSelected")
    private val nullableListOfShortcutsAffectsAPIModelAdapter = moshi.adapter<List<ShortcutsAffectsAPIModel>?>(Types.newParameterizedType(List::class.java, ShortcutsAffectsAPIModel::class.java), emptySet(), "affects")

    @Volatile
    private var constructorRef: Constructor<ItemAPIModel>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("ItemAPIModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ItemAPIModel {
        var id: String? = null
        var title: String? = null
        var field: ItemsFieldAPIType? = null
        var validation: List<String>? = null
        var value: String? = null
        var formatting: String? = null
        var isSelected: Boolean? = null
        var indicatorColor: String? = null
        var affects: List<ShortcutsAffectsAPIModel>? = null
        // Starting at -1 sets every bit; bit n stands for constructor parameter n, and bits 4 to 8
        // (0x10 to 0x100) belong to value, formatting, isSelected, indicatorColor and affects. A
        // bit still set tells the defaults constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> field = itemsFieldAPITypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("field_", "field", reader)
                3 -> validation = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("validation", "validation", reader)
                4 -> {
                    // A present key clears its bit even when its JSON value is null, so an
                    // explicit null is passed through instead of the default; here both are null.
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    formatting = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isSelected = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    indicatorColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    affects = nullableListOfShortcutsAffectsAPIModelAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe0f is -1 with bits 4 to 8 cleared, reached only when all five optional keys were
        // seen. Example: an object whose only optional key is value gives 0xffffffef, so the
        // reflective branch runs with bits 5 to 8 set and formatting, isSelected, indicatorColor
        // and affects take their defaults.
        if (mask == 0xfffffe0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ItemAPIModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                field = field ?: throw Util.missingProperty("field_", "field", reader),
                validation = validation ?: throw Util.missingProperty("validation", "validation", reader),
                value = value,
                formatting = formatting,
                isSelected = isSelected,
                indicatorColor = indicatorColor,
                affects = affects
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                ItemAPIModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ItemsFieldAPIType::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // DefaultConstructorMarker slot; required values are checked for absence just as in
            // the direct call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                field ?: throw Util.missingProperty("field_", "field", reader),
                validation ?: throw Util.missingProperty("validation", "validation", reader),
                value,
                formatting,
                isSelected,
                indicatorColor,
                affects,
                mask,
                null
            )
        }
    }

    /**
     * All nine keys are written, nullable ones included; whether a null value appears in the
     * output depends on the writer's serializeNulls setting, and the key names match options so
     * the output reads back through fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ItemAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("field")
        itemsFieldAPITypeAdapter.toJson(writer, value_.field)
        writer.name("validation")
        listOfStringAdapter.toJson(writer, value_.validation)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("formatting")
        nullableStringAdapter.toJson(writer, value_.formatting)
        writer.name("is_selected")
        nullableBooleanAdapter.toJson(writer, value_.isSelected)
        writer.name("indicator_color")
        nullableStringAdapter.toJson(writer, value_.indicatorColor)
        writer.name("affects")
        nullableListOfShortcutsAffectsAPIModelAdapter.toJson(writer, value_.affects)
        writer.endObject()
    }
}
