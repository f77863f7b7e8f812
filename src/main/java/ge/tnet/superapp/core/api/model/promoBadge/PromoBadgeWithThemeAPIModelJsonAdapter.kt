/*
 * Converts PromoBadgeWithThemeAPIModel to and from JSON, where id is required and non-null, while
 * icon, display_name, text_colors and background_colors may be absent or null. Reading walks the
 * object once and records in a bit mask which optional keys appeared. It then builds the model
 * through the plain constructor or, when some keys were absent, through a cached reflective
 * constructor that fills in the declared defaults. Writing emits all five keys in declaration
 * order.
 */
package ge.tnet.superapp.core.api.model.promoBadge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import java.lang.reflect.Constructor

class PromoBadgeWithThemeAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBadgeWithThemeAPIModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "display_name",
      "text_colors", "background_colors")

  /**
   * Used only for id, so a JSON null there is rejected rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "icon")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  /**
   * One adapter serves both text_colors and background_colors because they share the type
   * List<ThemeAPIModel>?.
   */
  private val nullableListOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
      emptySet(), "textColors")

  @Volatile
  private var constructorRef: Constructor<PromoBadgeWithThemeAPIModel>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PromoBadgeWithThemeAPIModel").append(')')
  }

  override fun fromJson(reader: JsonReader): PromoBadgeWithThemeAPIModel {
    var id: String? = null
    var icon: ImageModel? = null
    var displayName: String? = null
    var textColors: List<ThemeAPIModel>? = null
    var backgroundColors: List<ThemeAPIModel>? = null
    // Bit n matches constructor parameter n. Bit 0, for id, is never cleared because id has no
    // default, and bits 1 to 4 clear as icon through background_colors are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          icon = nullableImageModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          textColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          backgroundColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 has bits 1 to 4 cleared and bit 0 still set, meaning every optional key was
    // present. With only id and icon the mask is 0xfffffffd, so the reflective path runs.
    return if (mask0 == 0xffffffe1.toInt()) {
      PromoBadgeWithThemeAPIModel(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              icon = icon,
              displayName = displayName,
              textColors = textColors,
              backgroundColors = backgroundColors
          )
    } else {
      val localConstructor: Constructor<PromoBadgeWithThemeAPIModel> = this.constructorRef ?:
          PromoBadgeWithThemeAPIModel::class.java.getDeclaredConstructor(String::class.java,
          ImageModel::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits in the mask mark which parameters the constructor replaces with their
      // defaults, and the null goes to the marker parameter.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          icon,
          displayName,
          textColors,
          backgroundColors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PromoBadgeWithThemeAPIModel?) {
    // A null model is refused, so callers who want null written must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("icon")
    nullableImageModelAdapter.toJson(writer, value.icon)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("text_colors")
    nullableListOfThemeAPIModelAdapter.toJson(writer, value.textColors)
    writer.name("background_colors")
    nullableListOfThemeAPIModelAdapter.toJson(writer, value.backgroundColors)
    writer.endObject()
  }
}
