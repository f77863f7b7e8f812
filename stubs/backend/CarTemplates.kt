/*
 * Stand-in for the app's backend: the users' car templates (a car saved under a name with its plate,
 * registration certificate number, owner's personal number and picture) and their fines. A car is
 * added through the vehicles service, read, renamed or re-pictured through the payment templates'
 * routes; its fines are the unpaid ones of the fines register for its plate, each with its photos,
 * paid through the templates' payment route.
 * Car template ids end in "-car", so the shared template update and delete routes pick them out by
 * that suffix and leave bill templates to their own handlers.
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class CarTemplates(private val server: StubServer) {

    class CarTemplate(
        val id: String, val owner: String, @Volatile var title: String, val plate: String, val passport: String,
        @Volatile var personalNumber: String, @Volatile var imageId: String,
    )

    val templates = ConcurrentHashMap<String, CarTemplate>()
    private val ids = AtomicLong(100)

    /** The pictures a car may take without an upload. */
    val pictures = (1..8).map { "car-picture-$it" }

    class Fine(
        val id: String, val plate: String, val number: String, val amount: Double, val article: String, val date: String, val media: List<String>,
        /** The article's text from the code, shown behind the info icon of the fine's article row. */
        val articleText: String? = null,
    )

    /** The fines register: unpaid fines by plate, with the camera's photos. */
    val fines = listOf(
        Fine("fine-1", "AA123BB", "ZA0012345", 50.0, "Speeding (article 125)", "2026-11-02", listOf("fine-1-front", "fine-1-plate"),
            "Exceeding the speed limit by more than 20 km/h is fined 50 GEL."),
        Fine("fine-2", "AA123BB", "ZA0012399", 30.0, "Parking (article 118)", "2026-12-01", emptyList(),
            "Stopping or parking where a sign forbids it is fined 30 GEL."),
        Fine("fine-3", "TT777TT", "ZA0020001", 100.0, "Red light (article 121)", "2026-10-15", listOf("fine-3-front")),
    )

    /** The fines paid through the app (taken off the register's unpaid fines). */
    val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private fun unpaid(plate: String) = fines.filter { it.plate == plate && it.id !in paid }

    /**
     * Pays the chosen fines (the templates' payment route sends them as type "penalty"): each must be
     * an unpaid fine of one of the owner's cars, paid in full; one payment of them is opened.
     */
    fun payFines(owner: String, chosen: List<Map<String, Any?>>): StubResponse {
        val chosenFines = chosen.map { item ->
            val fine = fines.firstOrNull { it.id == item["id"] }
                ?.takeIf { f -> f.id !in paid && templates.values.any { it.owner == owner && it.plate == f.plate } }
                ?: return Envelope.error(422, "validation", null, "The selected fine id is invalid.")
            val amount = (item["amount"] as? Number)?.toDouble()
            if (amount == null || Math.abs(amount - fine.amount) > 0.005) return Envelope.validation("amount", "A fine is paid in full.")
            fine
        }
        val payment = server.payments.create(owner, "Fines", chosenFines.map { Payments.Item("Fine ${it.number}", 1, it.amount) },
            mapOf("fines" to chosenFines.map { it.id }))
        paid += chosenFines.map { it.id }
        return Envelope.ok(mapOf("payment_id" to payment.id))
    }

    /** Deletes the user's car (the templates' delete route hands a car's id here). */
    fun delete(req: StubRequest, id: String): StubResponse {
        templates.remove(template(req, id).id)
        return Envelope.ok(mapOf("result" to true))
    }

    private fun image(id: String) = mapOf(
        "id" to id, "url" to "${server.baseUrl}images/$id.png",
        "size" to mapOf("type" to "square", "width" to 100, "height" to 100), "gallery_type" to null,
    )

    private fun template(req: StubRequest, id: String?): CarTemplate {
        val owner = req.requireUser().uuid
        return id?.let { templates[it] }?.takeIf { it.owner == owner }
            ?: throw Halt(Envelope.error(422, "validation", null, "The selected car template id is invalid."))
    }

    private fun itemJson(t: CarTemplate) = mapOf(
        "id" to t.id, "title" to t.title, "vehicle_number" to t.plate, "passport_number" to t.passport,
        "personal_number" to t.personalNumber, "image" to image(t.imageId),
    )

    /** The car as one entry of the templates list (what the template update answers). */
    private fun listJson(t: CarTemplate): Map<String, Any?> {
        val owed = unpaid(t.plate).sumOf { it.amount }
        return mapOf(
            "id" to t.id, "type" to "template", "title" to t.title, "abonentCode" to t.plate, "group" to null,
            "additional_data" to null, "image" to image(t.imageId), "is_vehicle" to true,
            "debt" to mapOf("is_debt" to (owed > 0.0), "display_text" to "${BillPayments.money(owed)} GEL", "debt" to BillPayments.money(owed)),
        )
    }

    private fun checkTitle(owner: String, title: String, except: String?) {
        if (title.isEmpty()) throw Halt(Envelope.validation("title", "The name field is required."))
        if (templates.values.any { it.owner == owner && it.id != except && it.title.equals(title, ignoreCase = true) })
            throw Halt(Envelope.validation("title", "The name has already been taken."))
    }

    private fun checkPersonalNumber(value: String) {
        if (!value.matches(Regex("\\d{11}"))) throw Halt(Envelope.validation("personal_number", "The personal number must have 11 digits."))
    }

    fun install() {
        server.post("{vendor}-mia/api/vehicles/create") { req ->
            val owner = req.requireUser().uuid
            val title = req.param("name")?.trim().orEmpty()
            checkTitle(owner, title, null)
            val plate = server.cars.normalizePlate(req.param("vehicle_number").orEmpty())
            if (!plate.matches(Regex("[A-Z]{2}\\d{3}[A-Z]{2}"))) return@post Envelope.validation("vehicle_number", "The vehicle number is invalid.")
            if (templates.values.any { it.owner == owner && it.plate == plate }) return@post Envelope.validation("vehicle_number", "This car has already been added.")
            val passport = req.param("passport_number")?.trim()?.uppercase().orEmpty()
            if (!passport.matches(Regex("[A-Z0-9]{6,20}"))) return@post Envelope.validation("passport_number", "The registration certificate number is invalid.")
            val personal = req.param("personal_number")?.trim().orEmpty()
            checkPersonalNumber(personal)
            val imageId = req.param("image_id")?.takeIf { it.isNotBlank() } ?: return@post Envelope.validation("image_id", "Choose a picture.")
            val t = CarTemplate("${ids.incrementAndGet()}-car", owner, title, plate, passport, personal, imageId)
            templates[t.id] = t
            Envelope.ok(mapOf("uuid" to t.id, "vehicle_number" to t.plate, "passport_number" to t.passport))
        }
        // Registered before the fines route below, whose {car_template_id} would take "get-files" too.
        server.get("payments/templates/vehicles/get-files") { req ->
            req.requireUser()
            val t = req.param("template_id")?.takeIf { it.isNotBlank() }?.let { template(req, it) }
            // Without a template nothing is chosen yet: the user picks one of the pictures.
            val selected = t?.imageId
            val uploaded = t?.imageId?.takeIf { it !in pictures }
            Envelope.ok(
                listOfNotNull(uploaded?.let { mapOf("type" to "uploaded", "background_color" to null, "is_selected" to true, "image" to image(it)) }) +
                    pictures.map { mapOf("type" to "predefined", "background_color" to "#9FD33E", "is_selected" to (it == selected), "image" to image(it)) },
            )
        }
        server.get("payments/templates/vehicles/item/{car_template_id}") { req ->
            Envelope.ok(itemJson(template(req, req.pathParams["car_template_id"])))
        }
        server.put("payments/templates/update/{template_id}-car") { req ->
            val t = template(req, req.pathParams["template_id"] + "-car")
            val title = (req.json["title"] as? String)?.trim().orEmpty()
            checkTitle(t.owner, title, t.id)
            val personal = (req.json["personal_number"] as? String)?.trim().orEmpty()
            // The owner's personal number is set once; a car that has one keeps it.
            if (t.personalNumber.isEmpty() && personal.isNotEmpty()) { checkPersonalNumber(personal); t.personalNumber = personal }
            (req.json["image_id"] as? String)?.takeIf { it.isNotBlank() }?.let { t.imageId = it }
            t.title = title
            Envelope.ok(listJson(t))
        }
        server.get("payments/templates/vehicles/{car_template_id}") { req ->
            val t = template(req, req.pathParams["car_template_id"])
            Envelope.ok(unpaid(t.plate).map { f ->
                mapOf(
                    "id" to f.id, "penalty_number" to f.number, "amount" to BillPayments.money(f.amount), "payment_type" to "penalty",
                    "last_discount_description" to null, "last_pay_date" to f.date,
                    "data" to listOf(
                        mapOf("title" to "Article", "value" to f.article, "additional_data" to f.articleText),
                        mapOf("title" to "Vehicle number", "value" to f.plate, "additional_data" to null),
                    ),
                    "additional_data" to mapOf("pending" to null),
                    "penalty_media_files" to f.media.map { m -> mapOf("id" to m, "url" to "${server.baseUrl}images/$m.png", "type" to "image", "size" to mapOf("type" to "square", "width" to 100, "height" to 100)) },
                )
            })
        }
    }
}
