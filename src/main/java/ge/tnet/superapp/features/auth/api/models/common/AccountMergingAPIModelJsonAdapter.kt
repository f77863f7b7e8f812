/*
 * Converts AccountMergingAPIModel to and from a JSON object holding a merge_token string and a
 * platforms array. fromJson reads keys in any order and skips unknown ones. It builds the model
 * only once both values are present and non-null. toJson writes both keys back in a fixed order
 * through the same delegates.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AccountMergingAPIModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountMergingAPIModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merge_token", "platforms")

  private val stringAdapter: JsonAdapter<String>

  private val listOfAccountPlatformAPIModelAdapter: JsonAdapter<List<AccountPlatformAPIModel>>

  override fun toString(): String = "GeneratedJsonAdapter(AccountMergingAPIModel)"

  init {
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "merge_token")
    // The element type has to be given through Types.newParameterizedType because List::class.java
    // alone loses AccountPlatformAPIModel to erasure; Moshi then decodes each array item with the
    // adapter for that class.
    this.listOfAccountPlatformAPIModelAdapter =
        moshi.adapter(Types.newParameterizedType(List::class.java, AccountPlatformAPIModel::class.java),
        emptySet(), "platforms")
  }

  override fun fromJson(reader: JsonReader): AccountMergingAPIModel {
    var merge_token: String? = null
    var platforms: List<AccountPlatformAPIModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          merge_token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("merge_token",
              "merge_token", reader)
        }
        1 -> {
          // An empty array is accepted as an empty list; only a JSON null for platforms throws.
          platforms = listOfAccountPlatformAPIModelAdapter.fromJson(reader) ?: throw
              unexpectedNull("platforms", "platforms", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"merge_token":"t"} gets through the loop but throws missingProperty for platforms
    // here.
    return AccountMergingAPIModel(
        merge_token = merge_token ?: throw missingProperty("merge_token", "merge_token", reader),
        platforms = platforms ?: throw missingProperty("platforms", "platforms", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountMergingAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merge_token")
    stringAdapter.toJson(writer, value_.merge_token)
    writer.name("platforms")
    listOfAccountPlatformAPIModelAdapter.toJson(writer, value_.platforms)
    writer.endObject()
  }
}
