/*
 * Stand-in for the app's backend: the payment flow of a product purchase (payment processing).
 * A product payment starts with payments/init, picks its quantities (checkout options), and is paid
 * on the plain bank page (CoreRoutes) whose address payments/redirect-url gives; payments/status
 * reports the stored payment, with its receipt once paid and the railway subscriptions it offers.
 * It also keeps each user's payment groups (a title, a cover image and the templates they hold), and
 * lists them with the templates outside any group (payments/groups-and-templates), a group owing what
 * its templates' subscribers owe.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class PaymentFlow(private val server: StubServer) {

    class Group(val id: String, val owner: String, @Volatile var title: String, @Volatile var imageId: String?,
                @Volatile var templates: List<String>)

    val groups = ConcurrentHashMap<String, Group>()
    private val groupIds = java.util.concurrent.atomic.AtomicLong(0)

    /** The predefined group covers; an uploaded image id is taken as it is. */
    val groupCovers = listOf("cover-home", "cover-family", "cover-work")

    fun groupsOf(owner: String): List<Group> = groups.values.filter { it.owner == owner }.sortedBy { it.id.removePrefix("g").toLong() }

    private fun group(req: StubRequest): Group = req.pathParams["group_id"]?.let { groups[it] }?.takeIf { it.owner == req.owner }
        ?: throw Halt(Envelope.error(422, "validation", null, "The selected group id is invalid."))

    private fun groupBody(req: StubRequest): Triple<String, String?, List<String>> {
        val title = (req.json["title"] as? String)?.trim().orEmpty()
        if (title.isEmpty()) throw Halt(Envelope.validation("title", "The title field is required."))
        if (title.length > MAX_GROUP_TITLE) throw Halt(Envelope.validation("title", "The title may not be greater than $MAX_GROUP_TITLE characters."))
        val templates = (req.json["templates"] as? List<*>)?.map { it.toString() }.orEmpty()
        return Triple(title, req.json["image_id"]?.toString(), templates)
    }

    /** A template is in one group at a time: the group's list moves the owner's templates into it, and out of it when left off. */
    private fun joinTemplates(g: Group) {
        server.billPayments.templates.values.filter { it.owner == g.owner }.forEach { t ->
            if (t.id in g.templates) {
                t.groupId?.takeIf { it != g.id }?.let { old -> groups[old]?.let { it.templates = it.templates - t.id } }
                t.groupId = g.id
            } else if (t.groupId == g.id) t.groupId = null
        }
    }

    private fun checkName(owner: String, title: String, except: String?) {
        if (groupsOf(owner).any { it.id != except && it.title.equals(title, ignoreCase = true) })
            throw Halt(Envelope.validation("title", "The group name has already been taken."))
    }

    fun groupJson(g: Group): Map<String, Any?> = mapOf(
        "id" to g.id, "type" to "group", "title" to g.title,
        "additional_data" to mapOf("has_custom_cover" to (g.imageId != null), "background_color" to null),
        "image" to g.imageId?.let { mapOf("id" to it, "url" to "${server.baseUrl}images/$it.png",
            "size" to mapOf("type" to "square", "width" to 100, "height" to 100), "gallery_type" to null) },
        "debt" to mapOf("is_debt" to false, "display_text" to CoreRoutes.money(0.0), "debt" to "0"),
    )

    /** Units left of a product by id; a product not listed has no limit. */
    val stock = ConcurrentHashMap<String, Int>()

    /** Switch state of each railway subscription offer by id (offers sit in a payment's data). */
    val subscriptionSwitches = ConcurrentHashMap<String, Boolean>()

    private fun products(payment: Payments.Payment): List<String> =
        (payment.data["product_ids"] as? List<*>)?.map { it.toString() }.orEmpty()

    private fun options(productIds: List<String>): Map<String, Any?> {
        val items = productIds.map { id ->
            val product = server.products[id] ?: throw Halt(Envelope.error(422, "validation", null, "The selected product is invalid."))
            val json = Products.product(server, product)
            @Suppress("UNCHECKED_CAST")
            val price = json["price"] as Map<String, Any?>
            mapOf(
                // The options' unit price is a plain number, which the app adds up.
                "product" to json + ("price" to price + ("price" to String.format(java.util.Locale.US, "%.2f", product.price))),
                "warning" to null,
                "max_total_quantity" to MAX_QUANTITY,
                "checkout_options" to listOf(
                    mapOf(
                        "id" to "${product.id}-quantity", "type" to "quantity_increment", "price" to product.price,
                        "title" to product.title, "min" to 1, "max" to MAX_QUANTITY, "current" to 1,
                        "description" to CoreRoutes.money(product.price),
                    )
                ),
            )
        }
        return mapOf("items" to items, "next_action" to "checkout_details")
    }

    private fun status(payment: Payments.Payment): Map<String, Any?> = mapOf(
        "payment_id" to payment.id,
        "status" to payment.status,
        "receipts" to if (payment.status == Payments.SUCCESS) listOf(
            mapOf(
                "title" to payment.title,
                "url" to "${server.baseUrl}files/receipts/${payment.id}.pdf",
                "error_title" to null, "error_description" to null,
            )
        ) else emptyList(),
        "info_object" to null,
        "railway_subscriptions" to (payment.data["railway_subscriptions"] as? List<*>)?.map { offer ->
            val id = (offer as Map<*, *>)["id"].toString()
            mapOf("id" to id, "title" to offer["title"], "detail" to offer["detail"],
                "switch_state" to (subscriptionSwitches[id] ?: (offer["switch_state"] == true)))
        },
    )

    fun install() {
        server.get("payments/groups") { req -> Envelope.ok(groupsOf(req.requireUser().uuid).map(::groupJson)) }

        server.get("payments/groups-and-templates") { req ->
            val owner = req.requireUser().uuid
            val mine = server.billPayments.templates.values.filter { it.owner == owner }.sortedBy { it.id.removePrefix("t").toLong() }
            fun listed(t: BillPayments.Template) = server.billPayments.templateJson(t) + ("payment_type" to "utility_payment")
            val groupRows = groupsOf(owner).map { g ->
                val inGroup = mine.filter { it.groupId == g.id }
                // The app reads a group's display text as the plain amount to pay.
                val owed = BillPayments.money(inGroup.sumOf { server.billPayments.debt(it.service, it.code) })
                groupJson(g) + mapOf(
                    "debt" to mapOf("is_debt" to (owed.toDouble() > 0.0), "display_text" to owed, "debt" to owed),
                    "templates" to inGroup.map(::listed),
                )
            }
            Envelope.ok(groupRows + mine.filter { t -> t.groupId?.let { groups[it] } == null }.map(::listed))
        }

        server.post("payments/groups/create") { req ->
            val owner = req.requireUser().uuid
            val (title, imageId, templates) = groupBody(req)
            checkName(owner, title, null)
            val g = Group("g${groupIds.incrementAndGet()}", owner, title, imageId, templates)
            groups[g.id] = g
            joinTemplates(g)
            Envelope.ok(groupJson(g))
        }

        server.put("payments/groups/update/{group_id}") { req ->
            req.requireUser()
            val g = group(req)
            val (title, imageId, templates) = groupBody(req)
            checkName(g.owner, title, g.id)
            g.title = title; g.imageId = imageId; g.templates = templates
            joinTemplates(g)
            Envelope.ok(groupJson(g))
        }

        server.delete("payments/groups/delete/{group_id}") { req ->
            req.requireUser()
            groups.remove(group(req).id)
            Envelope.ok(mapOf("result" to true))
        }

        server.get("payments/groups/get-files") { req ->
            req.requireUser()
            val selected = req.param("group_id")?.let { groups[it]?.imageId }
            Envelope.ok(groupCovers.map { id ->
                mapOf("type" to "predefined", "background_color" to null, "is_selected" to (id == selected),
                    "image" to mapOf("id" to id, "url" to "${server.baseUrl}images/$id.png",
                        "size" to mapOf("type" to "square", "width" to 100, "height" to 100), "gallery_type" to null))
            })
        }

        server.post("payments/init") { req ->
            val ids = (req.json["products"] as? List<*>)?.map { (it as? Map<*, *>)?.get("product_id")?.toString().orEmpty() }.orEmpty()
            if (ids.isEmpty()) throw Halt(Envelope.error(422, "validation", null, "The products field is required."))
            val found = ids.map { server.products[it] ?: throw Halt(Envelope.error(422, "validation", null, "The selected product is invalid.")) }
            val payment = server.payments.create(req.owner, found.first().title, found.map { Payments.Item(it.title, 1, it.price) },
                mapOf("product_ids" to ids))
            Envelope.ok(mapOf("payment_id" to payment.id))
        }

        server.get("payments/checkout-options") { req ->
            Envelope.ok(options(req.required("products").split(',').map { it.trim() }.filter { it.isNotEmpty() }))
        }

        server.post("payments/update/choose-options") { req ->
            val payment = server.payments.require(req.json["payment_id"]?.toString())
            val products = req.json["products"] as? List<*>
            val chosen = products?.mapNotNull { entry ->
                val p = entry as? Map<*, *> ?: return@mapNotNull null
                val product = server.products[p["product_id"]?.toString()] ?: return@mapNotNull null
                val options = p["options"] as? List<*>
                val quantity = options?.sumOf { o -> ((o as Map<*, *>)["quantity"] as? Number)?.toInt() ?: 0 } ?: 1
                if (quantity !in 1..MAX_QUANTITY) throw Halt(Envelope.error(422, "validation", null, "The quantity must be between 1 and $MAX_QUANTITY."))
                val left = stock[product.id]
                if (left != null && quantity > left) throw Halt(Envelope.error(422, "outofstock", null,
                    if (left == 0) "${product.title} is out of stock." else "Only $left of ${product.title} left."))
                payment.data["quantity"] = quantity
                Payments.Item(product.title, quantity, product.price)
            }.orEmpty()
            if (chosen.isNotEmpty()) payment.items = chosen
            Envelope.ok(mapOf("payment_id" to payment.id, "next_action" to "checkout_details"))
        }

        server.post("payments/update/checkout-details") { req ->
            val payment = server.payments.require(req.json["payment_id"]?.toString())
            // The summary's receiver, address and delivery day go into the payment's checkout form.
            server.cartCheckout.fill(payment, req.json.filterKeys { it != "payment_id" }
                .mapNotNull { (k, v) -> v?.let { Json.scalar(it) }?.let { k to it } }.toMap())
            Envelope.ok(mapOf("payment_id" to payment.id, "next_action" to "get_redirect_url"))
        }

        server.get("payments/redirect-url") { req ->
            val payment = server.payments.require(req.param("payment_id"))
            Envelope.ok(mapOf("redirect_url" to "${server.baseUrl}bank/pay/${payment.id}", "payment_id" to payment.id,
                "expires_at" to payment.createdAt / 1000 + EXPIRY_SECONDS))
        }

        server.get("payments/status") { req ->
            val payment = server.payments.require(req.param("payment_id"))
            if (payment.owner != req.owner) throw Halt(Envelope.validation("payment_id", "The selected payment id is invalid."))
            Envelope.ok(status(payment))
        }

        server.post("payments/event") { req ->
            val payment = server.payments.require(req.json["payment_id"]?.toString())
            payment.data["reservation_key"] = req.json["reservation_key"]
            Envelope.ok(mapOf("result" to true))
        }

        // A ticket product's web checkout: its seats are reserved on the page, which reports the
        // reservation to the app (finishReservation, with the reservation's id and time limit).
        server.get("tickets/{product_id}") { req ->
            val product = server.products[req.pathParams["product_id"]] ?: throw Halt(Envelope.notFound("Ticket not found"))
            val queued = product.queueEventId == null || !req.param("queueit_token").isNullOrEmpty()
            Envelope.html(ticketPage(product.title, queued))
        }

        server.post("railway/subscriptions/toggle") { req ->
            val id = req.required("subscription_id")
            val offer = server.payments.forOwner(req.owner).firstNotNullOfOrNull { p ->
                (p.data["railway_subscriptions"] as? List<*>)?.firstOrNull { (it as Map<*, *>)["id"] == id } as? Map<*, *>
            } ?: throw Halt(Envelope.error(422, "validation", null, "The selected subscription id is invalid."))
            subscriptionSwitches.compute(id) { _, on -> !(on ?: (offer["switch_state"] == true)) }
            Envelope.ok(mapOf("result" to true))
        }
    }

    private fun ticketPage(title: String, queued: Boolean): String = """
        <!DOCTYPE html>
        <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>Tickets</title></head>
        <body>
        <h1>${title.replace("&", "&amp;").replace("<", "&lt;")}</h1>
        <button id="reserve" onclick="reserve()">reserve</button>
        <script>
        function send(event) { if (window.Android) { window.Android.dispatch(JSON.stringify(event)); } }
        function reserve() {
          send({EventStatus: 'success', EventType: 'finishReservation',
                Timer: {Start: Math.floor(Date.now() / 1000), Duration: $RESERVATION_SECONDS, SecondsLeft: $RESERVATION_SECONDS},
                EventData: {Id: 'R' + Date.now()}});
        }
        ${if (queued) "" else "send({EventType: 'wrongQueueToken'});"}
        </script>
        </body></html>
    """.trimIndent()

    companion object {
        const val RESERVATION_SECONDS = 10 * 60
        const val MAX_QUANTITY = 10
        const val EXPIRY_SECONDS = 15 * 60
        const val MAX_GROUP_TITLE = 30
    }
}
