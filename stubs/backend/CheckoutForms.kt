/*
 * Stand-in for the app's backend: the two extra forms of a payment. Customer details: one group of
 * fields (first name, last name, personal number) per ticket of the payment; a submit must fill
 * every group (a personal number is 11 digits) and is stored in the payment. The order form: a
 * resort and an age, then the tickets of that resort for that age, priced from the resort's day
 * price, the age's share and the ticket's days (plus a card fee when no card number is given);
 * reserving a ticket stores it in the payment and makes it the payment's one item.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class CheckoutForms(private val server: StubServer) {

    private class Choice(val id: String, val title: String, val factor: Double)

    /** The pending payment of the caller named by payment_id; another's or a settled one is refused. */
    private fun payment(req: StubRequest, id: String?): Payments.Payment {
        val payment = server.payments.require(id)
        if (payment.owner != req.owner || payment.status != Payments.PENDING) {
            throw Halt(Envelope.validation("payment_id", "The selected payment id is invalid."))
        }
        return payment
    }

    // ---- customer details ----

    /** One customer per ticket: ids customer_1, customer_2, ... */
    private fun customers(payment: Payments.Payment): List<Pair<String, String>> =
        payment.items.flatMap { item -> List(item.quantity) { item.title } }
            .mapIndexed { i, title -> "customer_${i + 1}" to "${title} - ${i + 1}" }

    @Suppress("UNCHECKED_CAST")
    private fun stored(payment: Payments.Payment) =
        payment.data.getOrPut("customers") { ConcurrentHashMap<String, Map<String, String>>() } as MutableMap<String, Map<String, String>>

    private fun customerDetails(payment: Payments.Payment) = customers(payment).map { (id, title) ->
        mapOf("id" to id, "title" to title, "items" to CUSTOMER_FIELDS.map { key ->
            mapOf("payload_key" to key, "value" to stored(payment)[id]?.get(key), "placeholder" to key.replace('_', ' '),
                "field_type" to "input", "data_type" to if (key == "personal_number") "number" else "text",
                "field_validations" to listOf("required"))
        })
    }

    /** Validates every customer's fields; only a complete, valid payload is stored. */
    private fun storeCustomers(payment: Payments.Payment, payload: Map<*, *>) {
        val ids = customers(payment).map { it.first }
        payload.keys.firstOrNull { it !in ids }?.let { throw Halt(Envelope.validation("identifier", "The customer $it is not in this payment.")) }
        val filled = ids.associateWith { id ->
            val fields = payload[id] as? Map<*, *> ?: emptyMap<String, Any?>()
            CUSTOMER_FIELDS.associateWith { key ->
                val value = fields[key]?.let { Json.scalar(it) }?.trim().orEmpty()
                if (value.isEmpty()) throw Halt(Envelope.validation(key, "The $key field is required."))
                if (key == "personal_number" && !PERSONAL_NUMBER.matches(value)) {
                    throw Halt(Envelope.validation(key, "The personal number must be 11 digits."))
                }
                value
            }
        }
        stored(payment).putAll(filled)
    }

    // ---- order form ----

    private fun item(type: String, choice: Choice, price: Double?, value: String) = mapOf(
        "id" to choice.id, "data_key" to type, "icon_url" to null, "price" to price?.let { CoreRoutes.money(it) },
        "value" to value, "title" to choice.title,
    )

    private fun find(list: List<Choice>, id: String?) =
        list.firstOrNull { it.id == id } ?: throw Halt(Envelope.validation("wrong_reservation", "The selected option is not offered."))

    /** A ticket type id is resort:age:ticket. */
    private fun ticketType(id: String?): Triple<Choice, Choice, Choice> {
        val parts = id.orEmpty().split(':')
        if (parts.size != 3) throw Halt(Envelope.validation("wrong_reservation", "The selected ticket is not offered."))
        return Triple(find(RESORTS, parts[0]), find(AGES, parts[1]), find(TICKETS, parts[2]))
    }

    private fun price(resort: Choice, age: Choice, ticket: Choice, cardNumber: String?): Double {
        if (cardNumber != null && !CARD_NUMBER.matches(cardNumber)) {
            throw Halt(Envelope.validation("wrong_reservation", "The card number must be 8 to 16 digits."))
        }
        return resort.factor * age.factor * ticket.factor + if (cardNumber == null) CARD_FEE else 0.0
    }

    private fun form(req: StubRequest): Map<String, Any?> {
        val resortId = req.param("resort_id")
        val ageId = req.param("age_id")
        if ((resortId == null) != (ageId == null)) throw Halt(Envelope.validation("wrong_reservation", "Choose both a resort and an age."))
        val tickets = if (resortId == null) null else {
            val resort = find(RESORTS, resortId)
            val age = find(AGES, ageId)
            TICKETS.map { t -> item("subscription_type", Choice("${resort.id}:${age.id}:${t.id}", t.title, t.factor), resort.factor * age.factor * t.factor, t.factor.toString()) }
        }
        return mapOf(
            "resorts" to RESORTS.map { item("resort_type", it, it.factor, it.id) },
            "ages" to AGES.map { item("age_type", it, null, it.factor.toString()) },
            "subscriptions" to tickets,
            "image_url" to "${server.baseUrl}images/ski.png",
        )
    }

    fun install() {
        server.get("payments/customer-details") { req ->
            Envelope.ok(customerDetails(payment(req, req.param("payment_id"))))
        }

        server.post("payments/customer-details") { req ->
            val payment = payment(req, req.param("payment_id"))
            storeCustomers(payment, req.json["payload"] as? Map<*, *> ?: emptyMap<String, Any?>())
            Envelope.ok(mapOf("result" to true))
        }

        server.get("payments/form-details") { req ->
            payment(req, req.param("payment_id"))
            Envelope.ok(form(req))
        }

        server.get("payments/form-details/price") { req ->
            payment(req, req.param("payment_id"))
            val (resort, age, ticket) = ticketType(req.param("ticket_type_id"))
            Envelope.ok(mapOf("price" to CoreRoutes.money(price(resort, age, ticket, req.param("card_number")))))
        }

        server.post("payments/reserve") { req ->
            val payment = payment(req, req.param("payment_id"))
            val data = req.json["data"] as? Map<*, *> ?: emptyMap<String, Any?>()
            val (resort, age, ticket) = ticketType(data["ticket_type_id"] as? String)
            val cardNumber = (data["card_number"] as? String)?.trim()?.ifEmpty { null }
            val price = price(resort, age, ticket, cardNumber)
            payment.data["reservation"] = mapOf("ticket_type_id" to data["ticket_type_id"], "card_number" to cardNumber)
            payment.items = listOf(Payments.Item("${resort.title}, ${age.title}, ${ticket.title}", 1, price))
            Envelope.ok(mapOf("result" to true))
        }
    }

    companion object {
        private val CUSTOMER_FIELDS = listOf("first_name", "last_name", "personal_number")
        private val PERSONAL_NUMBER = Regex("\\d{11}")
        private val CARD_NUMBER = Regex("\\d{8,16}")
        private const val CARD_FEE = 5.0
        /** Resorts by their day price, ages by their share of it, tickets by their days' worth. */
        private val RESORTS = listOf(Choice("gudauri", "Gudauri", 50.0), Choice("bakuriani", "Bakuriani", 40.0))
        private val AGES = listOf(Choice("adult", "Adult", 1.0), Choice("child", "Child", 0.5))
        private val TICKETS = listOf(Choice("day", "1 day", 1.0), Choice("three_days", "3 days", 2.5), Choice("week", "7 days", 5.0))
    }
}
