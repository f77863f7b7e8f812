/*
 * Stand-in for the app's backend: the orders (purchase and payment history) routes. Orders are the
 * signed-in user's payments from the shared payment store, newest first, grouped by day; they are
 * searched, filtered and paged here, a pending one can be cancelled, and each has its receipt as
 * a real PDF (CoreRoutes' files/receipts).
 */
package backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class Orders(private val server: StubServer) {

    fun install() {
        server.get("users/orders") { req ->
            val user = req.requireUser()
            val page = req.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val perPage = req.param("per_page")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
            val found = search(server.payments.forOwner(user.uuid), req)
            val pageItems = found.drop((page - 1) * perPage).take(perPage)
            Envelope.ok(pageItems.groupBy { day(it) }.map { (date, payments) ->
                mapOf("date" to date, "items" to payments.map { listItem(it) })
            })
        }

        server.get("users/orders/filters") { req ->
            req.requireUser()
            Envelope.ok(filters())
        }

        server.get("users/orders/detail/{uuid}") { req ->
            val payment = order(req)
            Envelope.ok(details(payment))
        }

        server.post("public-services/services/orders/cancel/{order_id}") { req ->
            val payment = order(req, "order_id")
            val cancelled = synchronized(payment) {
                if (payment.status == Payments.PENDING) { payment.status = CANCELLED; true } else false
            }
            if (!cancelled) Envelope.error(422, "global", null, "Only a pending order can be cancelled.")
            else Envelope.ok(mapOf("result" to true))
        }
    }

    /** The user's own order, else 404 (another user's order is not found either). */
    private fun order(req: StubRequest, name: String = "uuid"): Payments.Payment {
        val user = req.requireUser()
        return server.payments[req.pathParams[name]]?.takeIf { it.owner == user.uuid }
            ?: throw Halt(Envelope.notFound("The order was not found."))
    }

    /** q in the title or an item title; price_from/to on the total; date_from/to (days, inclusive); statuses[]; vendors[] = categories. */
    fun search(payments: List<Payments.Payment>, req: StubRequest): List<Payments.Payment> {
        val q = req.param("q")?.trim().orEmpty().lowercase()
        val priceFrom = req.param("price_from")?.toDoubleOrNull()
        val priceTo = req.param("price_to")?.toDoubleOrNull()
        val dateFrom = req.param("date_from")?.let(::parseDay)
        val dateTo = req.param("date_to")?.let(::parseDay)
        val statuses = req.query["statuses[]"].orEmpty().filter { it.isNotEmpty() }
        val vendors = req.query["vendors[]"].orEmpty().filter { it.isNotEmpty() }
        return payments.filter { p ->
            (q.isEmpty() || p.title.lowercase().contains(q) || p.items.any { it.title.lowercase().contains(q) }) &&
                (priceFrom == null || p.amount >= priceFrom) && (priceTo == null || p.amount <= priceTo) &&
                (dateFrom == null || !LocalDate.parse(day(p)).isBefore(dateFrom)) &&
                (dateTo == null || !LocalDate.parse(day(p)).isAfter(dateTo)) &&
                (statuses.isEmpty() || p.status in statuses) && (vendors.isEmpty() || category(p) in vendors)
        }
    }

    private fun parseDay(s: String): LocalDate? = s.trim().takeIf { it.isNotEmpty() }?.let {
        runCatching { LocalDate.parse(it.take(10)) }.getOrNull()
            ?: runCatching { LocalDate.parse(it.take(10), DateTimeFormatter.ofPattern("dd.MM.yyyy")) }.getOrNull()
            ?: throw Halt(Envelope.global("The date $it is invalid."))
    }

    private fun day(p: Payments.Payment) = Instant.ofEpochMilli(p.createdAt).atZone(ZoneOffset.UTC).toLocalDate().toString()

    /** What kind of purchase a payment was, from what its area stored with it. */
    fun category(p: Payments.Payment): String = when {
        "cart_items" in p.data -> "products"
        "service_id" in p.data || "phone_number" in p.data -> "bills"
        else -> "services"
    }

    /** The order item's type, which picks its receipt: a public-service booking's receipt can change the booking. */
    private fun subtype(p: Payments.Payment): String = when {
        category(p) == "products" -> "product"
        server.cars.reservations.services.any { it.id == p.data["service_id"] } -> "public-service-order"
        else -> "global"
    }

    private fun listItem(p: Payments.Payment) = mapOf(
        "id" to p.id,
        "title" to p.title,
        "description" to p.items.joinToString(", ") { it.title },
        "amount" to CoreRoutes.money(p.amount),
        "quantity" to p.items.sumOf { it.quantity }.toString(),
        "status" to p.status,
        "image" to image(category(p)),
    )

    private fun image(name: String) = mapOf(
        "id" to name,
        "url" to "${server.baseUrl}images/$name.png",
        "size" to mapOf("type" to "square", "width" to 100, "height" to 100),
        "gallery_type" to null,
    )

    private fun details(p: Payments.Payment) = mapOf(
        "id" to p.id,
        "title" to p.title,
        "checkout_items" to mapOf(
            "id" to "checkout", "type" to "checkout_information", "icon" to null, "title" to p.title,
            "data" to p.items.mapIndexed { i, item ->
                mapOf(
                    "id" to "${p.id}-$i",
                    "title" to item.title,
                    "media" to listOf(image(category(p))),
                    "subtype" to subtype(p),
                    "quantity" to item.quantity.toString(),
                    "price_description" to "${item.quantity} x ${CoreRoutes.money(item.price)}",
                    "price" to CoreRoutes.money(item.price * item.quantity),
                    "price_decimal" to item.price * item.quantity,
                    "details" to if (p.status == Payments.SUCCESS) receipt(p) else null,
                    "status" to p.status,
                )
            },
        ),
        "payment_details" to mapOf(
            "id" to "payment", "type" to "payment_details", "icon" to null, "title" to "Payment",
            "data" to listOf(
                mapOf("title" to "Total", "value" to CoreRoutes.money(p.amount)),
                mapOf("title" to "Status", "value" to p.status),
                mapOf("title" to "Payment", "value" to p.id),
            ),
        ),
    )

    private fun receipt(p: Payments.Payment) = mapOf(
        "url" to "${server.baseUrl}files/receipts/${p.id}.pdf",
        "title" to "Receipt",
        "description" to "Receipt ${p.id}",
        "image_url" to "${server.baseUrl}images/receipt.png",
        "type" to "file",
        "extension" to "pdf",
    )

    private fun filters() = mapOf(
        "has_filters" to true,
        "items" to listOf(
            section("prices_section", "Price", "price", listOf(item("price_from", "From", null), item("price_to", "To", null))),
            section("dates_section", "Date", "date", listOf(item("date_from", "From", null), item("date_to", "To", null))),
            section("categories_section", "Category", "checkbox", listOf(
                item("vendors[]", "Products", "products"), item("vendors[]", "Bills", "bills"), item("vendors[]", "Services", "services"))),
            section("statuses_section", "Status", "chip", listOf(
                item("statuses[]", "Completed", Payments.SUCCESS, "#2E7D32"), item("statuses[]", "Pending", Payments.PENDING, "#F9A825"),
                item("statuses[]", "Failed", Payments.FAILED, "#C62828"), item("statuses[]", "Cancelled", CANCELLED, "#757575"))),
        ),
    )

    private fun section(id: String, title: String, itemsType: String, items: List<Map<String, Any?>>) = mapOf(
        "id" to id, "title" to title,
        "items" to listOf(mapOf("id" to id.removeSuffix("_section"), "title" to title, "items_type" to itemsType, "items" to items)),
    )

    private fun item(field: String, title: String, value: String?, color: String? = null) = mapOf(
        "id" to (value ?: field), "title" to title, "field" to field, "formatting" to null, "validation" to emptyList<String>(),
        "value" to value, "is_selected" to false, "indicator_color" to color,
    )

    companion object {
        const val CANCELLED = "cancelled"
    }
}
