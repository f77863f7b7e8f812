/*
 * Converts CheckoutOptionModel to and from a JSON object with eight required keys. Four inner
 * adapters are fetched from Moshi once, at construction, and are reused for every call. fromJson
 * reads the keys in any order into nullable locals and rejects a null value as soon as it is read.
 * After endObject it checks that every key was present, then calls the constructor with named
 * arguments. toJson writes all eight keys in constructor order through the same adapters, so its
 * output reads back through fromJson.
 */
package ge.tnet.superapp.features.payment.models.checkout.options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutOptionModelJsonAdapter (
    moshi: Moshi
) : JsonAdapter<CheckoutOptionModel>() {

    /**
     * Key positions 0 to 7 in this table match the when branches in fromJson; a name that is not
     * in the table yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "price", "title", "min", "max", "current", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val checkoutOptionTypeAdapter: JsonAdapter<CheckoutOptionType> = moshi.adapter(CheckoutOptionType::class.java, emptySet(), "type")

    /**
     * These are adapters for primitive double and int. intAdapter serves min, max and current, and
     * stringAdapter serves id, title and description; the name passed is only the first property
     * that uses each one.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "min")

    override fun toString(): String = "GeneratedJsonAdapter(${"CheckoutOptionModel"})"

    override fun fromJson(reader: JsonReader): CheckoutOptionModel {
        reader.beginObject()
        var id: String? = null
        var type: CheckoutOptionType? = null
        var price: Double? = null
        var title: String? = null
        var min: Int? = null
        var max: Int? = null
        var current: Int? = null
        var description: String? = null
        // Each pass consumes one name and its value. A key that repeats overwrites its earlier
        // value, and the loop stops when the object has no names left.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A null from the adapter fails here, naming the key, before the rest of the
                    // object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    type = checkoutOptionTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    // price is a Double and is passed straight on, so a JSON number such as 12 or
                    // 12.5 is kept as given, with no rounding.
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                4 -> {
                    min = intAdapter.fromJson(reader)
                    if (min == null) {
                        throw Util.unexpectedNull("min", "min", reader)
                    }
                }

                5 -> {
                    max = intAdapter.fromJson(reader)
                    if (max == null) {
                        throw Util.unexpectedNull("max", "max", reader)
                    }
                }

                6 -> {
                    current = intAdapter.fromJson(reader)
                    if (current == null) {
                        throw Util.unexpectedNull("current", "current", reader)
                    }
                }

                7 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
            }
        }

        reader.endObject()
        // Presence is checked in declaration order and only the first absent key is reported; with
        // both price and title missing, the error names price.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        } else if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if (min == null) {
            throw Util.missingProperty("min", "min", reader)
        } else if (max == null) {
            throw Util.missingProperty("max", "max", reader)
        } else if (current == null) {
            throw Util.missingProperty("current", "current", reader)
        } else if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        } else {
            // No check relates current to min and max, so for example min 1, max 5, current 9 is
            // built as given.
            return CheckoutOptionModel(
                id = id,
                type = type,
                price = price,
                title = title,
                min = min,
                max = max,
                current = current,
                description = description
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutOptionModel?) {
        // A null value is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the constructor's order, each through the adapter that fromJson uses
        // for it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        checkoutOptionTypeAdapter.toJson(writer, value_.type)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.name("current")
        intAdapter.toJson(writer, value_.current)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
