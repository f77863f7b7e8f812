/*
 * Decodes and encodes the sealed Validation hierarchy. It reads the JSON field "type" and uses its
 * label to choose FileRules, Required or RequiredWithout. The init block builds one polymorphic
 * delegate from the given Moshi instance, and fromJson and toJson both pass straight through to
 * it.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections

class ValidationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Validation>() {
  /**
   * Set once in init and shared by every read and write.
   */
  private val runtimeAdapter: JsonAdapter<Validation>

  init {
    // The factory starts out with "file_rules" as its first registered subtype.
    val labels = Collections.emptyList<String>()
    val subtypes = Collections.emptyList<Type>()
    if (labels.contains("file_rules")) {
      throw IllegalArgumentException("Labels must be unique.")
    }
    val labelList = ArrayList(labels)
    labelList.add("file_rules")
    val subtypeList = ArrayList(subtypes)
    subtypeList.add(Validation.FileRules::class.java)
    // Labels must match the ValidationType JSON names; no default subtype is set, so a missing or
    // unknown type label makes decoding throw.
    runtimeAdapter = PolymorphicJsonAdapterFactory.of(Validation::class.java, "type").withSubtype(
        Validation.FileRules::class.java, "file_rules").withSubtype(Validation.Required::class.java, "required").withSubtype(
        Validation.RequiredWithout::class.java, "required_without").create(Validation::class.java,
        emptySet(), moshi) as JsonAdapter<Validation>
  }

  override fun fromJson(reader: JsonReader): Validation? = runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value_: Validation?): Unit = runtimeAdapter.toJson(writer,
      value_)
}
