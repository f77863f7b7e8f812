/*
 * Reads and writes ConsentAPIModel JSON with Moshi's streaming reader and writer. fromJson walks
 * the object, hands the "documents" value to a list adapter obtained from the supplied Moshi
 * instance, and skips every other key. A bit mask records whether "documents" appeared. If it did,
 * the normal constructor is called; otherwise a reflective constructor that takes the mask applies
 * the class default. That constructor is looked up once and cached in a volatile field shared
 * across calls.
 */
package ge.tnet.superapp.core.consent.manager.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsentAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConsentAPIModel>() {
  /**
   * The position in this table is the index selectName returns, so "documents" is slot 0 and any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documents")

  private val nullableListOfDocumentAPIModelAdapter:
      JsonAdapter<List<DocumentAPIModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DocumentAPIModel::class.java), emptySet(), "documents")

  // Cached synthetic constructor used when default values must be applied
  @Volatile
  private var constructorRef: Constructor<ConsentAPIModel>? = null

  override fun fromJson(reader: JsonReader): ConsentAPIModel {
    var documents: List<DocumentAPIModel>? = null
    // All bits start set, meaning every parameter still needs its default; reading a key clears
    // that parameter's bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values so the loop stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          documents = nullableListOfDocumentAPIModelAdapter.fromJson(reader)
          // Clears bit 0, so after "documents" is seen the mask is 0xfffffffe (-2), whatever value
          // was read, including a JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Equal to -2 only when "documents" was present; for {} the mask stays -1 and the reflective
    // path runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      ConsentAPIModel(
        documents = documents
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConsentAPIModel> =
          this.constructorRef ?: ConsentAPIModel::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Two threads may both look up the constructor; each stores an equivalent one, so the
          // last write simply wins.
          this.constructorRef = it }
      localConstructor.newInstance(
      documents,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConsentAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is always emitted; whether a null list then appears depends on the writer's
    // serializeNulls setting.
    writer.name("documents")
    nullableListOfDocumentAPIModelAdapter.toJson(writer, value_.documents)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ConsentAPIModel").append(')') }
}
