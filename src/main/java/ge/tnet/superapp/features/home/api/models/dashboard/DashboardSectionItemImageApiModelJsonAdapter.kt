/*
 * Converts DashboardSectionItemImageApiModel to and from a JSON object with Moshi. fromJson reads
 * each known key through a delegate adapter and clears that field's bit in a mask. If every key
 * was seen, it calls the ordinary constructor. Otherwise it calls the Kotlin default-argument
 * constructor, which it finds by reflection and caches. toJson writes the four keys in a fixed
 * order.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageGalleryType
import java.lang.reflect.Constructor

public class DashboardSectionItemImageApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardSectionItemImageApiModel>() {
  /**
   * The index of each name here is the branch number in fromJson, so this order must stay in step
   * with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "size",
      "gallery_type")

  /**
   * One nullable String adapter serves both id and url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableDashboardSectionItemImageSizeApiModelAdapter:
      JsonAdapter<DashboardSectionItemImageSizeApiModel?> =
      moshi.adapter(DashboardSectionItemImageSizeApiModel::class.java, emptySet(), "size")

  private val nullableImageGalleryTypeAdapter: JsonAdapter<ImageGalleryType?> =
      moshi.adapter(ImageGalleryType::class.java, emptySet(), "galleryType")

  @Volatile
  private var constructorRef: Constructor<DashboardSectionItemImageApiModel>? = null

  /**
   * A capacity of 55 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DashboardSectionItemImageApiModel").append(')')
  }

  public override fun fromJson(reader: JsonReader): DashboardSectionItemImageApiModel {
    var localId: String? = null
    var localUrl: String? = null
    var localSize: DashboardSectionItemImageSizeApiModel? = null
    var localGalleryType: ImageGalleryType? = null
    // All bits start set, and each key read clears one bit: id clears bit 0, url bit 1, size bit 2
    // and gallery_type bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that repeats is read again, and its later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            localId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            localUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            localSize = nullableDashboardSectionItemImageSizeApiModelAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            localGalleryType = nullableImageGalleryTypeAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all four keys are present, the low four bits are cleared, which gives 0xfffffff0, so
    // the plain constructor gets every value.
    if (mask0 == 0xfffffff0.toInt()) {
      return DashboardSectionItemImageApiModel(
        id = localId,
        url = localUrl,
        size = localSize,
        galleryType = localGalleryType
      )
    }
    // Any bit still set tells this constructor to use that parameter's default. For example, JSON
    // with only url gives 0xfffffffd, so id, size and galleryType take their null defaults. The
    // trailing Int is the mask and the marker argument is passed as null.
    val localConstructor: Constructor<DashboardSectionItemImageApiModel> =
        this.constructorRef ?: DashboardSectionItemImageApiModel::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, DashboardSectionItemImageSizeApiModel::class.java,
        ImageGalleryType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      localId,
      localUrl,
      localSize,
      localGalleryType,
      mask0,
      null
    )
  }

  /**
   * Keys are written in the same order as the options list, and each value goes through the same
   * delegate that read it.
   */
  public override fun toJson(writer: JsonWriter, value_: DashboardSectionItemImageApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("size")
    nullableDashboardSectionItemImageSizeApiModelAdapter.toJson(writer, value_.size)
    writer.name("gallery_type")
    nullableImageGalleryTypeAdapter.toJson(writer, value_.galleryType)
    writer.endObject()
  }
}
