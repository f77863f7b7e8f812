/*
 * Stand-in for the app's backend: currency rates and fuel prices.
 * Currency (currency-analytics/...): banks with their buy/sell rates against the lari, the
 * national bank's official rates with their change, favourite currencies and rate alerts per
 * caller; the dashboard and a currency's bank list are computed from the stored rates (banks
 * ordered by the best buy rate), and a company's converter rates are the cross rates of its
 * buy and sell prices.
 * Fuel (petrol-analytics/...): companies' fuel prices (with self-service prices), each price's
 * history for the statistics chart, price alerts per fuel type and the caller's fill-up history
 * with its totals over the last 7 / 30 / 90 days and all time, and the prices' promotional banner.
 * Tests change the data through `server.ratesAndFuel`.
 */
package backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class RatesAndFuel(private val server: StubServer) {

    class Currency(val id: String, val key: String, val title: String)

    /** A bank's buy and sell price of one currency in lari. */
    class Rate(val buy: Double, val sell: Double)

    class Bank(val id: String, val title: String, val rates: MutableMap<String, Rate>)

    /** The national bank's rate of a currency today and yesterday. */
    class OfficialRate(val today: Double, val yesterday: Double)

    class FuelPrice(
        val id: String,
        val companyId: String,
        val companyTitle: String,
        val fuelKey: String,
        val fuelTitle: String,
        val history: MutableList<Pair<String, Double>>,
        val selfService: Double? = null,
    ) {
        val value: Double get() = history.last().second
    }

    class FillUp(val id: String, val priceId: String, val liters: Double, val discount: Double, val total: Double, val createdAt: LocalDateTime)

    val currencies = CopyOnWriteArrayList(
        listOf(Currency("1", "USD", "US Dollar"), Currency("2", "EUR", "Euro"), Currency("3", "GBP", "Pound Sterling")),
    )
    val banks = CopyOnWriteArrayList(
        listOf(
            Bank("tbc", "TBC Bank", mutableMapOf("1" to Rate(2.68, 2.73), "2" to Rate(2.90, 2.99), "3" to Rate(3.35, 3.49))),
            Bank("bog", "Bank of Georgia", mutableMapOf("1" to Rate(2.69, 2.74), "2" to Rate(2.89, 2.98), "3" to Rate(3.36, 3.50))),
            Bank("liberty", "Liberty Bank", mutableMapOf("1" to Rate(2.66, 2.75), "2" to Rate(2.91, 3.01))),
        ),
    )
    val official = ConcurrentHashMap(mapOf("1" to OfficialRate(2.7012, 2.6950), "2" to OfficialRate(2.9311, 2.9400), "3" to OfficialRate(3.4102, 3.4102)))
    val favourites = ConcurrentHashMap<String, MutableSet<String>>()
    val currencyAlerts = ConcurrentHashMap<String, MutableSet<String>>()

    val fuels = CopyOnWriteArrayList(
        listOf(
            fuel("r1", "gulf", "Gulf", "regular", "Regular", 2.89, 2.92, 2.95, selfService = 2.85),
            fuel("r2", "wissol", "Wissol", "regular", "Regular", 2.93, 2.94, 2.91),
            fuel("p1", "gulf", "Gulf", "premium", "Premium", 3.09, 3.15, 3.19, selfService = 3.05),
            fuel("p2", "wissol", "Wissol", "premium", "Premium", 3.11, 3.12, 3.14),
            fuel("p3", "gulf", "Gulf", "diesel", "Diesel", 3.29, 3.25, 3.22, selfService = 3.17),
            fuel("p4", "wissol", "Wissol", "diesel", "Diesel", 3.30, 3.31, 3.24),
        ),
    )
    val fuelAlerts = ConcurrentHashMap<String, MutableSet<String>>()

    /** A promotional banner over the fuel prices: its id, title and the page a tap opens outside the app. */
    class FuelBanner(val id: String, val title: String, val url: String)

    /** The banner the prices carry; none unless a test sets one. */
    @Volatile var fuelBanner: FuelBanner? = null
    val fillUps = ConcurrentHashMap<String, MutableList<FillUp>>()
    private val fillUpIds = AtomicInteger()

    private fun fuel(id: String, company: String, companyTitle: String, key: String, title: String, vararg prices: Double, selfService: Double? = null): FuelPrice {
        val start = LocalDate.now().minusDays(prices.size.toLong() - 1)
        val history = prices.mapIndexed { i, p -> start.plusDays(i.toLong()).toString() to p }.toMutableList()
        return FuelPrice(id, company, companyTitle, key, title, history, selfService)
    }

    fun install() {
        // --- currency rates ---
        server.get("currency-analytics/companies") { _ ->
            Envelope.ok(banks.map { mapOf("id" to it.id, "title" to it.title, "image" to image(it.id)) })
        }
        server.get("currency-analytics/companies/{company_id}/currencies") { req ->
            val bank = bank(req.pathParams.getValue("company_id"))
            val codes = listOf(LARI) + currencies.filter { it.id in bank.rates }
            Envelope.ok(codes.map { from ->
                mapOf(
                    "id" to from.id, "title" to from.title, "key" to from.key, "image" to image(from.key),
                    "exchange_rates" to codes.filter { it.id != from.id }.map { to ->
                        mapOf("id" to to.id, "currency" to round(crossRate(bank, from.id, to.id)))
                    },
                )
            })
        }
        server.get("currency-analytics/currencies") { req ->
            val mine = favourites[req.owner].orEmpty()
            Envelope.ok(currencies.map {
                mapOf("id" to it.id, "is_favorite" to (it.id in mine), "title" to it.title, "image" to image(it.key))
            })
        }
        server.get("currency-analytics/currencies/{currency_id}/companies") { req ->
            val currency = currency(req.pathParams.getValue("currency_id"))
            Envelope.ok(mapOf("updated_at" to updatedAt(), "items" to ranked(currency.id).map { company(it) }))
        }
        server.get("currency-analytics/dashboard") { req ->
            val mine = favourites[req.owner].orEmpty()
            val selected = currencies.firstOrNull { it.id in mine } ?: currencies.first()
            val alerts = currencyAlerts[req.owner].orEmpty()
            Envelope.ok(
                listOf(
                    mapOf("items_type" to "dashboard_currencies", "items" to currencies.map {
                        mapOf("id" to it.id, "key" to it.key, "is_selected" to (it.id == selected.id), "title" to it.title)
                    }),
                    mapOf("items_type" to "national_bank", "items" to listOf(
                        mapOf(
                            "id" to NATIONAL_BANK, "title" to "National Bank of Georgia", "image" to image(NATIONAL_BANK),
                            "exchange_rates" to currencies.mapNotNull { c ->
                                official[c.id]?.let { rate ->
                                    mapOf(
                                        "is_notification_active" to (alertType(c) in alerts),
                                        "change" to change(rate), "currency_id" to c.id, "buy" to "%.4f".format(java.util.Locale.US, rate.today),
                                    )
                                }
                            },
                        ),
                    )),
                    mapOf("items_type" to "dashboard_companies", "items" to ranked(selected.id).map { company(it) }),
                    mapOf("items_type" to "updated_at", "items" to listOf(mapOf("id" to "updated_at", "title" to updatedAt()))),
                ),
            )
        }
        server.post("currency-analytics/favorites") { req ->
            val currency = currency(req.required("currency_id"))
            val on = req.required("state").toBooleanStrictOrNull()
                ?: throw Halt(Envelope.validation("state", "The state field must be true or false."))
            val mine = favourites.getOrPut(req.owner) { ConcurrentHashMap.newKeySet() }
            if (on) mine += currency.id else mine -= currency.id
            Envelope.ok(mapOf("result" to true))
        }
        server.post("currency-analytics/notifications") { req ->
            val type = req.required("notification_type")
            if (currencies.none { alertType(it) == type }) throw Halt(Envelope.validation("notification_type", "Unknown rate alert."))
            val state = req.required("state").toIntOrNull()?.takeIf { it == 0 || it == 1 }
                ?: throw Halt(Envelope.validation("state", "The state field must be 0 or 1."))
            val mine = currencyAlerts.getOrPut(req.owner) { ConcurrentHashMap.newKeySet() }
            if (state == 1) mine += type else mine -= type
            Envelope.ok(mapOf("notification_type" to type, "state" to state))
        }

        // --- fuel prices ---
        server.get("petrol-analytics") { req ->
            val alerts = fuelAlerts[req.owner].orEmpty()
            val lowest = fuels.groupBy { it.fuelKey }.mapValues { (_, list) -> list.minOf { it.value } }
            Envelope.ok(mapOf(
                "last_update_date" to updatedAt(),
                "banner" to fuelBanner?.let {
                    mapOf(
                        "id" to it.id, "title" to it.title, "link" to mapOf("target" to "blank", "url" to it.url),
                        "background_color" to "#FFFFFF",
                        "image" to mapOf(
                            "id" to it.id, "url" to "${server.baseUrl}images/${it.id}.png", "gallery_type" to null,
                            "size" to mapOf("type" to "landscape", "width" to 300, "height" to 100),
                        ),
                    )
                },
                "trends" to fuels.groupBy { it.fuelKey }.map { (key, list) ->
                    mapOf(
                        "title" to list.first().fuelTitle, "key" to key, "notification_state" to (key in alerts),
                        "items" to list.sortedBy { it.value }.map { f ->
                            mapOf(
                                "id" to f.id, "provider" to mapOf("id" to f.companyId, "key" to f.companyId),
                                "fuel_type" to mapOf("id" to f.fuelKey, "key" to f.fuelKey, "name" to f.fuelTitle),
                                "icon" to "${server.baseUrl}static/${f.companyId}.png", "name" to f.companyTitle,
                                "value" to f.value, "is_lowest_price" to (f.value == lowest[key]),
                                "self_service" to f.selfService?.let { mapOf("id" to "${f.id}-self", "value" to it, "badge" to null) },
                                "badge" to null,
                            )
                        },
                    )
                },
            ))
        }
        server.get("petrol-analytics/chart/{id}") { req ->
            val f = fuelPrice(req.pathParams.getValue("id"))
            val values = f.history.map { it.second }
            val min = values.min()
            val max = values.max()
            Envelope.ok(mapOf(
                "items" to f.history.map { (date, value) -> mapOf("created_at" to date, "value" to value) },
                "min_max" to mapOf("min" to min, "max" to max),
                "step_size" to round(((max - min) / 4).coerceAtLeast(0.01)),
            ))
        }
        server.post("petrol-analytics/notifications") { req ->
            val type = req.required("notification_type")
            if (fuels.none { it.fuelKey == type }) throw Halt(Envelope.validation("notification_type", "Unknown fuel type."))
            val state = req.required("state").toIntOrNull()?.takeIf { it == 0 || it == 1 }
                ?: throw Halt(Envelope.validation("state", "The state field must be 0 or 1."))
            val mine = fuelAlerts.getOrPut(req.owner) { ConcurrentHashMap.newKeySet() }
            if (state == 1) mine += type else mine -= type
            Envelope.ok(mapOf("notification_type" to type, "state" to state))
        }
        server.get("petrol-analytics/history") { req -> Envelope.ok(history(req.owner)) }
        server.post("petrol-analytics/history") { req ->
            val entry = fillUp(req, req.param("id") ?: "h${fillUpIds.incrementAndGet()}", null)
            fillUps.getOrPut(req.owner) { CopyOnWriteArrayList() } += entry
            Envelope.ok(history(req.owner))
        }
        server.post("petrol-analytics/history/edit") { req ->
            val list = fillUps[req.owner].orEmpty()
            val old = list.firstOrNull { it.id == req.required("id") } ?: throw Halt(Envelope.notFound("No such history entry"))
            val entry = fillUp(req, old.id, old.createdAt)
            fillUps.getValue(req.owner).replaceAll { if (it.id == old.id) entry else it }
            Envelope.ok(history(req.owner))
        }
        server.post("petrol-analytics/history/delete") { req ->
            val id = req.required("id")
            if (fillUps[req.owner]?.removeIf { it.id == id } != true) throw Halt(Envelope.notFound("No such history entry"))
            Envelope.ok(history(req.owner))
        }
    }

    private fun bank(id: String) = banks.firstOrNull { it.id == id } ?: throw Halt(Envelope.notFound("No such company"))

    private fun currency(id: String) = currencies.firstOrNull { it.id == id || it.key.equals(id, true) }
        ?: throw Halt(Envelope.notFound("No such currency"))

    private fun fuelPrice(id: String) = fuels.firstOrNull { it.id == id } ?: throw Halt(Envelope.notFound("No such fuel price"))

    /** How much of [to] one unit of [from] buys at [bank]: the bank buys [from] and sells [to]. */
    private fun crossRate(bank: Bank, from: String, to: String): Double {
        val buy = if (from == LARI.id) 1.0 else bank.rates.getValue(from).buy
        val sell = if (to == LARI.id) 1.0 else bank.rates.getValue(to).sell
        return buy / sell
    }

    /** The banks that trade [currencyId], best (highest) buy rate first. */
    private fun ranked(currencyId: String) = banks.filter { currencyId in it.rates }.sortedByDescending { it.rates.getValue(currencyId).buy }

    private fun company(bank: Bank) = mapOf(
        "id" to bank.id, "title" to bank.title, "image" to image(bank.id),
        "exchange_rates" to bank.rates.map { (id, r) -> mapOf("currency_id" to id, "buy" to "%.2f".format(java.util.Locale.US, r.buy), "sell" to "%.2f".format(java.util.Locale.US, r.sell)) },
    )

    private fun change(rate: OfficialRate): Map<String, Any?> {
        val diff = rate.today - rate.yesterday
        val affect = when {
            diff > 0.00005 -> "positive"
            diff < -0.00005 -> "negative"
            else -> "neutral"
        }
        return mapOf("title" to "%+.4f".format(java.util.Locale.US, diff), "affect" to affect)
    }

    private fun alertType(c: Currency) = "national_bank_rate_${c.key.lowercase()}"

    private fun fillUp(req: StubRequest, id: String, createdAt: LocalDateTime?): FillUp {
        val priceId = req.required("history_price_id")
        fuelPrice(priceId)
        val liters = number(req, "liters")
        val discount = number(req, "manual_sale")
        val total = number(req, "total_price")
        if (liters <= 0) throw Halt(Envelope.validation("liters", "The liters must be greater than 0."))
        return FillUp(id, priceId, liters, discount, total, createdAt ?: LocalDateTime.now())
    }

    private fun number(req: StubRequest, name: String) = req.required(name).toDoubleOrNull()
        ?: throw Halt(Envelope.validation(name, "The $name must be a number."))

    private fun history(owner: String): Map<String, Any?> {
        val list = fillUps[owner].orEmpty().sortedByDescending { it.createdAt }
        val now = LocalDateTime.now()
        fun since(days: Long?) = list.filter { days == null || it.createdAt.isAfter(now.minusDays(days)) }
            .let { mapOf("litreage" to round(it.sumOf { e -> e.liters }), "amount" to round(it.sumOf { e -> e.total })) }
        return mapOf(
            "last_7_days" to since(7), "last_30_days" to since(30), "last_3_months" to since(90), "all" to since(null),
            "history" to list.map { e ->
                val f = fuelPrice(e.priceId)
                mapOf(
                    "id" to e.id, "price_history" to mapOf("id" to f.id, "name" to f.fuelTitle, "value" to f.value),
                    "name" to f.companyTitle, "liters" to e.liters, "manual_sale" to e.discount, "total_price" to e.total,
                    "icon" to "${server.baseUrl}static/${f.companyId}.png", "created_at" to e.createdAt.format(DATE_TIME),
                )
            },
        )
    }

    private fun image(name: String) = mapOf(
        "id" to name, "url" to "${server.baseUrl}static/$name.png",
        "size" to mapOf("type" to "square", "width" to 100, "height" to 100), "gallery_type" to null,
    )

    private fun updatedAt() = LocalDateTime.now().withNano(0).format(DATE_TIME)

    private fun round(v: Double) = Math.round(v * 10000) / 10000.0

    companion object {
        val LARI = Currency("0", "GEL", "Georgian Lari")
        const val NATIONAL_BANK = "nbg"
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
