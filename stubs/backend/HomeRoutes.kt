/*
 * Stand-in for the app's backend: the home dashboard, the hub and the global search.
 * - dashboard/ lists the home sections (banner sections only with include_banners=1),
 *   dashboard?section_id the child sections of one section, dashboard/menu a menu section's tiles;
 *   product sections are filled by the catalog's products?section_id (Products.kt).
 * - hub/sections lists the hub sections in the caller's own order; hub/sort-index stores that
 *   order (every id must be a known section, each once).
 * - search pages through the catalog's products whose title or description holds the query.
 * Tests add sections with `server.home.sections += ...` or `server.home.hubSections += ...`.
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class HomeRoutes(private val server: StubServer) {

    /** A link as the app follows it: target blank, deep or dynamic. */
    class Link(val target: String, val url: String)

    class MenuItem(val id: String, val title: String, val link: Link?, val destination: String? = "DEEP_LINK")

    class Banner(val id: String, val title: String, val link: Link?, val color: String = "#4b1c1c")

    class Filter(val id: String, val title: String, val checked: Boolean = false)

    class Section(
        val id: String,
        val type: String,
        val contentType: String,
        val displayName: String,
        val destination: String = "dashboard",
        val description: String = "",
        val parentId: String? = null,
        val itemRatio: String = "square",
        val hasAllButton: Boolean = false,
        val filters: List<Filter> = emptyList(),
        val vendors: List<String> = emptyList(),
        val menu: List<MenuItem> = emptyList(),
        val banners: List<Banner> = emptyList(),
    )

    class HubItem(val id: String, val title: String, val url: String)

    class HubSection(val id: String, val displayName: String, val description: String, val items: List<HubItem>)

    val sections = CopyOnWriteArrayList<Section>()
    val hubSections = CopyOnWriteArrayList<HubSection>()

    /** Each caller's hub order (owner -> section ids). */
    val hubOrder = ConcurrentHashMap<String, List<String>>()

    init {
        sections += Section(
            "menu", "menu-grid", "menu-item", "Services", destination = "public-services",
            menu = listOf(
                MenuItem("railway", "Railway", Link("deep", "$LINK?type=railway_search")),
                MenuItem("groups", "Groups", null, destination = "ALL_GROUPS_TEMPLATES"),
                MenuItem("public-services", "Public services", Link("deep", "$LINK?type=publicservices")),
            ),
        )
        sections += Section(
            "banners", "horizontal-banners", "banners-item", "Offers",
            banners = listOf(
                Banner("b1", "Tickets", Link("deep", "$LINK?type=railway_search")),
                Banner("b2", "Help", Link("blank", "${server.baseUrl}help.html")),
            ),
        )
        sections += Section(
            "tech", "products", "products-item", "Tech", destination = "product_listing", hasAllButton = true,
            filters = listOf(Filter("electronics", "Electronics", checked = true), Filter("food", "Food")),
            vendors = listOf("TKT"),
        )
        sections += Section("meals", "products", "products-item", "Meals", parentId = "public-services", hasAllButton = true)

        hubSections += HubSection("profile", "Profile", "Your account", listOf(HubItem("settings", "Settings", "$LINK?type=hub")))
        hubSections += HubSection("activity", "My activities", "Orders and payments", listOf(HubItem("orders", "Orders", "$LINK?type=activity")))
        hubSections += HubSection("services", "Services", "Railway and more", listOf(HubItem("railway", "Railway", "$LINK?type=railway_search")))
    }

    fun install() {
        server.get("dashboard") { req ->
            val parent = req.param("section_id")
            val found = if (parent.isNullOrEmpty()) {
                val withBanners = req.param("include_banners") == "1"
                sections.filter { it.parentId == null && (withBanners || it.type != "horizontal-banners") }
            } else {
                if (sections.none { it.id == parent || it.parentId == parent }) {
                    throw Halt(Envelope.notFound("Section not found"))
                }
                sections.filter { it.parentId == parent }
            }
            Envelope.ok(found.map { section(it) })
        }

        server.get("dashboard/menu") { req ->
            val id = req.required("section_id")
            val section = sections.firstOrNull { it.id == id } ?: throw Halt(Envelope.notFound("Section not found"))
            Envelope.ok(section.menu.map { item ->
                mapOf(
                    "id" to item.id,
                    "title" to item.title,
                    "destination" to item.destination,
                    "badges" to emptyList<Any>(),
                    "type" to if (item.link != null) "DEEP_LINK" else "CATEGORY",
                    "image" to image("menu-${item.id}"),
                    "link" to item.link?.let { link(it) },
                )
            })
        }

        server.get("hub/sections") { req -> Envelope.ok(orderedHub(req.owner).map { hubSection(it) }) }

        server.post("hub/sort-index") { req ->
            @Suppress("UNCHECKED_CAST")
            val ids = (req.json["sections"] as? List<Any?>)?.map { it as? String }
                ?: throw Halt(Envelope.error(422, "validation", null, "The sections field is required."))
            val known = hubSections.map { it.id }.toSet()
            if (ids.any { it == null || it !in known } || ids.toSet().size != ids.size) {
                throw Halt(Envelope.error(422, "validation", null, "The sections must be known hub sections, each once."))
            }
            hubOrder[req.owner] = ids.filterNotNull()
            Envelope.ok()
        }

        server.get("search") { req ->
            val query = req.required("q").trim()
            val page = req.param("page")?.toIntOrNull() ?: 1
            val perPage = req.param("per_page")?.toIntOrNull() ?: 20
            if (page < 1 || perPage < 1) throw Halt(Envelope.validation("page", "The page and per_page must be at least 1."))
            val found = server.products.filter(query = query)
            Envelope.ok(mapOf(
                "items" to found.drop((page - 1) * perPage).take(perPage).map { p ->
                    mapOf("id" to p.id, "title" to p.title, "description" to p.description, "images" to listOf(image("product-${p.id}")))
                },
                "total" to found.size,
            ))
        }
    }

    /** The caller's stored order first; sections added since then follow in their own order. */
    private fun orderedHub(owner: String): List<HubSection> {
        val order = hubOrder[owner].orEmpty()
        return order.mapNotNull { id -> hubSections.firstOrNull { it.id == id } } + hubSections.filter { it.id !in order }
    }

    private fun section(s: Section): Map<String, Any?> = mapOf(
        "id" to s.id,
        "section_type" to s.type,
        "content_type" to s.contentType,
        "icon" to null,
        "item_ratio" to s.itemRatio,
        "has_all_button" to s.hasAllButton,
        "destination" to s.destination,
        "display_name" to s.displayName,
        "description" to s.description,
        "additional_info" to mapOf(
            "filters" to s.filters.map { mapOf("id" to it.id, "title" to it.title, "type" to "category", "checked" to it.checked) },
            "pagination" to mapOf("has_pagination_bullets" to (s.banners.size > 1)),
            "vendors" to s.vendors,
        ),
        "items" to s.banners.map { b ->
            mapOf("id" to b.id, "title" to b.title, "background_color" to b.color, "link" to b.link?.let { link(it) }, "image" to image("banner-${b.id}"))
        },
    )

    private fun hubSection(s: HubSection): Map<String, Any?> = mapOf(
        "id" to s.id,
        "icon" to mapOf("url" to "${server.baseUrl}images/hub-${s.id}.png", "background_colors" to colors("#ffffff")),
        "display_name" to s.displayName,
        "description" to s.description,
        "badge" to null,
        "items" to s.items.map { item ->
            mapOf(
                "id" to item.id,
                "title" to item.title,
                "destination" to "deep_link",
                "type" to "deep_link",
                "link" to mapOf("target" to "deep", "url" to item.url),
                "badge" to null,
                "text_colors" to colors("#000000"),
                "background_colors" to colors("#ffffff"),
                "icon_colors" to colors("#000000"),
            )
        },
    )

    private fun colors(light: String) = listOf(mapOf("type" to "light", "value" to light), mapOf("type" to "dark", "value" to light))

    private fun link(link: Link) = mapOf("target" to link.target, "url" to link.url)

    private fun image(name: String) = mapOf(
        "id" to name,
        "url" to "${server.baseUrl}images/$name.png",
        "size" to mapOf("type" to "square", "width" to 100, "height" to 100),
        "gallery_type" to null,
    )

    companion object {
        /** The app's own link form: the handler is chosen by the type parameter. */
        const val LINK = "https://products.example/"
    }
}
