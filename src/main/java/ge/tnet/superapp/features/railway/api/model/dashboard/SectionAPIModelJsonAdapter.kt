/*
 * Picks which section subtype to decode from the "section_type" key, and hands all reading and
 * writing to one polymorphic adapter.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class SectionAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionAPIModel>() {
  /**
   * On writing, the factory emits the subtype's label under "section_type" before that subtype's
   * fields. On reading, an unregistered label fails because no default subtype is set.
   */
  @Suppress("UNCHECKED_CAST")
  private val runtimeAdapter: JsonAdapter<SectionAPIModel> =
      PolymorphicJsonAdapterFactory.of(SectionAPIModel::class.java, "section_type").withSubtype(SectionAPIModel.DestinationSectionAPIModel::class.java, "destination_picker").withSubtype(SectionAPIModel.DirectLinkSectionAPIModel::class.java, "direct_link").withSubtype(SectionAPIModel.InfoSectionAPIModel::class.java, "railway_info_section").create(SectionAPIModel::class.java, emptySet(), moshi) as JsonAdapter<SectionAPIModel>

  override fun fromJson(reader: JsonReader): SectionAPIModel? = runtimeAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: SectionAPIModel?): Unit = runtimeAdapter.toJson(writer, value)
}
