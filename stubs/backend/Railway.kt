/*
 * Stand-in for the app's backend: railway tickets. It keeps stations, trains that run between
 * them every day with a timetable and two carriage classes, the seats left per train, day and
 * class, passenger templates and availability subscriptions per owner. Search, calendar and
 * dashboard answers are computed from what it stores; initializing an order holds the seats and
 * opens a payment in the shared store; the seats page calls the app's page bridge
 * (Android.dispatch) with the order's events.
 */
package backend

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Railway(private val server: StubServer) {

    class Station(val id: String, val number: Int, val name: String, val filterCode: Int, val popular: Boolean)

    class CarriageClass(val id: Int, val rankId: Int, val title: String, val price: Int, val seats: Int)

    class Train(
        val id: String,
        val identifier: String,
        val from: Int,
        val to: Int,
        val departs: String,
        val arrives: String,
        val classes: List<CarriageClass>,
    )

    class Subscription(val id: String, val owner: String, val date: String, val from: Int, val to: Int, val phone: String?)

    class Template(val id: String, val firstName: String, val lastName: String, val personalNumber: String, val phoneNumber: String)

    val stations = listOf(
        Station("st-1", 56014, "Tbilisi", 1, true),
        Station("st-2", 57151, "Batumi", 2, true),
        Station("st-3", 56801, "Kutaisi", 3, false),
        Station("st-4", 56412, "Gori", 4, false),
    )

    val trains = listOf(
        Train("t-808", "808", 56014, 57151, "08:00", "13:10", listOf(CarriageClass(1, 1, "Second class", 35, 40), CarriageClass(2, 1, "First class", 75, 10))),
        Train("t-812", "812", 56014, 57151, "17:05", "22:15", listOf(CarriageClass(1, 1, "Second class", 35, 40))),
        Train("t-807", "807", 57151, 56014, "07:40", "12:50", listOf(CarriageClass(1, 1, "Second class", 35, 40), CarriageClass(2, 1, "First class", 75, 10))),
        Train("t-870", "870", 56014, 56801, "09:30", "13:00", listOf(CarriageClass(1, 1, "Second class", 20, 30))),
    )

    /** Seats sold by "train/date/class". */
    private val sold = ConcurrentHashMap<String, Int>()
    val subscriptions = ConcurrentHashMap<String, Subscription>()
    val templates = ConcurrentHashMap<String, MutableList<Template>>()
    /** Orders by payment id: what the payment holds, for the seats page and the passenger step. */
    val orders = ConcurrentHashMap<String, Map<String, Any?>>()
    /** The dashboard's passenger limit; null sends none. */
    var maxPassengerAmount: Int? = MAX_PASSENGERS
    private val ids = AtomicLong(500)

    fun seatsLeft(train: Train, date: String, cls: CarriageClass): Int = cls.seats - (sold["${train.id}/$date/${cls.id}"] ?: 0)

    /** Sells [count] seats or answers 422 when fewer are left. */
    fun sell(train: Train, date: String, cls: CarriageClass, count: Int) {
        val key = "${train.id}/$date/${cls.id}"
        synchronized(sold) {
            if (seatsLeft(train, date, cls) < count) throw Halt(Envelope.validation("outbound_place", "Not enough seats left."))
            sold[key] = (sold[key] ?: 0) + count
        }
    }

    private fun station(number: Int?): Station? = stations.firstOrNull { it.number == number }

    private fun stationJson(s: Station) = mapOf("id" to s.id, "number" to s.number, "name" to s.name, "filterCode" to s.filterCode)

    private fun date(raw: String?, field: String): String? = raw?.takeIf { it.isNotBlank() }?.let {
        runCatching { LocalDate.parse(it).toString() }.getOrNull() ?: throw Halt(Envelope.validation(field, "The $field is not a valid date."))
    }

    private fun state(left: Int, total: Int) = when {
        left <= 0 -> "alert"
        left * 5 < total -> "warning"
        else -> "info"
    }

    /** One calendar day of a route: the seats left on all its trains that day. */
    private fun day(owner: String, from: Int, to: Int, date: String, selected: Boolean): Map<String, Any?> {
        val runs = trains.filter { it.from == from && it.to == to }
        val left = runs.sumOf { t -> t.classes.sumOf { seatsLeft(t, date, it) } }
        val total = runs.sumOf { t -> t.classes.sumOf { it.seats } }
        val sub = subscriptions.values.firstOrNull { it.owner == owner && it.from == from && it.to == to && it.date == date }
        return mapOf(
            "id" to "$from-$to-$date", "date" to date, "title" to LocalDate.parse(date).dayOfMonth.toString(),
            "available_tickets" to left, "state" to state(left, total), "notification_enabled" to (left <= 0),
            "is_disabled" to runs.isEmpty(), "is_selected" to selected, "subscription_id" to sub?.id,
            "ticket_title" to if (left > 0) "$left tickets" else "Sold out",
        )
    }

    private fun transit(owner: String, from: Int, to: Int, date: String, passengers: Int): Map<String, Any?> {
        val start = LocalDate.parse(date)
        val days = (0L until 7L).map { day(owner, from, to, start.plusDays(it).toString(), it == 0L) }
        val schedules = trains.filter { it.from == from && it.to == to }.map { t ->
            mapOf(
                "id" to "${t.id}-$date", "train_id" to t.id, "train_identifier" to t.identifier, "info" to "Train ${t.identifier}",
                "estimate_time" to "${t.departs}-${t.arrives}",
                "departure" to mapOf("time" to t.departs, "datetime" to "${date}T${t.departs}:00", "destination" to station(from)!!.name, "station" to station(from)!!.name),
                "arrival" to mapOf("time" to t.arrives, "datetime" to "${date}T${t.arrives}:00", "destination" to station(to)!!.name, "station" to station(to)!!.name),
                "tickets_info" to t.classes.map { c ->
                    val left = seatsLeft(t, date, c)
                    mapOf(
                        "id" to "${t.id}-${c.id}", "title" to c.title, "price" to c.price * passengers, "tickets_amount" to left,
                        "carriage_class_id" to c.id, "carriage_rank_id" to c.rankId,
                        "state" to if (left < passengers) "alert" else state(left, c.seats),
                        "seat_selection_enabled" to true, "seat_selection_enabled_price" to (c.price + 2) * passengers,
                        "seat_selection_disabled_price" to c.price * passengers, "schedule_seat_enabled" to (left >= passengers),
                        "tickets_amount_title" to "$left seats",
                    )
                },
                "train_info_available" to true, "choose_seats_option_info" to "Choose your seats for 2 GEL", "seat_selection_available" to true,
            )
        }
        return mapOf("title" to "${station(from)!!.name} - ${station(to)!!.name}", "days" to days, "schedules" to schedules)
    }

    private fun personsFilter(adults: Int, teens: Int, disability: Boolean) = mapOf(
        "info" to listOf(mapOf("description" to "Children under 5 travel free")), "info_background_color" to "#F2F2F2",
        "disability" to disability, "disability_title" to "Passenger with disability", "disability_description" to "A discounted seat",
        "selected_amount" to adults + teens, "max_passenger_amount" to maxPassengerAmount,
        "options" to listOf(
            mapOf("id" to "adult", "title" to "Adult", "description" to "From 12 years", "type" to "adult", "min" to 1, "max" to MAX_PASSENGERS, "amount" to adults, "discount" to null),
            mapOf("id" to "teenager", "title" to "Teenager", "description" to "5 to 12 years", "type" to "teenager", "min" to 0, "max" to MAX_PASSENGERS, "amount" to teens, "discount" to "50%"),
        ),
    )

    private fun stations(selected: Int?) = mapOf(
        "selected" to station(selected)?.let { stationJson(it) },
        "popular" to stations.filter { it.popular }.map { stationJson(it) },
    )

    private fun searchSection(req: StubRequest, departure: Int?, arrival: Int?, departureDate: String?, arrivalDate: String?): Map<String, Any?> {
        val adults = req.param("adult_amount")?.toIntOrNull() ?: 1
        val teens = req.param("teenager_amount")?.toIntOrNull() ?: 0
        return mapOf(
            "arrival_date" to arrivalDate, "departure_date" to departureDate,
            "arrival" to stations(arrival), "departure" to stations(departure), "info" to null,
            "persons_filter" to personsFilter(adults, teens, req.param("disability") == "1"),
        )
    }

    fun install() {
        server.get("railway/stations-locations") { req ->
            val selected = req.param("selected_station")?.toIntOrNull()
            val all = stations.filter { it.number != selected }
            Envelope.ok(mapOf("all_stations" to all.map { stationJson(it) }, "popular_stations" to all.filter { it.popular }.map { stationJson(it) }))
        }

        server.get("railway/dashboard") { req ->
            val departure = req.param("departure")?.toIntOrNull()
            val arrival = req.param("arrival")?.toIntOrNull()
            Envelope.ok(mapOf(
                "search" to searchSection(req, departure, arrival, date(req.param("departure_date"), "departure_date"), date(req.param("arrival_date"), "arrival_date")),
                "sections" to listOf(mapOf(
                    "section_type" to "direct_link", "id" to "subscriptions", "display_name" to "Ticket availability alerts",
                    "icon" to null, "destination" to "railway_notification_subscription",
                )),
            ))
        }

        server.get("railway/destinations") { req ->
            val type = req.param("direction_type") ?: "departure"
            Envelope.ok(mapOf(
                "id" to "destinations", "display_name" to "Popular routes",
                "destinations" to listOf(
                    mapOf("id" to "departure", "title" to "From Tbilisi", "is_selected" to (type == "departure")),
                    mapOf("id" to "arrival", "title" to "To Tbilisi", "is_selected" to (type == "arrival")),
                ),
                "options" to mapOf("today" to emptyList<Any>(), "tomorrow" to emptyList<Any>()),
            ))
        }

        server.get("railway/search") { req ->
            val departure = req.param("departure")?.toIntOrNull()?.takeIf { station(it) != null }
                ?: throw Halt(Envelope.validation("departure", "The departure station is invalid."))
            val arrival = req.param("arrival")?.toIntOrNull()?.takeIf { station(it) != null && it != departure }
                ?: throw Halt(Envelope.validation("arrival", "The arrival station is invalid."))
            val departureDate = date(req.param("departure_date"), "departure_date") ?: LocalDate.now().toString()
            val arrivalDate = date(req.param("arrival_date"), "arrival_date")
            if (arrivalDate != null && arrivalDate < departureDate) throw Halt(Envelope.validation("arrival_date", "The return date is before the departure."))
            val passengers = (req.param("adult_amount")?.toIntOrNull() ?: 1) + (req.param("teenager_amount")?.toIntOrNull() ?: 0)
            if (passengers !in 1..MAX_PASSENGERS) throw Halt(Envelope.validation("passenger_amount", "From 1 to $MAX_PASSENGERS passengers."))
            val owner = req.owner
            Envelope.ok(mapOf("filter" to mapOf(
                "search" to searchSection(req, departure, arrival, departureDate, arrivalDate),
                "departure" to transit(owner, departure, arrival, departureDate, passengers),
                "arrival" to arrivalDate?.let { transit(owner, arrival, departure, it, passengers) },
            )))
        }

        server.get("railway/calendar") { req ->
            val from = req.param("from_station")?.toIntOrNull()?.takeIf { station(it) != null }
                ?: throw Halt(Envelope.validation("from_station", "The station is invalid."))
            val to = req.param("to_station")?.toIntOrNull()?.takeIf { station(it) != null }
                ?: throw Halt(Envelope.validation("to_station", "The station is invalid."))
            val today = LocalDate.now()
            val owner = req.owner
            Envelope.ok(mapOf(
                "departure" to (0L until 30L).map { day(owner, from, to, today.plusDays(it).toString(), false) },
                "arrival" to (0L until 30L).map { day(owner, to, from, today.plusDays(it).toString(), false) },
            ))
        }

        // The app asks by the schedule's train id (its "train_id"), not the train's number.
        server.get("railway/train-info/{number}") { req ->
            val train = trains.firstOrNull { it.id == req.pathParams["number"] } ?: throw Halt(Envelope.notFound("No such train"))
            val image = { id: String -> mapOf("id" to id, "url" to "${server.baseUrl}static/train-${train.identifier}.png", "size" to mapOf("type" to "square", "width" to 100, "height" to 100), "gallery_type" to null) }
            Envelope.ok(listOf(
                mapOf("type" to "header", "id" to "header", "data" to mapOf("id" to train.id, "image" to image("h"), "description" to "${station(train.from)!!.name} - ${station(train.to)!!.name}", "info" to "${train.departs}-${train.arrives}")),
                mapOf("type" to "benefits", "id" to "benefits", "data" to train.classes.map { mapOf("id" to "c${it.id}", "image" to image("c${it.id}"), "title" to it.title) }),
            ))
        }

        server.get("railway/subscriptions") { req ->
            val owner = req.owner
            Envelope.ok(mapOf(
                "form" to listOf(
                    formItem("date", "Date", req.param("date")),
                    formItem("from_station", "From", req.param("from_station")),
                    formItem("to_station", "To", req.param("to_station")),
                    formItem("phone_number", "Phone number", req.user?.get("phone_number")),
                ),
                "subscriptions" to subscriptions.values.filter { it.owner == owner }.sortedBy { it.date }.map { s ->
                    val left = trains.filter { it.from == s.from && it.to == s.to }.sumOf { t -> t.classes.sumOf { seatsLeft(t, s.date, it) } }
                    mapOf("id" to s.id, "direction" to "${station(s.from)?.name} - ${station(s.to)?.name}", "date" to s.date, "is_available" to (left > 0))
                },
            ))
        }

        server.post("railway/subscribe") { req ->
            // The app sends the day as a date-time at midnight ("yyyy-MM-dd'T'HH:mm:ss").
            val date = date(req.required("date").take(10), "date")!!
            val from = req.required("from_station").toIntOrNull()?.takeIf { station(it) != null }
                ?: throw Halt(Envelope.validation("from_station", "The station is invalid."))
            val to = req.required("to_station").toIntOrNull()?.takeIf { station(it) != null }
                ?: throw Halt(Envelope.validation("to_station", "The station is invalid."))
            val phone = req.param("phone_number")
            if (phone != null && !phone.matches(Regex("\\d{9}"))) throw Halt(Envelope.validation("phone_number", "The phone number must be 9 digits."))
            val owner = req.owner
            val existing = subscriptions.values.firstOrNull { it.owner == owner && it.date == date && it.from == from && it.to == to }
            val sub = existing ?: Subscription("sub-${ids.incrementAndGet()}", owner, date, from, to, phone).also { subscriptions[it.id] = it }
            val left = trains.filter { it.from == from && it.to == to }.sumOf { t -> t.classes.sumOf { seatsLeft(t, date, it) } }
            Envelope.ok(mapOf("id" to sub.id, "is_available" to (left > 0), "header" to "Subscribed", "content" to "We will let you know when tickets for $date are available."))
        }

        server.post("railway/unsubscribe") { req ->
            val id = req.required("subscription_id")
            val sub = subscriptions[id]?.takeIf { it.owner == req.owner }
                ?: throw Halt(Envelope.validation("subscription_id", "The selected subscription id is invalid."))
            subscriptions.remove(id)
            Envelope.ok(mapOf("message" to "Subscription cancelled", "calendar_date" to sub.date))
        }

        server.post("railway/order/initialize") { req ->
            val outbound = req.json["outbound_place"] as? Map<*, *> ?: throw Halt(Envelope.validation("outbound_place", "The outbound place is required."))
            val returnPlace = req.json["return_place"] as? Map<*, *>
            val owner = req.owner
            val places = listOfNotNull(outbound, returnPlace).map { place(it) }
            val count = places.first().second
            places.forEach { (p, n) -> if (seatsLeft(p.first, p.second, p.third) < n) throw Halt(Envelope.validation("outbound_place", "Not enough seats left.")) }
            places.forEach { (p, n) -> sell(p.first, p.second, p.third, n) }
            val payment = server.payments.create(
                owner, "Railway tickets",
                places.map { (p, n) -> Payments.Item("Train ${p.first.identifier} ${p.second}, ${p.third.title}", n, p.third.price.toDouble()) },
                mapOf("railway" to true, "passengers" to count),
            )
            val chooseSeat = (Json.scalar(req.json["choose_seat"] ?: 0) ?: "0") == "1"
            val now = System.currentTimeMillis() / 1000
            orders[payment.id] = mapOf("passengers" to count, "teens" to (outbound["teenager_amount"] as? Number)?.toInt(), "return" to (returnPlace != null), "start" to now)
            Envelope.ok(mapOf(
                "type" to if (chooseSeat) "webview" else "direct",
                "data" to mapOf(
                    "payment_id" to payment.id, "order_key" to UUID.randomUUID().toString(),
                    "webview_url" to if (chooseSeat) "${server.baseUrl}railway/seats/${payment.id}" else null,
                    "departure_information" to placeInfo(places.first().first.first, "departure"),
                    "arrival_information" to places.getOrNull(1)?.let { placeInfo(it.first.first, "arrival") },
                    "EventTimestamp" to mapOf("Start" to now, "Duration" to 900, "SecondsLeft" to 900.0),
                ),
            ))
        }

        server.get("railway/seats/{payment_id}") { req ->
            val payment = server.payments.require(req.pathParams["payment_id"])
            Envelope.html(seatsPage(payment.id, orders[payment.id]?.get("return") == true, orders[payment.id]?.get("start") as? Long ?: 0L))
        }

        server.get("railway/passenger/fill-data") { req ->
            val payment = server.payments.require(req.param("payment_id"))
            val order = orders[payment.id]
            Envelope.ok(mapOf(
                "templates" to templates[req.owner].orEmpty().map { templateJson(it) },
                "passengers_amount" to (order?.get("passengers") as? Int ?: 1),
                "teen_amount" to (order?.get("teens") as? Int ?: 0),
            ))
        }

        server.post("railway/passenger") { req ->
            val payment = server.payments.require(req.param("payment_id"))
            val passengers = req.json["passengers"] as? List<*> ?: emptyList<Any>()
            val expected = orders[payment.id]?.get("passengers") as? Int ?: passengers.size
            val errors = ArrayList<Map<String, Any?>>()
            if (passengers.size != expected) errors += Envelope.fieldError("validation", "passengers", "Enter $expected passengers.")
            passengers.forEachIndexed { i, p ->
                val m = p as? Map<*, *> ?: emptyMap<String, Any?>()
                for (field in listOf("first_name", "last_name")) {
                    if ((m[field] as? String).isNullOrBlank()) errors += Envelope.fieldError("validation", "passengers.$i.$field", "The field is required.")
                }
                if (!((m["personal_number"] as? String) ?: "").matches(Regex("\\d{11}"))) {
                    errors += Envelope.fieldError("validation", "passengers.$i.personal_number", "The personal number must be 11 digits.")
                }
                val phone = (m["phone_number"] as? String).orEmpty()
                if (phone.isNotEmpty() && !phone.matches(Regex("\\d{9}"))) {
                    errors += Envelope.fieldError("validation", "passengers.$i.phone_number", "The phone number must be 9 digits.")
                }
            }
            if (errors.isNotEmpty()) throw Halt(Envelope.errors(422, *errors.toTypedArray()))
            val owner = req.owner
            passengers.map { it as Map<*, *> }.filter { it["save_as_template"] == true }.forEach { m ->
                val list = templates.getOrPut(owner) { java.util.Collections.synchronizedList(ArrayList()) }
                if (list.none { it.personalNumber == m["personal_number"] }) {
                    list += Template("tpl-${ids.incrementAndGet()}", m["first_name"] as String, m["last_name"] as String, m["personal_number"] as String, (m["phone_number"] as? String).orEmpty())
                }
            }
            payment.data["passengers"] = passengers
            Envelope.ok()
        }

        server.delete("railway/passenger/template/{template_id}") { req ->
            val removed = templates[req.owner]?.removeIf { it.id == req.pathParams["template_id"] } ?: false
            if (!removed) throw Halt(Envelope.notFound("No such template"))
            Envelope.ok()
        }
    }

    private fun formItem(key: String, label: String, value: String?) =
        mapOf("id" to key, "label" to label, "placeholder" to label, "value" to value, "icon" to "", "data_key" to key)

    private fun templateJson(t: Template) = mapOf(
        "id" to t.id, "first_name" to t.firstName, "last_name" to t.lastName, "personal_number" to t.personalNumber, "phone_number" to t.phoneNumber,
    )

    private fun placeInfo(train: Train, type: String) = mapOf(
        "description" to "${station(train.from)!!.name} - ${station(train.to)!!.name}, ${train.departs}", "title" to "Train ${train.identifier}", "type" to type,
    )

    /** A place of the order: (train, date, class) and the passengers on it; 422 when it names nothing known. */
    private fun place(m: Map<*, *>): Pair<Triple<Train, String, CarriageClass>, Int> {
        val train = trains.firstOrNull { it.id == m["train_id"] } ?: throw Halt(Envelope.validation("outbound_place", "The train is invalid."))
        val cls = train.classes.firstOrNull { it.id == (m["carriage_class_id"] as? Number)?.toInt() }
            ?: throw Halt(Envelope.validation("outbound_place", "The carriage class is invalid."))
        val day = date((m["departure_date"] as? String)?.take(10), "departure_date") ?: throw Halt(Envelope.validation("departure_date", "The date is required."))
        val count = ((m["adult_amount"] as? Number)?.toInt() ?: 0) + ((m["teenager_amount"] as? Number)?.toInt() ?: 0)
        if (count !in 1..MAX_PASSENGERS) throw Halt(Envelope.validation("outbound_place", "From 1 to $MAX_PASSENGERS passengers."))
        return Triple(train, day, cls) to count
    }

    /** The seats page: picking seats ends the order's seat step through the app's page bridge, with the order's 15-minute timer. */
    private fun seatsPage(paymentId: String, hasReturn: Boolean, start: Long): String = """
        <html><body>
        <h3>Choose your seats</h3>
        <button id="done" onclick="send()">Confirm seats</button>
        <script>
          var step = ${if (hasReturn) 0 else 1};
          function send() {
            var type = step === 0 ? 'railwayIsReturn' : 'finishRailway';
            step++;
            Android.dispatch(JSON.stringify({EventType: type, EventStatus: 'success', Timer: {Start: $start, Duration: 900, SecondsLeft: 900}, EventData: '$paymentId'}));
          }
        </script>
        </body></html>
    """.trimIndent()

    companion object {
        const val MAX_PASSENGERS = 6
    }
}
