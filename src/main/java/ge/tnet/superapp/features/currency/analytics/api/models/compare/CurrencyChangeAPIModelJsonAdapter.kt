package ge.tnet.superapp.features.currency.analytics.api.models.compare

import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

public class CurrencyChangeAPIModelJsonAdapter(
  moshi: y_2,
) : k_2<CurrencyChangeAPIModel>() {
  /**
   * Index 0 is "title" and index 1 is "affect"; the when branches in fromJson rely on this order.
   */
  private val options: p_2.a_2 = p_2.a_2.a("title", "affect")

  private val stringAdapter: k_2<String> = moshi.c(String::class.java, emptySet(),
      "title")

  private val affectAPITypeAdapter: k_2<AffectAPIType> =
      moshi.c(AffectAPIType::class.java, emptySet(), "affect")

  /**
   * Capacity 44 is 21 for "GeneratedJsonAdapter(", 22 for "CurrencyChangeAPIModel" and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CurrencyChangeAPIModel").append(')')
  }

  override fun fromJson(reader: p_2): CurrencyChangeAPIModel {
    var title: String? = null
    var affect: AffectAPIType? = null

    reader.b()
    while (reader.f()) {
      when (reader.t(options)) {
        -1 -> {
          // Keys other than title and affect are ignored rather than failing.
          reader.v()
          reader.x()
        }
        // A JSON null for either field throws at once, and a repeated key keeps its last value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw c_2.l("title", "title",
            reader)

        1 -> affect = affectAPITypeAdapter.fromJson(reader) ?: throw c_2.l("affect",
            "affect", reader)
      }
    }
    reader.d()
    // A field whose key never appeared is still null here and throws, so a partial object never
    // builds.
    return CurrencyChangeAPIModel(
        title = title ?: throw c_2.g("title", "title", reader),
        affect = affect ?: throw c_2.g("affect", "affect", reader)
    )
  }

  override fun toJson(writer: u_2, value_: CurrencyChangeAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.g("title")
    stringAdapter.toJson(writer, value_.title)
    writer.g("affect")
    affectAPITypeAdapter.toJson(writer, value_.affect)
    writer.e()
  }
}
