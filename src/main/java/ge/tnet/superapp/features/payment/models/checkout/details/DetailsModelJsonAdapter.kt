/*
 * Reads and writes DetailsModel as a JSON object with the keys type, title, subtitle and data.
 * Each value goes through its own adapter, which is fetched from the Moshi instance when the
 * adapter is built. fromJson matches each key by its position in options, throws on an explicit
 * null for the three required fields, and skips unknown keys. A bit in mask0 records whether
 * subtitle appeared. If it did, the primary constructor is called directly; if not, a defaults
 * constructor is found by reflection once and then cached. toJson writes the four keys in a fixed
 * order.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<DetailsModel>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DetailsModel").append(')')
    }

  /**
   * selectName returns the position in this list, so the order must match the when branches in
   * fromJson: type is 0, title 1, subtitle 2 and data 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "subtitle",
      "data")

  private val detailsTypeAdapter: JsonAdapter<DetailsType> = moshi.adapter(DetailsType::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  private val listOfDetailsDataModelAdapter: JsonAdapter<List<DetailsDataModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DetailsDataModel::class.java),
      emptySet(), "data")

  /**
   * Caches the reflective constructor after the first lookup. It is Volatile so a value set by one
   * thread is seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DetailsModel>? = null

  public override fun fromJson(reader: JsonReader): DetailsModel? {
    var type: DetailsType? = null
    var title: String? = null
    var subtitle: String? = null
    var data: List<DetailsDataModel>? = null
    // Starts with every bit set. Bit 2 (value 4) is cleared once subtitle is read, which tells the
    // defaults constructor that subtitle was supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              val tmp_type = detailsTypeAdapter.fromJson(reader)
              if (tmp_type == null) {
                throw Util.unexpectedNull("type", "type", reader)
              } else {
                type = tmp_type
              }
        }
        1 -> {
              val tmp_title = stringAdapter.fromJson(reader)
              if (tmp_title == null) {
                throw Util.unexpectedNull("title", "title", reader)
              } else {
                title = tmp_title
              }
        }
        2 -> {
              val tmp_subtitle = nullableStringAdapter.fromJson(reader)
              subtitle = tmp_subtitle
              // The bit is cleared even when the JSON value is null, because an explicit null
              // still counts as given and must not be replaced by the default.
              mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
              val tmp_data = listOfDetailsDataModelAdapter.fromJson(reader)
              if (tmp_data == null) {
                throw Util.unexpectedNull("data_", "data", reader)
              } else {
                data = tmp_data
              }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFB is -1 with bit 2 cleared, so this branch runs only when subtitle was present and
    // no default is needed.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      if (type == null) {
        throw Util.missingProperty("type", "type", reader)
      } else {
        @Suppress("UNCHECKED_CAST")
        return DetailsModel(
            type = type,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
      }
    }
    // Reached only when subtitle was absent. It uses the constructor that takes the values plus a
    // mask and a marker, so Kotlin applies subtitle's default of null.
    val localConstructor: Constructor<DetailsModel> = this.constructorRef ?:
        DetailsModel::class.java.getDeclaredConstructor(
         /* type = */ DetailsType::class.java,
         /*title =*/ String::class.java,
        /* subtitle = */ String::class.java,
        /* data =*/ List::class.java,
        /* mask0 =*/ Integer.TYPE,
        /* constructorMarker =*/ Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
    // The required fields are checked again because this path is also taken when they are missing.
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
         title ?: throw Util.missingProperty("title", "title", reader),
        subtitle,
         data ?: throw Util.missingProperty("data_", "data", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DetailsModel?) {
    // Only non-null values are accepted; a caller that needs to write null wraps this adapter with
    // nullSafe().
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("type")
    detailsTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("data")
    listOfDetailsDataModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
