/*
 * Stand-in for the app's backend: public-service reservations. A service has a form (sections of
 * fields keyed by the app's data keys); the form is rebuilt from the values the app sends, so a
 * saved car fills the car's fields, a manufacturer narrows the models and a transit car needs no
 * plate. Sending the form checks it and opens the service's fee in the shared payment store; the
 * payment then books one time slot of the next working days (booking again moves it).
 */
package backend

import java.time.DayOfWeek
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

class PublicServiceReservations(private val server: StubServer) {

    class Service(val id: String, val title: String, val fee: Double, val needsVehicle: Boolean)

    val services = listOf(
        Service("svc-licence-exam", "Driving licence exam", 30.0, needsVehicle = false),
        Service("svc-vehicle-registration", "Vehicle registration", 25.0, needsVehicle = true),
        Service("svc-id-card", "ID card", 15.0, needsVehicle = false),
    )

    class Model(val id: String, val title: String)
    class Manufacturer(val id: String, val number: Int, val title: String, val models: List<Model>)

    val manufacturers = listOf(
        Manufacturer("toyota", 1, "Toyota", listOf(Model("corolla", "Corolla"), Model("prius", "Prius"))),
        Manufacturer("volkswagen", 2, "Volkswagen", listOf(Model("golf", "Golf"), Model("passat", "Passat"))),
    )

    /** The users' saved cars (payment templates of vehicles): owner -> cars. */
    class SavedCar(val id: String, val title: String, val manufacturer: String, val model: String, val plate: String, val passport: String)

    val savedCars = ConcurrentHashMap<String, List<SavedCar>>()

    fun savedCarsOf(owner: String): List<SavedCar> = savedCars[owner] ?: listOf(SavedCar("car-1", "My Golf", "volkswagen", "golf", "AA123BB", "TP0012345"))

    /** Booked slots: "date time" -> payment id. */
    val bookings = ConcurrentHashMap<String, String>()

    val hours = listOf("10:00", "11:00", "12:00", "14:00", "15:00", "16:00")

    /** The next five working days after today. */
    fun workingDays(): List<LocalDate> = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }
        .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
        .take(5).toList()

    private fun service(id: String?): Service =
        services.firstOrNull { it.id == id } ?: throw Halt(Envelope.notFound("No such service."))

    /** The form's values: what the app sent, with a saved car or a new manufacturer applied. */
    private fun values(req: StubRequest, owner: String): MutableMap<String, String> {
        val v = req.query.mapValues { it.value.last() }.filterKeys { it != "service_id" && it != "trigger" }.toMutableMap()
        when (req.param("trigger")) {
            "saved_car_template" -> savedCarsOf(owner).firstOrNull { it.id == v["saved_car_template_id"] }?.let { car ->
                val make = manufacturers.first { it.id == car.manufacturer }
                v["manufacturer_id"] = make.id; v["manufacturer_value"] = make.title
                v["model_id"] = car.model; v["model_value"] = make.models.first { it.id == car.model }.title
                v["vehicle_number"] = car.plate
            }
            "manufacturer" -> { v.remove("model_id"); v.remove("model_value") }
        }
        return v
    }

    private fun field(type: String, key: String, label: String, value: Any?, extra: Map<String, Any?> = emptyMap(), disabled: Boolean = false) =
        mapOf("type" to type, "subtype" to null, "data_key" to key, "label" to label, "disabled" to disabled, "value" to value) + extra

    private fun form(service: Service, v: Map<String, String>): List<Map<String, Any?>> {
        val applicant = mapOf(
            "id" to "applicant", "title" to "Applicant",
            "values" to listOf(
                field("input", "first_name", "First name", v["first_name"]),
                field("input", "last_name", "Last name", v["last_name"]),
                field("input", "personal_number", "Personal number", v["personal_number"]),
                field("input", "phone_number", "Phone number", v["phone_number"]),
            ),
        )
        val info = mapOf(
            "id" to "fee", "title" to null,
            "values" to listOf(field("info", "info_block", "Fee", "Service fee: ${service.fee.toInt()} GEL")),
        )
        if (!service.needsVehicle) return listOf(applicant, info)
        val transit = v["transit_car"] == "1"
        val vehicle = mapOf(
            "id" to "vehicle", "title" to "Vehicle",
            "values" to listOf(
                field("select", "saved_car_template", "Saved car", v["saved_car_template_value"],
                    mapOf("subtype" to "user-template-cars", "value_id" to v["saved_car_template_id"], "request_on_change" to true)),
                field("select", "manufacturer", "Manufacturer", v["manufacturer_value"],
                    mapOf("subtype" to "manufacturer-picker", "value_id" to v["manufacturer_id"], "request_on_change" to true)),
                field("select", "model", "Model", v["model_value"],
                    mapOf("subtype" to "models-picker", "value_id" to v["model_id"], "request_on_change" to false), disabled = v["manufacturer_id"].isNullOrEmpty()),
                field("toggle", "transit_car", "Transit car", transit, mapOf("request_on_change" to true)),
                field("input", "vehicle_number", "Vehicle number", if (transit) null else v["vehicle_number"], disabled = transit),
            ),
        )
        return listOf(applicant, vehicle, info)
    }

    /** The form's rules; each failure names the field by its data key. */
    private fun check(service: Service, v: Map<String, String>): List<Map<String, Any?>> {
        val errors = mutableListOf<Pair<String, String>>()
        if (v["first_name"].isNullOrBlank()) errors += "first_name" to "The first name is required."
        if (v["last_name"].isNullOrBlank()) errors += "last_name" to "The last name is required."
        if (v["personal_number"]?.matches(Regex("\\d{11}")) != true) errors += "personal_number" to "The personal number must have 11 digits."
        if (v["phone_number"]?.matches(Regex("5\\d{8}")) != true) errors += "phone_number" to "The phone number must have 9 digits and start with 5."
        if (service.needsVehicle) {
            if (manufacturers.none { it.id == v["manufacturer_id"] }) errors += "manufacturer" to "Choose the manufacturer."
            else if (manufacturers.first { it.id == v["manufacturer_id"] }.models.none { it.id == v["model_id"] }) errors += "model" to "Choose the model."
            if (v["transit_car"] != "1" && v["vehicle_number"]?.let { server.cars.normalizePlate(it) }?.matches(Regex("[A-Z]{2}\\d{3}[A-Z]{2}")) != true)
                errors += "vehicle_number" to "The vehicle number is invalid."
        }
        return errors.map { (f, m) -> mapOf("type" to "validation", "field" to f, "messages" to listOf(m)) }
    }

    fun install() {
        server.get("payments/templates/vehicles") { req ->
            Envelope.ok(savedCarsOf(req.requireUser().uuid).map {
                mapOf("id" to it.id, "passport_number" to it.passport, "title" to it.title, "type" to "vehicle", "vehicle_number" to it.plate, "imageModel" to null)
            })
        }
        server.get("vehicle-data/manufacturers") { _ ->
            Envelope.ok(listOf(mapOf("type" to "with-text-section", "values" to manufacturers.map { mapOf("id" to it.id, "manufacturer_id" to it.number, "title" to it.title, "images" to null) })))
        }
        server.get("vehicle-data/models") { req ->
            val make = manufacturers.firstOrNull { it.id == req.param("manufacturer_id") }
                ?: throw Halt(Envelope.validation("manufacturer_id", "The selected manufacturer is invalid."))
            Envelope.ok(make.models.map { mapOf("id" to it.id, "title" to it.title, "is_selected" to (it.id == req.param("model_id"))) })
        }
        server.get("public-services/services/form-data") { req ->
            val user = req.requireUser()
            val service = service(req.param("service_id"))
            Envelope.ok(form(service, values(req, user.uuid)))
        }
        server.post("public-services/services/initialize-payment") { req ->
            val user = req.requireUser()
            val service = service(req.param("service_id"))
            val v = values(req, user.uuid)
            val errors = check(service, v)
            if (errors.isNotEmpty()) throw Halt(Envelope.errors(422, *errors.toTypedArray()))
            val payment = server.payments.create(
                user.uuid, service.title, listOf(Payments.Item("${service.title} fee", 1, service.fee)),
                mapOf("service_id" to service.id, "form" to v),
            )
            Envelope.ok(mapOf("payment_id" to payment.id))
        }
        server.get("public-services/services/reservations") { req ->
            val payment = server.payments.require(req.param("payment_id"))
            val booked = bookings.entries.firstOrNull { it.value == payment.id }?.key
            Envelope.ok(
                mapOf(
                    "reservation_date" to booked,
                    "slots" to workingDays().map { day ->
                        mapOf(
                            "id" to day.toString(),
                            "date" to mapOf(
                                "full_date" to day.toString(), "num" to day.dayOfMonth.toString(), "num_color" to "#1F1F1F",
                                "month" to day.month.name.lowercase().replaceFirstChar { it.uppercase() }.take(3),
                                "day" to day.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }.take(3),
                            ),
                            "time_slots" to hours.map { h ->
                                val holder = bookings["$day $h"]
                                mapOf("time" to h, "available" to (holder == null || holder == payment.id))
                            },
                        )
                    },
                ),
            )
        }
        server.post("public-services/services/reserve") { req ->
            val payment = server.payments.require(Json.scalar(req.json["payment_id"] ?: ""))
            val date = Json.scalar(req.json["full_date"] ?: "").orEmpty()
            val time = Json.scalar(req.json["time_slot"] ?: "").orEmpty()
            if (workingDays().none { it.toString() == date } || time !in hours) throw Halt(Envelope.validation("time_slot", "Choose one of the offered times."))
            val key = "$date $time"
            synchronized(bookings) {
                val holder = bookings[key]
                if (holder != null && holder != payment.id) throw Halt(Envelope.validation("time_slot", "This time has just been taken."))
                bookings.entries.removeIf { it.value == payment.id }
                bookings[key] = payment.id
            }
            payment.data["reservation"] = key
            Envelope.ok(mapOf("payment_id" to payment.id))
        }
    }
}
