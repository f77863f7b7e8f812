/*
 * Converts ConfigStatusResponse to and from JSON with Moshi, handing each of its three fields to a
 * nested adapter that is looked up once, at construction. Reading walks the object's keys and
 * matches each one against a fixed options table. Unknown keys are skipped, and once the object
 * closes, any required field that never appeared is rejected. Writing emits the three keys in a
 * fixed order through the same nested adapters.
 */
package ge.tnet.superapp.features.maintenance.api.models



import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ge.tnet.superapp.features.maintenance.api.models.appUpdate.AppUpdateAPIModel
import ge.tnet.superapp.features.maintenance.api.models.intro.IntroFeaturesItemAPIModel
import ge.tnet.superapp.features.maintenance.api.models.maintenance.MaintenanceAPIModel

class ConfigStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigStatusResponse>() {
  /**
   * The position of each key here is the index selectName returns, so this list must stay in step
   * with the when branches in fromJson; swapping two names would send values to the wrong field.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("maintenance", "app_update", "intro_features")

  private val maintenanceAPIModelAdapter: JsonAdapter<MaintenanceAPIModel> =
      moshi.adapter(MaintenanceAPIModel::class.java, emptySet(), "maintenance")

  private val appUpdateAPIModelAdapter: JsonAdapter<AppUpdateAPIModel> =
      moshi.adapter(AppUpdateAPIModel::class.java, emptySet(), "appUpdate")

  /**
   * Built as a nested parameterized type so that Moshi resolves an adapter for an array of arrays
   * of intro items.
   */
  private val listOfListOfIntroFeaturesItemAPIModelAdapter:
      JsonAdapter<List<List<IntroFeaturesItemAPIModel>>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java,
              Types.newParameterizedType(List::class.java, IntroFeaturesItemAPIModel::class.java)),
          emptySet(), "introFeatures")

  override fun toString(): String =
      "GeneratedJsonAdapter(ConfigStatusResponse)"

  override fun fromJson(reader: JsonReader): ConfigStatusResponse {
    reader.beginObject()
    var maintenance: MaintenanceAPIModel? = null
    var appUpdate: AppUpdateAPIModel? = null
    var introFeatures: List<List<IntroFeaturesItemAPIModel>>? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value because each
    // branch simply reassigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here at once, while a key that is absent altogether is
        // caught only after endObject.
        0 -> maintenance = maintenanceAPIModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maintenance", "maintenance", reader)

        1 -> appUpdate = appUpdateAPIModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appUpdate", "app_update", reader)

        2 -> introFeatures = listOfListOfIntroFeaturesItemAPIModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("introFeatures", "intro_features", reader)
      }
    }
    reader.endObject()
    if (maintenance == null) {
      throw Util.missingProperty("maintenance", "maintenance", reader)
    }
    if (appUpdate == null) {
      throw Util.missingProperty("appUpdate", "app_update", reader)
    }
    if (introFeatures == null) {
      throw Util.missingProperty("introFeatures", "intro_features", reader)
    }
    return ConfigStatusResponse(
        maintenance = maintenance,
        appUpdate = appUpdate,
        introFeatures = introFeatures,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maintenance")
    maintenanceAPIModelAdapter.toJson(writer, value_.maintenance)
    writer.name("app_update")
    appUpdateAPIModelAdapter.toJson(writer, value_.appUpdate)
    writer.name("intro_features")
    listOfListOfIntroFeaturesItemAPIModelAdapter.toJson(writer, value_.introFeatures)
    writer.endObject()
  }
}
