/*
 * Stand-in for the app's backend: the product catalog (categories, products, their filter
 * properties) and its endpoints - the category list, the product listing filtered by section,
 * category, vendor, search text, properties and price and paged, its first page with the category
 * chips (products/with-category), product details and similar
 * products (with their badges and their tabs: a text, or rows of title and value), the share link
 * of a product, and the filter sections, counts and details. The catalog
 * starts with a few products; tests add their own with `server.products.add(...)`.
 */
package backend

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Products {

    class Category(val id: String, val title: String)

    /** A filter property (e.g. a colour) inside a group (e.g. "Colour"). */
    class Property(val id: String, val groupId: String, val groupTitle: String, val title: String)

    /** A tab of a product's details: a [text], or else [rows] of title and value. */
    class Tab(val title: String, val text: String? = null, val rows: List<Pair<String, String>> = emptyList())

    class Product(
        val id: String,
        val title: String,
        val price: Double,
        val categoryId: String,
        val sectionId: String,
        val vendor: String = "TKT",
        val description: String = "",
        val propertyIds: Set<String> = emptySet(),
        val location: Triple<String, Double, Double>? = null,
        /** A product bought on a web page (a ticket): the page's path on this server, and its queue's event id. */
        val webViewPath: String? = null,
        val queueEventId: String? = null,
        val badges: List<String> = emptyList(),
        val tabs: List<Tab> = emptyList(),
    )

    val categories = CopyOnWriteArrayList<Category>()
    val properties = CopyOnWriteArrayList<Property>()
    val products = CopyOnWriteArrayList<Product>()

    /** The property groups whose values also open as a full checkbox list (the filter details). */
    val listedGroups = CopyOnWriteArraySet<String>()

    /** Share links made so far: url -> the item it opens. */
    val links = ConcurrentHashMap<String, Pair<String, String>>()
    private val linkIds = AtomicLong(0)

    init {
        categories += Category("electronics", "Electronics")
        categories += Category("food", "Food")
        properties += Property("black", "colour", "Colour", "Black")
        properties += Property("white", "colour", "Colour", "White")
        properties += Property("acme", "brand", "Brand", "Acme")
        properties += Property("orbit", "brand", "Brand", "Orbit")
        listedGroups += "brand"
        add(Product("1", "Phone X", 1200.0, "electronics", "tech", description = "A phone", propertyIds = setOf("black", "acme"),
            location = Triple("Tech shop", 41.7151, 44.8271)))
        add(Product("2", "Phone Lite", 600.0, "electronics", "tech", description = "A smaller phone", propertyIds = setOf("white", "orbit")))
        add(Product("3", "Pizza", 20.0, "food", "meals", vendor = "SWOOP", description = "Margherita"))
    }

    fun add(product: Product) {
        products.removeIf { it.id == product.id }
        products += product
    }

    operator fun get(id: String?): Product? = products.firstOrNull { it.id == id }

    /** The catalog under the listing's filters; null or empty filters match everything. */
    fun filter(
        sectionId: String? = null,
        categoryIds: List<String> = emptyList(),
        vendors: List<String> = emptyList(),
        query: String? = null,
        propertyIds: List<String> = emptyList(),
        priceFrom: Double? = null,
        priceTo: Double? = null,
    ): List<Product> = products.filter { p ->
        (sectionId.isNullOrEmpty() || p.sectionId == sectionId) &&
            (categoryIds.isEmpty() || p.categoryId in categoryIds) &&
            (vendors.isEmpty() || vendors.any { it.equals(p.vendor, ignoreCase = true) }) &&
            (query.isNullOrBlank() || p.title.contains(query, true) || p.description.contains(query, true)) &&
            p.propertyIds.containsAll(propertyIds) &&
            (priceFrom == null || p.price >= priceFrom) &&
            (priceTo == null || p.price <= priceTo)
    }

    companion object {
        private const val PER_PAGE = 30

        fun install(server: StubServer) {
            val store = server.products

            server.get("products/categories") { _ ->
                Envelope.ok(mapOf("title" to "Categories", "items" to store.categories.map { c ->
                    mapOf("id" to c.id, "item_ratio" to "square", "title" to c.title, "image" to image(server, c.id))
                }))
            }

            server.get("products") { req ->
                val perPage = req.int("per_page") ?: PER_PAGE
                val page = req.int("page") ?: 1
                if (perPage < 1 || page < 1) throw Halt(Envelope.validation("page", "The page and per_page must be at least 1."))
                val found = store.filter(
                    sectionId = req.param("section_id"),
                    categoryIds = req.list("categories"),
                    vendors = req.list("vendors"),
                    query = req.param("q"),
                    propertyIds = req.list("properties"),
                    priceFrom = req.number("price_from"),
                    priceTo = req.number("price_to"),
                )
                Envelope.ok(found.drop((page - 1) * perPage).take(perPage).map { product(server, it) })
            }

            // The listing screen's first page: the sub-categories of the opened section or category
            // as chips, and its products, under the same filters as "products".
            server.get("products/with-category") { req ->
                val sectionId = req.param("section_id")
                val categoryId = req.param("category_id")?.takeIf { it.isNotEmpty() }
                val found = store.filter(
                    sectionId = sectionId,
                    categoryIds = listOfNotNull(categoryId),
                    propertyIds = req.list("properties"),
                    priceFrom = req.number("price_from"),
                    priceTo = req.number("price_to"),
                )
                val chips = store.categories.filter { c -> categoryId == null && found.any { it.categoryId == c.id } }
                Envelope.ok(listOf(
                    mapOf("id" to "categories", "type" to "categories", "data" to chips.map { c ->
                        mapOf("id" to c.id, "item_ratio" to "square", "title" to c.title, "text_colors" to emptyList<Any>(),
                            "background_colors" to emptyList<Any>(), "image" to image(server, c.id))
                    }),
                    mapOf("id" to "products", "type" to "products", "data" to found.take(PER_PAGE).map { product(server, it) }),
                ))
            }

            server.get("products/{id}") { req ->
                val p = store[req.pathParams["id"]] ?: throw Halt(Envelope.notFound("Product not found"))
                Envelope.ok(product(server, p) + mapOf(
                    "merchant" to p.location?.let { (name, lat, lng) ->
                        mapOf("id" to p.vendor, "title" to p.vendor, "locations" to listOf(
                            mapOf("name" to name, "latitude" to lat.toString(), "longitude" to lng.toString())))
                    },
                    "cart_amount" to 0,
                    "tabs" to p.tabs.map { tab ->
                        if (tab.text != null) mapOf("type" to "text", "title" to tab.title, "data" to tab.text)
                        else mapOf("type" to "primitive_listing", "title" to tab.title, "data" to tab.rows.mapIndexed { i, (title, value) ->
                            mapOf("uuid" to "${p.id}-${tab.title}-$i", "title" to title, "value" to value)
                        })
                    },
                    "next_action" to "checkout",
                    "dynamic_link" to null,
                    "primary_button_title" to "Buy",
                    "flags" to mapOf("show_share_button" to true, "display_tabs" to p.tabs.isNotEmpty(), "is_mystery_box" to false, "has_similar" to true),
                    "webview_url" to p.webViewPath?.let { server.baseUrl + it },
                    "queue_event_id" to p.queueEventId,
                ))
            }

            server.get("products/{id}/similar") { req ->
                val p = store[req.pathParams["id"]] ?: throw Halt(Envelope.notFound("Product not found"))
                Envelope.ok(store.products.filter { it.categoryId == p.categoryId && it.id != p.id }
                    .map { product(server, it) + mapOf("vendor" to it.vendor) })
            }

            server.post("products/dynamic-link") { req ->
                val id = req.required("link_item_id")
                val type = req.required("link_item_type")
                if (type.uppercase() !in setOf("PRODUCT", "SECTION", "CATEGORY")) {
                    throw Halt(Envelope.validation("link_item_type", "The link item type must be product, section or category."))
                }
                if (type.equals("PRODUCT", true) && store[id] == null) throw Halt(Envelope.notFound("Product not found"))
                val url = "${server.baseUrl}l/${store.linkIds.incrementAndGet()}?type=${type.lowercase()}&id=$id"
                store.links[url] = type.lowercase() to id
                Envelope.ok(mapOf("url" to url))
            }

            // The price inputs (from / to), then one section of pills a property group; a listed
            // group's section also carries its values as a checkbox list (the details).
            server.get("filters") { req ->
                val groups = store.properties.groupBy { it.groupId }
                val price = mapOf("id" to "price", "should_refresh" to false, "items" to listOf(mapOf(
                    "id" to "price",
                    "title" to "Price",
                    "items_type" to "input",
                    "items" to listOf("price_from" to "From", "price_to" to "To").map { (field, title) ->
                        mapOf("id" to field, "field" to field, "title" to title, "formatting" to null, "value" to null, "is_selected" to false)
                    },
                    "details" to null,
                )))
                Envelope.ok(mapOf("has_filters" to groups.isNotEmpty(), "items" to listOf(price) + groups.map { (groupId, props) ->
                    mapOf("id" to groupId, "should_refresh" to false, "items" to listOf(mapOf(
                        "id" to groupId,
                        "title" to props.first().groupTitle,
                        "items_type" to "pill",
                        "items" to props.map { mapOf("id" to it.id, "field" to "properties", "title" to it.title, "formatting" to null, "value" to it.id, "is_selected" to false) },
                        "details" to if (groupId !in store.listedGroups) null else mapOf("items_type" to "checkbox", "items" to listOf(mapOf(
                            "id" to groupId,
                            "title" to props.first().groupTitle,
                            "items" to props.map { mapOf("id" to it.id, "field" to "properties", "title" to it.title, "formatting" to null, "value" to it.id, "is_selected" to false) },
                        ))),
                    )))
                }))
            }

            server.get("filters/count") { req ->
                val count = store.filter(
                    categoryIds = listOfNotNull(req.param("type")?.takeIf { it.isNotEmpty() }),
                    propertyIds = req.list("filters"),
                    priceFrom = req.number("price_from"),
                    priceTo = req.number("price_to"),
                ).size
                Envelope.ok(mapOf("count" to count))
            }

            server.get("filters/details") { req ->
                val groupId = req.required("id")
                if (store.properties.none { it.groupId == groupId }) throw Halt(Envelope.notFound("Filter not found"))
                // extra: the text searched for in the values' titles
                val search = req.param("extra").orEmpty()
                val props = store.properties.filter { it.groupId == groupId && it.title.contains(search, ignoreCase = true) }
                val perPage = req.int("per_page") ?: PER_PAGE
                val page = req.int("page") ?: 1
                Envelope.ok(mapOf("items" to mapOf("items_type" to "checkbox", "items" to listOf(mapOf(
                    "id" to groupId,
                    "title" to store.properties.first { it.groupId == groupId }.groupTitle,
                    "items" to props.drop((page - 1) * perPage).take(perPage).map {
                        mapOf("id" to it.id, "type" to "checkbox", "title" to it.title, "value" to it.id, "is_selected" to false)
                    },
                )))))
            }
        }

        private fun image(server: StubServer, name: String) = mapOf(
            "id" to name,
            "url" to "${server.baseUrl}images/$name.png",
            "size" to mapOf("type" to "square", "width" to 100, "height" to 100),
            "gallery_type" to null,
        )

        internal fun product(server: StubServer, p: Products.Product): Map<String, Any?> = mapOf(
            "id" to p.id,
            "title" to p.title,
            "price" to mapOf(
                "price" to CoreRoutes.money(p.price),
                "discounted_price" to null,
                "discounted_percent" to null,
                "currency" to "GEL",
                "has_more_price_options" to false,
            ),
            "location" to p.location?.first,
            "installment" to null,
            "description" to p.description,
            "can_add_to_cart" to true,
            "badges" to p.badges.map { mapOf("title" to it, "background_color" to null, "image" to null) },
            "images" to listOf(image(server, "product-${p.id}")),
        )

        private fun StubRequest.list(name: String): List<String> =
            query[name].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

        private fun StubRequest.number(name: String): Double? = param(name)?.takeIf { it.isNotEmpty() }?.let {
            it.toDoubleOrNull() ?: throw Halt(Envelope.validation(name, "The $name must be a number."))
        }

        private fun StubRequest.int(name: String): Int? = param(name)?.takeIf { it.isNotEmpty() }?.let {
            it.toIntOrNull() ?: throw Halt(Envelope.validation(name, "The $name must be an integer."))
        }
    }
}
