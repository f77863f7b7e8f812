/*
 * Reads and writes AppUpdateAPIModel as JSON with Moshi. It uses one string adapter for title,
 * description and appId, one boolean adapter for both flags, and a list adapter for updates.
 * fromJson loops over keys matched by index against the options table and skips unrecognized ones.
 * It throws on an explicit null during the loop and on any absent key after the object ends, then
 * builds the model. toJson writes all six keys in the declared order.
 */
package ge.tnet.superapp.features.maintenance.api.models.appUpdate



import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AppUpdateAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppUpdateAPIModel>() {
  /**
   * The order of these names fixes the indices 0 to 5 that fromJson switches on, so inserting a
   * name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "enable", "force",
      "description", "app_id", "updates")

  /**
   * Shared by title, description and appId, even though it is requested under the name title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used for both enable and force.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enable")

  private val listOfUpdateItemAPIModelAdapter: JsonAdapter<List<UpdateItemAPIModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpdateItemAPIModel::class.java),
          emptySet(), "updates")

  override fun toString(): String =
      "GeneratedJsonAdapter(AppUpdateAPIModel)"

  override fun fromJson(reader: JsonReader): AppUpdateAPIModel {
    reader.beginObject()
    // Each nullable local records whether its key was seen; a null left after the loop means the
    // key was absent.
    var title: String? = null
    var enable: Boolean? = null
    var force: Boolean? = null
    var description: String? = null
    var appId: String? = null
    var updates: List<UpdateItemAPIModel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        // A JSON null for enable or force throws here rather than defaulting to false.
        1 -> enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
            "enable", reader)

        2 -> force = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("force", "force",
            reader)

        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)

        4 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id",
            reader)

        5 -> updates = listOfUpdateItemAPIModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updates", "updates", reader)
      }
    }
    reader.endObject()
    // The checks run in field order, so when several keys are missing the error names the first,
    // e.g. title before force.
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (enable == null) {
      throw Util.missingProperty("enable", "enable", reader)
    }
    if (force == null) {
      throw Util.missingProperty("force", "force", reader)
    }
    if (description == null) {
      throw Util.missingProperty("description", "description", reader)
    }
    if (appId == null) {
      throw Util.missingProperty("appId", "app_id", reader)
    }
    if (updates == null) {
      throw Util.missingProperty("updates", "updates", reader)
    }
    return AppUpdateAPIModel(
        title = title,
        enable = enable,
        force = force,
        description = description,
        appId = appId,
        updates = updates,
    )
  }

  /**
   * Throws on a null model instead of writing JSON null, so nullable positions need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AppUpdateAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.enable)
    writer.name("force")
    booleanAdapter.toJson(writer, value_.force)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("app_id")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("updates")
    listOfUpdateItemAPIModelAdapter.toJson(writer, value_.updates)
    writer.endObject()
  }
}
