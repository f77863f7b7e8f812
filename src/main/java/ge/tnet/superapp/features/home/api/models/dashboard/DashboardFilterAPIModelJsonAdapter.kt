/*
 * Reads and writes DashboardFilterAPIModel as a JSON object with the keys id, title, type and
 * checked. The two string fields share one String adapter, while type and checked use enum and
 * Boolean adapters resolved from Moshi when this adapter is built. fromJson gathers values in any
 * order, skips unrecognised keys and builds the model after endObject. toJson emits all four keys
 * in declaration order.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ConstructorParameterNaming")
public class DashboardFilterAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardFilterAPIModel>() {
  /**
   * The indices 0 to 3 must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "title", "type", "checked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val dashboardFilterTypeAPIEnumAdapter: JsonAdapter<DashboardFilterTypeAPIEnum> =
      moshi.adapter(DashboardFilterTypeAPIEnum::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "checked")

  public override fun toString(): String = "GeneratedJsonAdapter(DashboardFilterAPIModel)"

  public override fun fromJson(reader: JsonReader): DashboardFilterAPIModel {
    var id: String? = null
    var title: String? = null
    var type: DashboardFilterTypeAPIEnum? = null
    var checked: Boolean? = null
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
        // The type string is decoded by whatever adapter Moshi supplies for
        // DashboardFilterTypeAPIEnum, so that adapter decides how an unlisted name is handled.
        2 -> type = dashboardFilterTypeAPIEnumAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> checked = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("checked", "checked", reader)
      }
    }
    reader.endObject()
    // Every key is required. For example, {"id":"1","title":"A","type":"category"} reaches this
    // point with checked still null and throws missingProperty.
    return DashboardFilterAPIModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        checked = checked ?: throw Util.missingProperty("checked", "checked", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DashboardFilterAPIModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    dashboardFilterTypeAPIEnumAdapter.toJson(writer, value_.type)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.endObject()
  }
}
