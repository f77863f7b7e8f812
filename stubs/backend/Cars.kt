/*
 * Stand-in for the app's backend: cars. It keeps the vehicle register (plates, VINs, last
 * technical inspection), the users' inspection reminders, the VIN report providers and the reports
 * bought through the shared payment store (served as PDFs by CoreRoutes). Answers are computed
 * from what it stores: whether an inspection is overdue is today's date against the next due date.
 */
package backend

import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

class Cars(private val server: StubServer) {

    class Vehicle(val plate: String, val vin: String, val make: String, val model: String, val year: Int, val lastInspection: LocalDate)

    /** The register; inspections fall due every two years. */
    val vehicles: List<Vehicle> = listOf(
        Vehicle("AA123BB", "WVWZZZ1JZXW000001", "Volkswagen", "Golf", 2012, LocalDate.now().minusMonths(20)),
        Vehicle("TT777TT", "JTDBR32E720000002", "Toyota", "Corolla", 2008, LocalDate.now().minusMonths(30)),
        Vehicle("GE100GE", "WBAPH5C55BA000003", "BMW", "320", 2011, LocalDate.now().minusMonths(3)),
    )

    /** Inspection reminders: owner -> plates. */
    val reminders = ConcurrentHashMap<String, MutableSet<String>>()

    fun normalizePlate(raw: String): String = raw.uppercase().filter { it.isLetterOrDigit() }

    fun byPlate(raw: String?): Vehicle? = raw?.let { p -> vehicles.firstOrNull { it.plate == normalizePlate(p) } }

    fun nextInspection(vehicle: Vehicle): LocalDate = vehicle.lastInspection.plusYears(2)

    class Provider(val id: String, val name: String, val price: Int, val description: String, val properties: List<String>, val recordsPerYear: Int)

    val providers = listOf(
        Provider("carfax", "Carfax", 15, "Accidents, mileage and owners from the US registers.", listOf("Accidents", "Mileage", "Owners"), 2),
        Provider("autocheck", "AutoCheck", 9, "Auction and title history.", listOf("Auctions", "Title checks"), 1),
    )

    /** VIN checks: request id -> VIN. */
    val checks = ConcurrentHashMap<String, String>()
    private val ids = java.util.concurrent.atomic.AtomicLong(7000)

    fun byVin(vin: String?): Vehicle? = vin?.let { v -> vehicles.firstOrNull { it.vin == v.uppercase() } }

    private fun providerMedia(p: Provider) = listOf(
        mapOf("type" to "light", "value" to "${server.baseUrl}images/${p.id}-light.png"),
        mapOf("type" to "dark", "value" to "${server.baseUrl}images/${p.id}-dark.png"),
    )

    /** A sample report of the provider: the PDF CoreRoutes serves under files/reports. */
    private fun sampleUrl(p: Provider) = "${server.baseUrl}files/reports/sample-${p.id}.pdf"

    class ServiceCategory(val id: String, val parent: String?, val title: String, val description: String, val destination: String, val destinationId: String)

    /** Public services: categories nest; a leaf opens a service's reservation form. */
    val serviceCategories = listOf(
        ServiceCategory("transport", null, "Transport", "Driving licences and vehicles", "category", "transport"),
        ServiceCategory("documents", null, "Documents", "ID cards and passports", "category", "documents"),
        ServiceCategory("licence-exam", "transport", "Driving licence exam", "Book a theory or practical exam", "service-form-data", "svc-licence-exam"),
        ServiceCategory("vehicle-registration", "transport", "Vehicle registration", "Register a car or change its plates", "service-form-data", "svc-vehicle-registration"),
        ServiceCategory("id-card", "documents", "ID card", "Apply for or renew an ID card", "service-form-data", "svc-id-card"),
    )

    val reservations = PublicServiceReservations(server)
    val carTemplates = CarTemplates(server)

    fun install() {
        reservations.install()
        carTemplates.install()
        server.get("public-services/categories") { req ->
            val parent = req.param("category_id")?.takeIf { it.isNotBlank() }
            if (parent != null && serviceCategories.none { it.id == parent }) throw Halt(Envelope.notFound("No such category."))
            Envelope.ok(
                mapOf(
                    "categories" to serviceCategories.filter { it.parent == parent }.map { c ->
                        mapOf("title" to c.title, "description" to c.description, "destination_id" to c.destinationId, "destination" to c.destination, "image" to image("service-${c.id}"))
                    },
                    "banner" to null,
                ),
            )
        }
        server.get("vehicle-data/vin-report/providers") { _ ->
            Envelope.ok(providers.map { p ->
                mapOf(
                    "id" to p.id, "name" to p.name, "example" to sampleUrl(p), "description" to p.description, "price" to p.price.toString(),
                    "properties" to p.properties.mapIndexed { i, title -> mapOf("id" to "${p.id}-$i", "field" to "property_$i", "type" to "text", "title" to title, "is_selected" to true) },
                    "media" to providerMedia(p),
                )
            })
        }
        server.post("vehicle-data/vin-report/check") { req ->
            val vin = req.required("vin_code").uppercase()
            if (vin.length != 17 || !vin.all { it.isLetterOrDigit() } || vin.any { it in "IOQ" }) throw Halt(Envelope.validation("vin_code", "The VIN code must be 17 letters and digits (no I, O or Q)."))
            val vehicle = byVin(vin) ?: throw Halt(Envelope.validation("vin_code", "No records were found for this VIN code."))
            val id = ids.incrementAndGet().toString()
            checks[id] = vin
            val age = LocalDate.now().year - vehicle.year
            Envelope.ok(
                mapOf(
                    "id" to id,
                    "vin_code" to vin,
                    "car_details" to listOf(mapOf("type" to "make", "value" to vehicle.make), mapOf("type" to "model", "value" to vehicle.model), mapOf("type" to "year", "value" to vehicle.year.toString())),
                    "details" to providers.map { p -> mapOf("records" to age * p.recordsPerYear, "provider" to mapOf("id" to p.id, "name" to p.name, "price" to p.price.toString(), "media" to providerMedia(p))) },
                ),
            )
        }
        server.post("vehicle-data/vin-report/checkout") { req ->
            val user = req.requireUser()
            val requestId = req.required("request_id")
            val vin = checks[requestId] ?: throw Halt(Envelope.validation("request_id", "The VIN check has expired; check the VIN again."))
            if (req.param("vin_code")?.uppercase() != vin) throw Halt(Envelope.validation("vin_code", "The VIN code does not match the check."))
            val provider = providers.firstOrNull { it.id == req.param("provider_id") }
                ?: throw Halt(Envelope.validation("provider_id", "The selected provider is invalid."))
            val payment = server.payments.create(
                user.uuid, "${provider.name} report: $vin", listOf(Payments.Item("${provider.name} report", 1, provider.price.toDouble())),
                mapOf("vin" to vin, "provider" to provider.id, "report_url" to "${server.baseUrl}files/reports/$vin-${provider.id}.pdf"),
            )
            Envelope.ok(mapOf("payment_id" to payment.id))
        }
        server.get("vehicle-data/tech-inspect") { req ->
            val plate = req.required("vehicle_number")
            val vehicle = byPlate(plate) ?: throw Halt(Envelope.notFound("No inspection record for the number $plate."))
            val due = nextInspection(vehicle)
            Envelope.ok(
                mapOf(
                    "inspect_date" to due.toString(),
                    "is_date_expired" to due.isBefore(LocalDate.now()),
                    "banner" to mapOf(
                        "id" to "tech-${vehicle.plate}",
                        "title" to "Check the history of your ${vehicle.make}",
                        "link" to mapOf("target" to "deep", "url" to "${HomeRoutes.LINK}?type=vincode&vin=${vehicle.vin}"),
                        "background_color" to "#19253A",
                        "image" to image("tech-banner"),
                    ),
                    "is_notification_active" to (req.user?.let { reminders[it.uuid]?.contains(vehicle.plate) } ?: false),
                ),
            )
        }
        server.post("users/notification/auth") { req ->
            val user = req.requireUser()
            val type = req.json["notification_type"] as? String
            if (type != "tech_inspect") throw Halt(Envelope.validation("notification_type", "The notification type is invalid."))
            val extra = req.json["extra_data"] as? Map<*, *>
            val vehicle = byPlate(extra?.get("vehicle_number") as? String)
                ?: throw Halt(Envelope.validation("vehicle_number", "The vehicle number is invalid."))
            val on = when (Json.scalar(req.json["state"] ?: "")) {
                "1" -> true
                "0" -> false
                else -> throw Halt(Envelope.validation("state", "The state must be 0 or 1."))
            }
            val plates = reminders.getOrPut(user.uuid) { ConcurrentHashMap.newKeySet() }
            if (on) plates += vehicle.plate else plates -= vehicle.plate
            Envelope.ok()
        }
    }

    private fun image(name: String) = mapOf(
        "id" to name,
        "url" to "${server.baseUrl}images/$name.png",
        "size" to mapOf("type" to "square", "width" to 100, "height" to 100),
        "gallery_type" to null,
    )
}
