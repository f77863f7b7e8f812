package ge.tnet.superapp.features.currency.analytics.api.models.compare

import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

public class CurrencyNotificationRequestBodyJsonAdapter(
  moshi: y_2,
) : k_2<CurrencyNotificationRequestBody>() {
  /**
   * Index 0 is "notification_type" and index 1 is "state"; the branches in fromJson follow this
   * order.
   */
  private val options: p_2.a_2 = p_2.a_2.a("notification_type", "state")

  private val stringAdapter: k_2<String> = moshi.c(String::class.java, emptySet(),
      "notificationType")

  private val intAdapter: k_2<Int> = moshi.c(Int::class.java, emptySet(),
      "state")

  /**
   * Capacity 53 is 21 for "GeneratedJsonAdapter(", 31 for "CurrencyNotificationRequestBody" and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CurrencyNotificationRequestBody").append(')')
  }

  override fun fromJson(reader: p_2): CurrencyNotificationRequestBody {
    var notificationType: String? = null
    var state: Int? = null

    reader.b()
    while (reader.f()) {
      when (reader.t(options)) {
        -1 -> {
          reader.v()
          reader.x()
        }
        // The error names both the property notificationType and the JSON key notification_type,
        // and a JSON null throws here.
        0 -> notificationType = stringAdapter.fromJson(reader) ?:
            throw c_2.l("notificationType", "notification_type", reader)

        // A null state throws instead of falling back to 0.
        1 -> state = intAdapter.fromJson(reader) ?: throw c_2.l("state", "state",
            reader)
      }
    }
    reader.d()
    // A field whose key was absent is still null here and throws, so a body without state never
    // builds.
    return CurrencyNotificationRequestBody(
        notificationType = notificationType ?:
            throw c_2.g("notificationType", "notification_type", reader),
        state = state ?: throw c_2.g("state", "state", reader)
    )
  }

  override fun toJson(writer: u_2, value_: CurrencyNotificationRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    // Writes notification_type, not the property name, so the output matches what fromJson reads
    // back.
    writer.g("notification_type")
    stringAdapter.toJson(writer, value_.notificationType)
    writer.g("state")
    intAdapter.toJson(writer, value_.state)
    writer.e()
  }
}
