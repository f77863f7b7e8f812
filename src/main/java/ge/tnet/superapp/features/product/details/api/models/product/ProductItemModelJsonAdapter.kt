/*
 * Converts between JSON objects and ProductItemModel using Moshi, handing each field to an adapter
 * obtained from the Moshi instance at construction. fromJson matches keys against the options
 * table and collects the values into locals. It then builds the model through the primary
 * constructor, or, when any of flags, promotion_banner or maximum_quantity is absent, through a
 * reflectively found defaults constructor driven by the bit mask mask0. That constructor is cached
 * in constructorRef and reused by later calls. toJson writes all eighteen keys in a fixed order.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.features.home.common.models.product.FlagsAPIModel
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel
import java.lang.reflect.Constructor

class ProductItemModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductItemModel>() {

    /**
     * selectName returns the position of a key in this list, so this order must stay in step with
     * the when branches in fromJson and with the mask bits: positions 13, 14 and 16 map to bits
     * 0x2000, 0x4000 and 0x10000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "merchant",
        "price",
        "badges",
        "can_add_to_cart",
        "cart_amount",
        "tabs",
        "images",
        "next_action",
        "dynamic_link",
        "primary_button_title",
        "flags",
        "promotion_banner",
        "webview_url",
        "maximum_quantity",
        "queue_event_id",
    )

    /**
     * Shared by id, title and nextAction; a JSON null read through it is turned into an
     * unexpectedNull error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by description, dynamicLink, primaryButtonTitle, webViewUrl and queueEventId, whose
     * JSON null simply leaves the local as null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableProductItemMerchantAPIModelAdapter: JsonAdapter<ProductItemMerchantAPIModel> =
        moshi.adapter(ProductItemMerchantAPIModel::class.java, emptySet(), "merchant")

    private val productPriceModelAdapter: JsonAdapter<ProductPriceModel> =
        moshi.adapter(ProductPriceModel::class.java, emptySet(), "price")

    private val listOfPromoBadgeAPIModelAdapter: JsonAdapter<List<PromoBadgeAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PromoBadgeAPIModel::class.java
            ),
            emptySet(),
            "badges"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "canAddToCart")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "cartAmount")

    private val listOfProductItemTabsModelAdapter: JsonAdapter<List<ProductItemTabsModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductItemTabsModel::class.java
            ),
            emptySet(),
            "tabs"
        )

    private val listOfImageModelAdapter: JsonAdapter<List<ImageModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ImageModel::class.java
            ),
            emptySet(),
            "images"
        )

    /**
     * This adapter and the next two serve the only properties tracked in mask0; their nullable
     * types let an explicit JSON null through.
     */
    private val nullableFlagsAPIModelAdapter: JsonAdapter<FlagsAPIModel?> =
        moshi.adapter(FlagsAPIModel::class.java, emptySet(), "flags")

    private val nullablePromotionBannerModelAdapter: JsonAdapter<PromotionBannerModel?> =
        moshi.adapter(PromotionBannerModel::class.java, emptySet(), "promotionBanner")

    /**
     * javaObjectType asks for the boxed Integer so that a JSON null can be read, unlike
     * intAdapter, which is used for cart_amount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maximumQuantity")

    @Volatile
    private var constructorRef: Constructor<ProductItemModel>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ProductItemModel"})"

    /**
     * Reads one object whose keys may come in any order, and a repeated key overwrites the earlier
     * value. Required fields that are absent throw only after endObject, through missingProperty.
     */
    override fun fromJson(reader: JsonReader): ProductItemModel {
        reader.beginObject()

        var id: String? = null
        var title: String? = null
        var description: String? = null
        var merchant: ProductItemMerchantAPIModel? = null
        var price: ProductPriceModel? = null
        var badges: List<PromoBadgeAPIModel>? = null
        var canAddToCart: Boolean? = null
        var cartAmount: Int? = null
        var tabs: List<ProductItemTabsModel>? = null
        var images: List<ImageModel>? = null
        var nextAction: String? = null
        var dynamicLink: String? = null
        var primaryButtonTitle: String? = null
        var flags: FlagsAPIModel? = null
        var promotionBanner: PromotionBannerModel? = null
        var webViewUrl: String? = null
        var maximumQuantity: Int? = null
        var queueEventId: String? = null
        // Starts with all bits set; clearing a bit records that the matching defaulted property
        // was present in the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed together with their values and ignored, so
                    // they cannot shift later reads.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once; a missing key is caught later, when the
                // constructor arguments are checked.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                // No mask bit: an absent description stays null and is passed to the constructor
                // as null, not as a default.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> merchant = nullableProductItemMerchantAPIModelAdapter.fromJson(reader)
                4 -> price = productPriceModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)

                5 -> badges = listOfPromoBadgeAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badges", "badges", reader)

                6 -> canAddToCart = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("canAddToCart", "can_add_to_cart", reader)

                7 -> cartAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartAmount", "cart_amount", reader)

                8 -> tabs = listOfProductItemTabsModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tabs", "tabs", reader)

                9 -> images = listOfImageModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("images", "images", reader)

                10 -> nextAction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextAction", "next_action", reader)

                11 -> dynamicLink = nullableStringAdapter.fromJson(reader)
                12 -> primaryButtonTitle = nullableStringAdapter.fromJson(reader)
                13 -> {
                    flags = nullableFlagsAPIModelAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit "flags":
                    // null yields null rather than the property's default.
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    promotionBanner = nullablePromotionBannerModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> webViewUrl = nullableStringAdapter.fromJson(reader)
                16 -> {
                    maximumQuantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> queueEventId = nullableStringAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace; the missingProperty checks below run after this, so a
        // missing required key is reported only once the whole object has been read.
        reader.endObject()

        // All properties with default values were present, so the primary constructor can be used.
        return if (mask0 == 0xfffe9fff.toInt()) {
            // 0xfffe9fff is -1 with bits 0x2000, 0x4000 and 0x10000 cleared. Example: JSON with
            // flags but without promotion_banner and maximum_quantity leaves mask0 at 0xffffdfff.
            // That value fails this test and takes the defaults path, with the 0x4000 and 0x10000
            // bits still set, so those two properties get their defaults.
            @Suppress("UNCHECKED_CAST")
            ProductItemModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                merchant = merchant,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
                canAddToCart = canAddToCart
                    ?: throw Util.missingProperty("canAddToCart", "can_add_to_cart", reader),
                cartAmount = cartAmount
                    ?: throw Util.missingProperty("cartAmount", "cart_amount", reader),
                tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader),
                images = images ?: throw Util.missingProperty("images", "images", reader),
                nextAction = nextAction
                    ?: throw Util.missingProperty("nextAction", "next_action", reader),
                dynamicLink = dynamicLink,
                primaryButtonTitle = primaryButtonTitle,
                flags = flags,
                promotionBanner = promotionBanner,
                webViewUrl = webViewUrl,
                maximumQuantity = maximumQuantity,
                queueEventId = queueEventId,
            )
        } else {
            // The synthetic defaults constructor applies defaults for the properties whose mask bits are still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                (constructorRef ?: ProductItemModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ProductItemMerchantAPIModel::class.java,
                    ProductPriceModel::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    FlagsAPIModel::class.java,
                    PromotionBannerModel::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The parameter types above are the eighteen properties in order, then an Int
                    // for the mask and the marker type. Primitive and boxed types must match the
                    // declared ones, or getDeclaredConstructor throws NoSuchMethodException. The
                    // lookup is stored so that later calls skip it; two threads may both look it
                    // up before either stores it, and whichever value is stored is then reused.
                    constructorRef = it
                }).newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                description,
                merchant,
                price ?: throw Util.missingProperty("price", "price", reader),
                badges ?: throw Util.missingProperty("badges", "badges", reader),
                canAddToCart ?: throw Util.missingProperty("canAddToCart", "can_add_to_cart", reader),
                cartAmount ?: throw Util.missingProperty("cartAmount", "cart_amount", reader),
                tabs ?: throw Util.missingProperty("tabs", "tabs", reader),
                images ?: throw Util.missingProperty("images", "images", reader),
                nextAction ?: throw Util.missingProperty("nextAction", "next_action", reader),
                dynamicLink,
                primaryButtonTitle,
                flags,
                promotionBanner,
                webViewUrl,
                maximumQuantity,
                queueEventId,
                mask0,
                null,
            )
            // localConstructor holds the ProductItemModel built by newInstance from the arguments,
            // mask0 and a null marker, and that instance is the result of this branch.
            localConstructor
        }
    }

    /**
     * Writes every key on every call, in the same order as options; whether null values appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("merchant")
        nullableProductItemMerchantAPIModelAdapter.toJson(writer, value.merchant)

        writer.name("price")
        productPriceModelAdapter.toJson(writer, value.price)

        writer.name("badges")
        listOfPromoBadgeAPIModelAdapter.toJson(writer, value.badges)

        writer.name("can_add_to_cart")
        booleanAdapter.toJson(writer, value.canAddToCart)

        writer.name("cart_amount")
        intAdapter.toJson(writer, value.cartAmount)

        writer.name("tabs")
        listOfProductItemTabsModelAdapter.toJson(writer, value.tabs)

        writer.name("images")
        listOfImageModelAdapter.toJson(writer, value.images)

        writer.name("next_action")
        stringAdapter.toJson(writer, value.nextAction)

        writer.name("dynamic_link")
        nullableStringAdapter.toJson(writer, value.dynamicLink)

        writer.name("primary_button_title")
        nullableStringAdapter.toJson(writer, value.primaryButtonTitle)

        writer.name("flags")
        nullableFlagsAPIModelAdapter.toJson(writer, value.flags)

        writer.name("promotion_banner")
        nullablePromotionBannerModelAdapter.toJson(writer, value.promotionBanner)

        writer.name("webview_url")
        nullableStringAdapter.toJson(writer, value.webViewUrl)

        writer.name("maximum_quantity")
        nullableIntAdapter.toJson(writer, value.maximumQuantity)

        writer.name("queue_event_id")
        nullableStringAdapter.toJson(writer, value.queueEventId)

        writer.endObject()
    }

}
