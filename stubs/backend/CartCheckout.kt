/*
 * Stand-in for the app's backend: the cart, the checkout form of a payment and the payment
 * options (the signed-in user's saved cards, then Google Pay). The cart is keyed on the signed-in user, else the X-Device-Id header, else one guest
 * cart; its lines and totals are computed from the stored quantities and catalog prices. Checking
 * out creates a payment in the shared payment store; the checkout form keeps the filled fields
 * (payment type, address, delivery date and price, receiver) in the payment and adds the delivery
 * price to the amount; paying sends the app to the plain bank page (CoreRoutes). The payment summary's
 * older form pays with one of the user's saved cards (card_id) in place of a payment type. The
 * customer-details and order forms of a payment are CheckoutForms, installed with these routes.
 */
package backend

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class CartCheckout(private val server: StubServer) {

    class Line(val id: String, val productId: String, @Volatile var quantity: Int)

    class Cart(val id: String) {
        val lines = java.util.concurrent.CopyOnWriteArrayList<Line>()
    }

    private val carts = ConcurrentHashMap<String, Cart>()

    fun cart(owner: String): Cart = carts.getOrPut(owner) { Cart(UUID.randomUUID().toString()) }

    /** Puts [quantity] of a product in [owner]'s cart (what the update call does). */
    fun put(owner: String, productId: String, quantity: Int): Line {
        val cart = cart(owner)
        val line = cart.lines.firstOrNull { it.productId == productId }
            ?: Line(UUID.randomUUID().toString(), productId, 0).also { cart.lines += it }
        line.quantity = quantity
        if (quantity == 0) cart.lines.remove(line)
        return line
    }

    private fun price(line: Line): Double = server.products[line.productId]?.price ?: 0.0

    private fun lineJson(line: Line): Map<String, Any?> {
        val product = server.products[line.productId] ?: throw Halt(Envelope.notFound("Product not found"))
        return mapOf(
            "id" to line.id,
            "quantity" to line.quantity,
            "total_price" to line.quantity * product.price,
            // The most this line may hold: the product's stock where one is kept, else what the update call takes.
            "item" to Products.product(server, product) +
                ("maximum_quantity" to (server.paymentFlow.stock[product.id]?.coerceAtMost(MAX_QUANTITY) ?: MAX_QUANTITY)),
        )
    }

    /** The delivery days a cart payment offers: the next three days, dearer the sooner. */
    private fun deliveryDays(): List<Pair<String, Double>> = (1..3).map { d ->
        LocalDate.now().plusDays(d.toLong()).toString() to DELIVERY_PRICES[d - 1]
    }

    @Suppress("UNCHECKED_CAST")
    private fun payload(payment: Payments.Payment): MutableMap<String, String> =
        payment.data.getOrPut("payload") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    private fun shipping(payment: Payments.Payment) = payment.data["shipping"] == true

    /** The fields a payment needs before it can be paid, in the order the form asks for them. */
    private fun required(payment: Payments.Payment): List<String> =
        if (shipping(payment)) listOf("payment_type", "address_id", "delivery_date", "first_name", "last_name", "phone")
        else listOf("payment_type")

    /** The amount to pay: the items plus the chosen delivery price. */
    private fun total(payment: Payments.Payment): Double =
        payment.amount + (payload(payment)["delivery_price"]?.toDoubleOrNull() ?: 0.0)

    /** Validates and stores filled checkout fields; an empty value clears its field, unknown keys are ignored. */
    fun fill(payment: Payments.Payment, fields: Map<String, String>) {
        val payload = payload(payment)
        fields.forEach { (key, raw) ->
            val value = raw.trim()
            when (key) {
                "payment_type" -> if (PAYMENT_TYPES.none { it["uuid"] == value }) {
                    throw Halt(Envelope.validation("payment_type", "The selected payment type is invalid."))
                }
                "delivery_date" -> if (value.isEmpty()) payload.remove("delivery_price") else {
                    val day = deliveryDays().firstOrNull { it.first == value }
                        ?: throw Halt(Envelope.validation("delivery_date", "The selected delivery date is not available."))
                    payload["delivery_price"] = CoreRoutes.money(day.second).substringBefore(' ')
                }
                "phone" -> if (value.isNotEmpty() && !value.replace(" ", "").let { it.length == 9 && it.all(Char::isDigit) }) {
                    throw Halt(Envelope.validation("phone", "The phone number is invalid."))
                }
                "email" -> if (value.isNotEmpty() && !EMAIL.matches(value)) {
                    throw Halt(Envelope.validation("email", "The email is invalid."))
                }
                "delivery_price" -> return@forEach // computed from the date, never taken from the app
                !in FORM_KEYS -> return@forEach
            }
            if (value.isEmpty()) payload.remove(key) else payload[key] = value
        }
    }

    private fun details(payment: Payments.Payment): Map<String, Any?> {
        val payload = payload(payment)
        val information = mutableListOf<Map<String, Any?>>()
        val type = PAYMENT_TYPES.firstOrNull { it["uuid"] == payload["payment_type"] }
        val card = payload["card_id"]?.takeIf { payload["payment_type"] == "card" }?.let { id -> server.profile.cardsOf(payment.owner).firstOrNull { it.id == id } }
        information += picker("card_picker", "Payment method", "payment_type", card?.mask ?: type?.get("title") as String?)
        if (shipping(payment)) {
            information += picker("shipping_address_picker", "Delivery address", "address_id",
                payload["address_id"]?.let { id -> server.profile.addressesOf(payment.owner).firstOrNull { it.id == id }?.address ?: id })
            information += picker("shipping_date_picker", "Delivery date", "delivery_date", payload["delivery_date"]) +
                mapOf("items" to deliveryDays().map { (date, price) ->
                    mapOf("checked" to (payload["delivery_date"] == date), "delivery_date" to date,
                        "delivery_price" to CoreRoutes.money(price).substringBefore(' '), "title" to date,
                        "description" to CoreRoutes.money(price))
                })
            val receiver = listOf("first_name", "last_name", "phone", "email").mapNotNull { payload[it] }
            information += picker("receiver_info_picker", "Receiver", "first_name", receiver.joinToString(" ").ifEmpty { null }) +
                mapOf("items" to listOf("first_name", "last_name", "phone", "email").map { key ->
                    mapOf("payload_key" to key, "value" to payload[key], "placeholder" to key.replace('_', ' '),
                        "field_type" to "input", "data_type" to if (key == "phone") "number" else "text",
                        "field_validations" to if (key == "email") emptyList<String>() else listOf("required"))
                })
        }
        val sections = listOf(
            mapOf("type" to "checkout_items", "icon" to null, "title" to payment.title, "data" to payment.items.mapIndexed { i, item ->
                mapOf("id" to i.toString(), "title" to item.title, "price_description" to "${item.quantity} x ${CoreRoutes.money(item.price)}",
                    "media" to emptyList<Any>(), "quantity" to item.quantity.toString(),
                    "price" to CoreRoutes.money(item.quantity * item.price), "badges" to emptyList<Any>())
            }),
            mapOf("type" to "checkout_information", "icon" to null, "title" to "Details", "data" to information),
            mapOf("type" to "payment_details", "icon" to null, "title" to "Summary", "data" to listOfNotNull(
                mapOf("title" to "Items", "value" to CoreRoutes.money(payment.amount)),
                payload["delivery_price"]?.let { mapOf("title" to "Delivery", "value" to CoreRoutes.money(it.toDouble())) },
            )),
        )
        return mapOf(
            "items" to sections,
            "full_amount" to CoreRoutes.money(total(payment)),
            "can_pay" to required(payment).all { payload[it] != null },
            // Every field the form asks for is listed, the unfilled ones with a null value, so the
            // app can send a field it has not filled before.
            "payload" to (required(payment) + (if (shipping(payment)) listOf("email") else emptyList()) + payload.keys)
                .distinct().map { k -> mapOf("key" to k, "value" to payload[k]) },
        )
    }

    /**
     * The same form in the older shape the payment summary reads (asked without X-Api-Version v5):
     * sections of type details (the receiver and the address, a select field), delivery_options
     * (the days, the chosen one checked) and payment_details (the amounts), each with its data rows.
     */
    private fun summaryDetails(payment: Payments.Payment): Map<String, Any?> {
        val payload = payload(payment)
        val sections = mutableListOf<Map<String, Any?>>()
        if (shipping(payment)) {
            val address = payload["address_id"]?.let { id -> server.profile.addressesOf(payment.owner).firstOrNull { it.id == id }?.address ?: id }
            sections += mapOf("type" to "details", "title" to "Receiver", "data" to listOf("first_name", "last_name", "phone").map { key ->
                mapOf("field" to key, "value" to payload[key], "placeholder" to key.replace('_', ' '), "field_type" to "input",
                    "field_validations" to listOf(if (key == "phone") "phone_number" else "required"))
            } + mapOf("field" to "address_id", "value" to address, "field_type" to "select", "field_validations" to listOf("required"),
                "additional_data" to mapOf("id" to payload["address_id"])))
            sections += mapOf("type" to "delivery_options", "title" to "Delivery date", "data" to deliveryDays().map { (date, price) ->
                mapOf("checked" to (payload["delivery_date"] == date), "delivery_date" to date,
                    "delivery_price" to CoreRoutes.money(price).substringBefore(' '), "title" to date, "description" to CoreRoutes.money(price))
            })
        }
        sections += mapOf("type" to "payment_details", "title" to "Summary", "data" to listOfNotNull(
            mapOf("title" to "Items", "value" to CoreRoutes.money(payment.amount)),
            payload["delivery_price"]?.let { mapOf("title" to "Delivery", "value" to CoreRoutes.money(it.toDouble())) },
        ))
        return mapOf("items" to sections, "full_amount" to CoreRoutes.money(total(payment)))
    }

    /** The form in the shape the caller's API version reads: v5 (the order review) or the older summary shape. */
    private fun form(req: StubRequest, payment: Payments.Payment) =
        if (req.header("X-Api-Version") == "v5") details(payment) else summaryDetails(payment)

    private fun savedCard(card: ProfileRoutes.Card) = mapOf("uuid" to card.id, "title" to card.mask, "type" to "card",
        "is_main" to card.isMain, "icon" to "${server.baseUrl}images/${card.type}.png", "sub_type" to card.type)

    private fun picker(type: String, title: String, key: String, value: String?) = mapOf(
        "type" to type, "icon" to null, "title" to title, "sub_title" to null, "description" to null,
        "value" to value, "payload_key" to key, "need_refetch" to (type != "card_picker"),
    )

    fun install() {
        CheckoutForms(server).install()

        server.get("users/cart") { req ->
            val cart = cart(req.owner)
            Envelope.ok(mapOf(
                "id" to cart.id,
                "user_id" to req.user?.uuid,
                "device_id" to req.header("X-Device-Id"),
                "total_items" to cart.lines.sumOf { it.quantity },
                "items" to cart.lines.map { lineJson(it) },
                "promotion_banner" to null,
            ))
        }

        server.post("users/cart/update") { req ->
            val productId = req.required("product_id")
            if (server.products[productId] == null) throw Halt(Envelope.validation("product_id", "The selected product is invalid."))
            val quantity = req.required("quantity").toIntOrNull()
                ?.takeIf { it in 0..MAX_QUANTITY }
                ?: throw Halt(Envelope.validation("quantity", "The quantity must be between 0 and $MAX_QUANTITY."))
            Envelope.ok(lineJson(put(req.owner, productId, quantity)))
        }

        server.post("users/cart/delete") { req ->
            val ids = req.indexed("uuids")
            if (ids.isEmpty()) throw Halt(Envelope.validation("uuids", "The uuids field is required."))
            val byProduct = req.param("type").equals("product", ignoreCase = true)
            val cart = cart(req.owner)
            val gone = cart.lines.filter { (if (byProduct) it.productId else it.id) in ids }
            if (gone.isEmpty()) throw Halt(Envelope.validation("uuids", "The selected items are not in the cart."))
            cart.lines.removeAll(gone.toSet())
            Envelope.ok()
        }

        server.post("users/cart/checkout") { req ->
            val ids = req.indexed("items")
            if (ids.isEmpty()) throw Halt(Envelope.validation("items", "The items field is required."))
            val cart = cart(req.owner)
            val lines = ids.map { id -> cart.lines.firstOrNull { it.id == id } ?: throw Halt(Envelope.validation("items", "The selected items are not in the cart.")) }
            val payment = server.payments.create(
                req.owner, "Cart",
                lines.map { Payments.Item(server.products[it.productId]!!.title, it.quantity, price(it)) },
                mapOf("shipping" to true, "cart_items" to ids),
            )
            Envelope.ok(mapOf("payment_id" to payment.id, "success" to true, "errors" to emptyList<Any>()))
        }

        server.get("payments/checkout-details") { req ->
            Envelope.ok(form(req, server.payments.require(req.param("payment_id"))))
        }

        server.get("payments/checkout-additional-data") { req ->
            val payment = server.payments.require(req.param("payment_id"))
            fill(payment, req.query.filterKeys { it != "payment_id" }.mapValues { it.value.last() })
            Envelope.ok(form(req, payment))
        }

        server.post("payments/pay") { req ->
            val payment = server.payments.require(req.param("payment_id"))
            fill(payment, (req.form + req.json.mapValues { it.value?.let { v -> Json.scalar(v) } ?: "" }).filterKeys { it != "payment_id" })
            if (payment.status != Payments.PENDING) throw Halt(Envelope.validation("payment_id", "The payment is already settled."))
            // A saved card (card_id) must be the user's: picked in the review (payment_type card) or sent by the
            // payment summary's older form, which sends no payment_type.
            val card = payload(payment)["card_id"]?.takeIf { payload(payment)["payment_type"] in listOf(null, "card") }
            if (card != null && server.profile.cardsOf(payment.owner).none { it.id == card }) {
                throw Halt(Envelope.validation("card_id", "The selected card is invalid."))
            }
            val missing = required(payment).filterNot { card != null && it == "payment_type" }.firstOrNull { payload(payment)[it] == null }
            if (missing != null) throw Halt(Envelope.validation(missing, "The $missing field is required."))
            Envelope.ok(mapOf(
                "status" to Payments.PENDING,
                "additional_data" to mapOf(
                    "redirect_url" to "${server.baseUrl}bank/pay/${payment.id}",
                    "payment_id" to payment.id,
                    "expires_at" to System.currentTimeMillis() / 1000 + PAY_WINDOW_SECONDS,
                ),
            ))
        }

        // The signed-in user's saved cards (the option's uuid is the card, sent back as card_id), then Google Pay.
        server.get("payments/types") { req ->
            val cards = req.user?.let { server.profile.cardsOf(it.uuid) }.orEmpty()
            Envelope.ok(synchronized(cards) { cards.map { savedCard(it) } } +
                PAYMENT_TYPES.filter { it["type"] != "card" }.map { it + mapOf("icon" to "${server.baseUrl}images/${it["uuid"]}.png") })
        }
    }

    companion object {
        const val MAX_QUANTITY = 99
        private const val PAY_WINDOW_SECONDS = 15 * 60
        private val DELIVERY_PRICES = listOf(10.0, 5.0, 0.0)
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val FORM_KEYS = setOf("payment_type", "card_id", "address_id", "delivery_date", "first_name", "last_name", "phone", "email", "personal_number")
        val PAYMENT_TYPES: List<Map<String, Any?>> = listOf(
            mapOf("uuid" to "card", "title" to "Card", "type" to "card", "is_main" to true, "sub_type" to null),
            mapOf("uuid" to "google_pay", "title" to "Google Pay", "type" to "google_pay", "is_main" to false, "sub_type" to null),
        )

        /** Indexed multipart fields name[0], name[1], ... in index order. */
        private fun StubRequest.indexed(name: String): List<String> =
            form.entries.mapNotNull { (k, v) ->
                Regex("${Regex.escape(name)}\\[(\\d+)]").matchEntire(k)?.let { it.groupValues[1].toInt() to v }
            }.sortedBy { it.first }.map { it.second }
    }
}
