/*
 * Converts DashboardSectionItemImageSizeApiModel to and from a JSON object with Moshi. fromJson
 * reads type, width and height through delegate adapters, clearing one mask bit per key seen, and
 * skips unknown keys. When any key is missing, it builds the model through the cached
 * default-argument constructor. toJson writes all three keys.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageType
import java.lang.reflect.Constructor

public class DashboardSectionItemImageSizeApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardSectionItemImageSizeApiModel>() {
  /**
   * Indexes 0 to 2 correspond to the fromJson branches and to mask bits 0 to 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "width", "height")

  private val nullableImageTypeAdapter: JsonAdapter<ImageType?> =
      moshi.adapter(ImageType::class.java, emptySet(), "type")

  /**
   * The boxed Integer type lets a JSON null become a null Int, and this one adapter serves both
   * width and height.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<DashboardSectionItemImageSizeApiModel>? = null

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("DashboardSectionItemImageSizeApiModel").append(')')
  }

  public override fun fromJson(reader: JsonReader): DashboardSectionItemImageSizeApiModel {
    var localType: ImageType? = null
    var localWidth: Int? = null
    var localHeight: Int? = null
    // Reading type clears bit 0, width clears bit 1 and height clears bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            localType = nullableImageTypeAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            localWidth = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            localHeight = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys are present, the mask is 0xfffffff8 and the direct constructor is used.
    if (mask0 == 0xfffffff8.toInt()) {
      return DashboardSectionItemImageSizeApiModel(
        type = localType,
        width = localWidth,
        height = localHeight
      )
    }
    // The nullable Int fields are matched as Integer, while the mask parameter is a primitive int
    // (Integer.TYPE). For example, JSON with only width and height leaves 0xfffffffe, so only type
    // falls back to its null default.
    val localConstructor: Constructor<DashboardSectionItemImageSizeApiModel> =
        this.constructorRef ?: DashboardSectionItemImageSizeApiModel::class.java.getDeclaredConstructor(
        ImageType::class.java, Integer::class.java, Integer::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      localType,
      localWidth,
      localHeight,
      mask0,
      null
    )
  }

  /**
   * Writes the keys in the same order as the options list.
   */
  public override fun toJson(writer: JsonWriter, value_: DashboardSectionItemImageSizeApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableImageTypeAdapter.toJson(writer, value_.type)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
