/*
 * Converts PromoBadgeAPIModel to and from JSON using the keys "title", "background_color" and
 * "image", all of them nullable. fromJson records in a bit mask which keys were seen. When all
 * three were present it calls the normal constructor; otherwise it reflectively calls the
 * defaults-aware constructor, so absent properties take their declared defaults. That constructor
 * is looked up once and cached in a volatile field that later calls share.
 */
package ge.tnet.superapp.core.api.model.promoBadge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import java.lang.reflect.Constructor

class PromoBadgeAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBadgeAPIModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "background_color",
      "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<PromoBadgeAPIModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PromoBadgeAPIModel").append(')')
  }

  override fun fromJson(reader: JsonReader): PromoBadgeAPIModel {
    var title: String? = null
    var backgroundColor: String? = null
    var image: ImageModel? = null
    // Every bit starts set. Bit 0 is title, bit 1 is background_color and bit 2 is image, and
    // reading a key clears its bit even when the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          image = nullableImageModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys present the low three bits are clear, giving 0xfffffff8; if image is
    // missing, for example, bit 2 stays set and the reflective path runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      PromoBadgeAPIModel(
              title = title,
              backgroundColor = backgroundColor,
              image = image
          )
    } else {
      // The constructor is looked up once and reused; concurrent first calls may each look it up
      // before one of them is stored.
      val localConstructor: Constructor<PromoBadgeAPIModel> = this.constructorRef ?:
          PromoBadgeAPIModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          ImageModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with their defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          title,
          backgroundColor,
          image,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PromoBadgeAPIModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value.backgroundColor)
    writer.name("image")
    nullableImageModelAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
