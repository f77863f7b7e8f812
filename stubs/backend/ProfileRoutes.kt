/*
 * Stand-in for the app's backend: the profile and settings endpoints - the user's delivery
 * addresses (with the cities list), saved bank cards (added through the plain bank page, which
 * calls the app's page bridge), the help-center entries and the account-deletion page.
 * Addresses and cards are kept per user; one address and one card at most is the favourite
 * ("is_main"): the first one added becomes it, toggling one makes it the only one (toggling the
 * favourite leaves none), and deleting
 * the favourite hands the mark to the oldest one left. Profile pictures are uploaded here too
 * (POST me with profile_image_id, in AuthRoutes, sets or clears the user's picture).
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class ProfileRoutes(private val server: StubServer) {

    class City(val id: String, val name: String)

    class Address(
        val id: String,
        var cityId: String,
        var title: String,
        var address: String,
        var entrance: String?,
        var flatNumber: String?,
        var comment: String?,
        var isMain: Boolean = false,
    )

    class Card(val id: String, val mask: String, val type: String, val expiration: String, var isMain: Boolean = false)

    val cities = listOf(City("1", "Tbilisi"), City("2", "Batumi"), City("3", "Kutaisi"))

    private val addresses = ConcurrentHashMap<String, MutableList<Address>>()
    private val cards = ConcurrentHashMap<String, MutableList<Card>>()
    /** Card-save payments not yet turned into cards, by owner. */
    private val cardPayments = ConcurrentHashMap<String, MutableList<String>>()
    private val ids = AtomicLong(500)

    fun addressesOf(userId: String): MutableList<Address> = addresses.getOrPut(userId) { java.util.Collections.synchronizedList(mutableListOf()) }

    /** The user's cards; card-save payments the bank settled as paid become cards here. */
    fun cardsOf(userId: String): MutableList<Card> {
        val list = cards.getOrPut(userId) { java.util.Collections.synchronizedList(mutableListOf()) }
        val pending = cardPayments[userId] ?: return list
        synchronized(pending) {
            pending.removeAll { paymentId ->
                val payment = server.payments[paymentId] ?: return@removeAll true
                when (payment.status) {
                    Payments.SUCCESS -> {
                        val n = list.size
                        addCard(list, Card("card-${ids.incrementAndGet()}", "4111 **** **** ${1000 + n}", "visa", "12/30"))
                        true
                    }
                    Payments.FAILED -> true
                    else -> false
                }
            }
        }
        return list
    }

    fun addCard(list: MutableList<Card>, card: Card) {
        synchronized(list) {
            if (list.none { it.isMain }) card.isMain = true
            list += card
        }
    }

    fun install() {
        server.get("cities") { _ -> Envelope.ok(cities.map { mapOf("id" to it.id, "display_name" to it.name) }) }

        server.get("addresses") { req ->
            val list = addressesOf(req.requireUser().uuid)
            Envelope.ok(synchronized(list) { list.map { mapOf("id" to it.id, "title" to it.title, "address" to it.address, "is_main" to it.isMain) } })
        }
        server.get("addresses/{id}") { req -> Envelope.ok(details(find(req))) }
        server.post("addresses/create") { req ->
            val list = addressesOf(req.requireUser().uuid)
            val address = Address(ids.incrementAndGet().toString(), "", "", "", null, null, null)
            fill(address, req)
            synchronized(list) {
                if (list.none { it.isMain }) address.isMain = true
                list += address
            }
            Envelope.ok(details(address))
        }
        server.post("addresses/update/{id}") { req ->
            val address = find(req)
            fill(address, req)
            Envelope.ok(details(address))
        }
        server.post("addresses/delete/{id}") { req ->
            val list = addressesOf(req.requireUser().uuid)
            val address = find(req)
            synchronized(list) {
                list.remove(address)
                if (address.isMain) list.firstOrNull()?.isMain = true
            }
            Envelope.ok(mapOf("result" to true))
        }
        server.post("addresses/toggle-favorite/{id}") { req ->
            val list = addressesOf(req.requireUser().uuid)
            val address = find(req)
            // The favourite toggled again is no longer one; any other becomes the only one.
            val makeMain = !address.isMain
            synchronized(list) { list.forEach { it.isMain = makeMain && it === address } }
            Envelope.ok(mapOf("result" to true))
        }

        server.get("payments/cards") { req ->
            val list = cardsOf(req.requireUser().uuid)
            Envelope.ok(synchronized(list) {
                list.map {
                    mapOf(
                        "uuid" to it.id, "card_mask" to it.mask, "card_type" to it.type,
                        "expiration_date" to it.expiration, "is_main" to it.isMain,
                        "icon" to "${server.baseUrl}images/${it.type}.png",
                    )
                }
            })
        }
        server.post("payments/cards/save") { req ->
            val user = req.requireUser()
            // Saving a card is a small payment on the bank page; once it is paid, the card is the user's.
            val payment = server.payments.create(user.uuid, "Card registration", listOf(Payments.Item("Card check", 1, 0.1)))
            cardPayments.getOrPut(user.uuid) { java.util.Collections.synchronizedList(mutableListOf()) } += payment.id
            Envelope.ok(
                mapOf(
                    "redirect_url" to "${server.baseUrl}bank/pay/${payment.id}",
                    "payment_id" to payment.id,
                    "expires_at" to 900,
                )
            )
        }
        server.delete("payments/cards/delete") { req ->
            val list = cardsOf(req.requireUser().uuid)
            val card = findCard(list, req.required("card_id"))
            synchronized(list) {
                list.remove(card)
                if (card.isMain) list.firstOrNull()?.isMain = true
            }
            Envelope.ok(mapOf("result" to true))
        }
        server.post("payments/cards/toggle-favorite") { req ->
            val list = cardsOf(req.requireUser().uuid)
            val card = findCard(list, req.required("card_id"))
            val makeMain = !card.isMain
            synchronized(list) { list.forEach { it.isMain = makeMain && it === card } }
            Envelope.ok(mapOf("result" to true))
        }

        // Profile pictures: files/start opens an upload, files/upload takes its bytes (one part, is_last=1).
        server.post("files/start") { req ->
            req.requireUser()
            val uuid = java.util.UUID.randomUUID().toString()
            uploads[uuid] = Upload(req.required("type"), req.required("original_filename"))
            Envelope.ok(mapOf("uuid" to uuid))
        }
        server.post("files/upload") { req ->
            req.requireUser()
            val uuid = req.required("uuid")
            val upload = uploads[uuid] ?: throw Halt(Envelope.validation("uuid", "The upload was not started."))
            val file = req.files.firstOrNull { it.name == "file" } ?: throw Halt(Envelope.validation("file", "The file field is required."))
            upload.bytes = upload.bytes + file.data
            Envelope.ok(mapOf("uuid" to uuid, "url" to imageUrl(uuid)))
        }
        server.get("files/uploads/{uuid}") { req ->
            val upload = uploads[req.pathParams.getValue("uuid")] ?: throw Halt(Envelope.notFound())
            Envelope.bytes(upload.bytes, "image/jpeg")
        }

        server.get("help") { _ ->
            Envelope.ok(
                listOf(
                    help("Call us", "tel", "+995322000000"),
                    help("Write to us", "mailto", "support@example.com"),
                    help("Frequently asked questions", "url", "${server.baseUrl}help/faq"),
                )
            )
        }
        server.get("help/faq") { _ -> Envelope.html("<!DOCTYPE html><html><body><h1>FAQ</h1></body></html>") }

        server.get("delete-account") { req ->
            req.requireUser()
            Envelope.ok(mapOf("url" to "${server.baseUrl}delete-account/page?token=${req.token}"))
        }
        // The deactivation page: confirming deletes the user and tells the app through its page bridges
        // (deactivationSuccess, then finishDeactivation; closeModal leaves without deleting).
        server.get("delete-account/page") { req ->
            Envelope.html(
                """
                <!DOCTYPE html>
                <html><head><meta charset="utf-8"><title>Delete account</title></head>
                <body>
                <h1>Delete account</h1>
                <p id="status">Your account and its data will be deleted.</p>
                <button id="confirm" onclick="confirmDelete()">delete</button>
                <button id="close" onclick="if (window.closeModal) { window.closeModal.dispatch('close'); }">close</button>
                <button id="done" style="display:none" onclick="if (window.finishDeactivation) { window.finishDeactivation.dispatch('done'); }">done</button>
                <script>
                function confirmDelete() {
                  fetch('/delete-account/confirm?token=${req.param("token").orEmpty()}', {method: 'POST'})
                    .then(function () {
                      document.getElementById('status').textContent = 'Your account was deleted.';
                      document.getElementById('done').style.display = 'block';
                      if (window.deactivationSuccess) { window.deactivationSuccess.dispatch('deleted'); }
                    });
                }
                </script>
                </body></html>
                """.trimIndent()
            )
        }
        server.post("delete-account/confirm") { req ->
            val token = req.required("token")
            val user = server.users.byToken(token) ?: throw Halt(Envelope.unauthorized())
            server.users.remove(user)
            deletedUsers += user.uuid
            Envelope.ok(mapOf("result" to true))
        }
    }

    class Upload(val type: String, val filename: String) {
        @Volatile var bytes: ByteArray = ByteArray(0)
    }

    private val uploads = ConcurrentHashMap<String, Upload>()

    /** Where an uploaded picture is served; null for an id that was never uploaded. */
    fun imageUrl(uuid: String): String? = if (uploads.containsKey(uuid)) "${server.baseUrl}files/uploads/$uuid" else null

    /** Users whose account was deleted through the deactivation page. */
    val deletedUsers: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private fun help(text: String, action: String, value: String) = mapOf(
        "icon" to "${server.baseUrl}images/help-$action.png",
        "text" to text,
        "cta" to mapOf("display" to true, "value" to value, "action" to action),
    )

    private fun find(req: StubRequest): Address {
        val list = addressesOf(req.requireUser().uuid)
        val id = req.pathParams.getValue("id")
        return synchronized(list) { list.firstOrNull { it.id == id } } ?: throw Halt(Envelope.notFound("The address was not found."))
    }

    private fun findCard(list: List<Card>, id: String): Card =
        synchronized(list) { list.firstOrNull { it.id == id } } ?: throw Halt(Envelope.validation("card_id", "The selected card id is invalid."))

    /** Checks and copies the form fields of a create or update. */
    private fun fill(address: Address, req: StubRequest) {
        val cityId = req.required("city_id")
        if (cities.none { it.id == cityId }) throw Halt(Envelope.validation("city_id", "The selected city is invalid."))
        val title = req.required("title")
        val street = req.param("address").orEmpty()
        if (street.length > 200) throw Halt(Envelope.validation("address", "The address may not be greater than 200 characters."))
        address.cityId = cityId
        address.title = title
        address.address = street
        address.entrance = req.param("entrance")?.takeIf { it.isNotBlank() }
        address.flatNumber = req.param("flat_number")?.takeIf { it.isNotBlank() }
        address.comment = req.param("comment")?.takeIf { it.isNotBlank() }
    }

    private fun details(a: Address) = mapOf(
        "id" to a.id,
        "city_id" to a.cityId,
        "city_display_name" to cities.firstOrNull { it.id == a.cityId }?.name,
        "title" to a.title,
        "address" to a.address,
        "is_main" to a.isMain,
        "entrance" to a.entrance,
        "flat_number" to a.flatNumber,
        "comment" to a.comment,
    )
}
