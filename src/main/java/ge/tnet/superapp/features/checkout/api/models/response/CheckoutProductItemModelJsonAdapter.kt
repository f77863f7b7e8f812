/*
 * Maps CheckoutProductItemModel to and from a JSON object with seven keys. fromJson reads each
 * known key through a string, nullable string or list adapter and skips unknown keys. It uses
 * mask0 to record which of the three defaulted fields appeared: media, quantity and badges. After
 * endObject it checks the four required strings and picks a constructor. It uses the plain
 * constructor when all three optional keys were seen; otherwise it uses the cached reflective
 * default-argument constructor and passes it the mask. toJson writes all seven keys in a fixed
 * order.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutProductItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutProductItemModel>() {
    /**
     * Each name's position here is the index selectName returns, so reordering this list means
     * renumbering the when branches in fromJson.
     */
    private val options: Options = Options.of(
        "id",
        "title",
        "price_description",
        "media",
        "quantity",
        "price",
        "badges"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * Builds the List<CheckoutDetailsMediaModel> type with Types, so Moshi resolves an adapter for
     * the element type rather than a raw List.
     */
    private val nullableListOfCheckoutDetailsMediaModelAdapter:
            JsonAdapter<List<CheckoutDetailsMediaModel>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, CheckoutDetailsMediaModel::class.java
        ), emptySet(), "media")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "quantity")
    private val nullableListOfPromoBadgeAPIModelAdapter:
            JsonAdapter<List<PromoBadgeAPIModel>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, PromoBadgeAPIModel::class.java
        ), emptySet(), "badges")

    @Volatile
    private var constructorRef: Constructor<CheckoutProductItemModel>? = null

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(CheckoutProductItemModel)") }
    override fun fromJson(reader: JsonReader): CheckoutProductItemModel {
        reader.beginObject()
        // Bits are indexed by constructor parameter position and start all set; a set bit tells
        // the default-argument constructor to use the declared default.
        var mask0 = -1

        var id: String? = null
        var title: String? = null
        var description: String? = null
        var media: List<CheckoutDetailsMediaModel>? = null
        var quantity: String? = null
        var price: String? = null
        var badges: List<PromoBadgeAPIModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                // The Kotlin property is description but the JSON key is price_description, so
                // both names appear in the error.
                2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                    "price_description", reader)
                3 -> {
                    media = nullableListOfCheckoutDetailsMediaModelAdapter.fromJson(reader)
                    // Parameter 3 clears bit value 8. An explicit JSON null still clears it and
                    // passes null, which is also the default.
                    mask0 = mask0 and -9
                }
                4 -> {
                    quantity = nullableStringAdapter.fromJson(reader)
                    // Parameter 4 clears bit value 16.
                    mask0 = mask0 and -17
                }
                5 -> price = stringAdapter.fromJson(reader) ?: throw unexpectedNull("price",
                    "price", reader)
                6 -> {
                    badges = nullableListOfPromoBadgeAPIModelAdapter.fromJson(reader)
                    // Parameter 6 clears bit value 64.
                    mask0 = mask0 and -65
                }
            }
        }


        reader.endObject()

        // -89 is -1 with bits 8, 16 and 64 cleared (-1 - 88), so media, quantity and badges were
        // all present. If only media came, mask0 is -9, the else branch runs, and quantity and
        // badges take their defaults.
        if (mask0 == -89) {
            return CheckoutProductItemModel(
                id ?: throw missingProperty("id", "id", reader),
                title ?: throw missingProperty("title", "title", reader),
                description ?: throw missingProperty("description", "price_description", reader),
                media,
                quantity, price ?: throw missingProperty("price",
                    "price", reader),
                badges,
            )
        } else {
            // Looked up with the seven field types plus the Int mask and the
            // DefaultConstructorMarker type, then stored in constructorRef for later calls.
            val constructorInstance =
            this.constructorRef
                ?: CheckoutProductItemModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { ctor ->
                    this.constructorRef = ctor
                }
                // The trailing null fills the marker slot. Required fields are checked while the
                // arguments are evaluated, so a missing id, title, description or price throws
                // before the instance is built.
                return constructorInstance.newInstance(
                    id ?: throw missingProperty("id", "id", reader),
                    title ?: throw missingProperty("title", "title", reader),
                    description ?: throw missingProperty("description", "price_description", reader),
                    media,
                    quantity, price ?: throw missingProperty("price",
                        "price", reader),
                    badges,
                    mask0,
                    null,
                )
        }
    }

    override fun toJson(writer: JsonWriter, model: CheckoutProductItemModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, model.id)

        writer.name("title")
        this.stringAdapter.toJson(writer, model.title)

        writer.name("price_description")
        this.stringAdapter.toJson(writer, model.description)

        writer.name("media")
        this.nullableListOfCheckoutDetailsMediaModelAdapter.toJson(writer, model.media)

        writer.name("quantity")
        this.nullableStringAdapter.toJson(writer, model.quantity)

        writer.name("price")
        this.stringAdapter.toJson(writer, model.price)

        writer.name("badges")
        this.nullableListOfPromoBadgeAPIModelAdapter.toJson(writer, model.badges)
        writer.endObject()
    }
}
