/*
 * Stand-in for the app's backend: bill payments and mobile top-up (the Payments tab). It keeps a
 * catalogue of categories, billers (companies) and their services, subscriber accounts with the
 * debt each one owes, and walks a service's two steps (subscriber code, then the amount). The
 * commission is computed here; a payment goes to the shared payment store and is settled on the
 * plain bank page like every other payment.
 */
package backend

import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BillPayments(private val server: StubServer) {

    class Service(val id: String, val title: String, val codeLabel: String, val codeLength: IntRange)

    class Company(val id: String, val title: String, val categoryId: String, val services: List<Service>)

    class Category(val id: String, val title: String)

    /** A started payment of one service: the subscriber code once the first step is done. */
    class Request(val id: String, val service: Service, val company: Company) {
        @Volatile var code: String? = null
    }

    val categories = listOf(
        Category("utilities", "Utilities"),
        Category("mobile", "Mobile operators"),
    )

    val companies = listOf(
        Company("energo", "Energo", "utilities", listOf(Service("energo-power", "Electricity", "Subscriber code", 6..10))),
        Company("aqua", "Aqua Water", "utilities", listOf(Service("aqua-water", "Water", "Subscriber code", 6..10))),
        Company("citynet", "City Net", "utilities", listOf(Service("citynet-internet", "Internet", "Subscriber code", 6..10),
            Service("citynet-tv", "Television", "Subscriber code", 6..10))),
        Company("mobi", "Mobi Mobile", "mobile", listOf(Service("mobi-topup", "Mobile top-up", "Phone number", 9..9))),
    )

    /** Debt by service id and subscriber code; a code not listed owes nothing. */
    val debts = ConcurrentHashMap<String, Double>().apply {
        put("energo-power/123456", 42.50)
        put("aqua-water/654321", 12.00)
        put("citynet-tv/777777", 18.30)
    }

    private val requests = ConcurrentHashMap<String, Request>()

    /** A saved bill payment: the service and subscriber code of a finished first step, under the user's title. */
    class Template(val id: String, val owner: String, @Volatile var title: String, @Volatile var groupId: String?,
                   val company: Company, val service: Service, val code: String)

    val templates = ConcurrentHashMap<String, Template>()
    private val templateIds = java.util.concurrent.atomic.AtomicLong(0)

    fun templateJson(t: Template): Map<String, Any?> {
        val owed = debt(t.service, t.code)
        return mapOf(
            "id" to t.id, "type" to "template", "title" to t.title, "abonentCode" to t.code,
            "group" to t.groupId?.let { server.paymentFlow.groups[it] }?.let { mapOf("id" to it.id, "title" to it.title) },
            "additional_data" to null,
            "debt" to mapOf("is_debt" to (owed > 0.0), "display_text" to "${money(owed)} GEL", "debt" to money(owed)),
            "image" to null, "is_vehicle" to false,
        )
    }

    fun service(id: String?): Pair<Company, Service>? =
        companies.firstNotNullOfOrNull { c -> c.services.firstOrNull { it.id == id }?.let { c to it } }

    fun debt(service: Service, code: String): Double = debts["${service.id}/$code"] ?: 0.0

    fun request(id: String?): Request =
        id?.let { requests[it] } ?: throw Halt(Envelope.error(422, "validation", null, "The selected request id is invalid."))

    private fun amount(raw: String?): Double {
        val value = raw?.toDoubleOrNull() ?: throw Halt(Envelope.validation("amount", "The amount field is required."))
        if (value <= 0.0) throw Halt(Envelope.validation("amount", "The amount must be greater than 0."))
        return value
    }

    private fun item(c: Company) = mapOf(
        "id" to c.id, "type" to "company", "title" to c.title, "description" to c.services.joinToString { it.title },
        "is_templateable" to true, "is_vehicle" to false, "image" to null,
    )

    private fun searchItem(id: String, type: String, title: String, description: String?) = mapOf(
        "id" to id, "type" to type, "title" to title, "is_templateable" to true, "image" to null,
        "additional_data" to null, "debt" to null, "is_vehicle" to false, "description" to description,
        "abonentCode" to null, "group" to null, "badge" to null,
    )

    /** The first step asks for the subscriber code; the second shows the debt and takes the amount. */
    private fun step(request: Request): Map<String, Any?> {
        val code = request.code
        val label = if (code == null) request.service.codeLabel else "Amount"
        val debt = code?.let { debt(request.service, it) }
        return mapOf(
            "request_id" to request.id,
            "step" to if (code == null) "code" else "amount",
            "field" to mapOf(
                "type" to if (code == null) "input" else "put_money",
                "options" to emptyList<Any>(),
                "data_key" to if (code == null) "code" else "amount",
                "input" to mapOf(
                    "type" to if (code == null) "string" else "number",
                    "validation" to mapOf(
                        "format" to if (code == null) "^[0-9]+$" else null,
                        "min_length" to if (code == null) request.service.codeLength.first else 1,
                        "max_length" to if (code == null) request.service.codeLength.last else 10,
                    ),
                ),
                "label" to mapOf("text" to label, "hint" to "", "placeholder" to label, "info" to null),
                "info" to "",
            ),
            "action" to mapOf("next" to (code == null)),
            "money_info" to mapOf(
                "debt" to debt?.let { money(it) },
                "is_debt" to (debt != null && debt > 0.0),
                "is_fixed" to false,
                "display_text" to debt?.let { "Debt: ${money(it)} GEL" },
                "info" to null,
                "restrictions" to null,
            ),
        )
    }

    fun install() {
        server.get("payments/dashboard/categories") { _ ->
            Envelope.ok(mapOf(
                "title" to "Categories", "type" to "categories", "additional_data" to null,
                "items" to categories.map { searchItem(it.id, "category", it.title, null) },
            ))
        }
        server.get("payments/dashboard/template/groups") { req ->
            val user = req.requireUser()
            // What the user owes over all their templates' subscribers (the app reads it under "dept").
            val owed = templates.values.filter { it.owner == user.uuid }.sumOf { debt(it.service, it.code) }
            Envelope.ok(mapOf("title" to "Templates and groups", "type" to "groups_and_templates",
                "additional_data" to mapOf("dept" to mapOf("is_debt" to (owed > 0.0), "display_text" to "${money(owed)} GEL", "debt" to money(owed))),
                "items" to server.paymentFlow.groupsOf(user.uuid).map { g ->
                    // A group card opens the group's details.
                    searchItem(g.id, "group", g.title, null) + mapOf(
                        "additional_data" to mapOf("has_custom_cover" to (g.imageId != null), "background_color" to null,
                            "money_info" to null, "destination" to "group_details"),
                        "image" to server.paymentFlow.groupJson(g)["image"])
                } + server.cars.carTemplates.templates.values.filter { it.owner == user.uuid }.sortedBy { it.id }.map { c ->
                    // A saved car's card opens the car's fines.
                    searchItem(c.id, "template", c.title, c.plate) + mapOf("is_vehicle" to true,
                        "additional_data" to mapOf("has_custom_cover" to false, "background_color" to null, "money_info" to null,
                            "destination" to "vehicle_template_details"))
                }))
        }
        server.get("payments/get-items") { req ->
            val id = req.param("id").orEmpty()
            when (req.param("type")) {
                "category" -> Envelope.ok(companies.filter { it.categoryId == id }.map(::item))
                "company" -> {
                    val company = companies.firstOrNull { it.id == id } ?: return@get Envelope.notFound("No such company")
                    Envelope.ok(company.services.map {
                        mapOf("id" to it.id, "type" to "service", "title" to it.title, "description" to company.title,
                            "is_templateable" to true, "is_vehicle" to false, "image" to null)
                    })
                }
                // Without a type the list starts at the top: the categories.
                null -> Envelope.ok(categories.map {
                    mapOf("id" to it.id, "type" to "category", "title" to it.title, "description" to null,
                        "is_templateable" to false, "is_vehicle" to false, "image" to null)
                })
                else -> Envelope.error(422, "validation", null, "The selected type is invalid.")
            }
        }
        server.get("payments/search") { req ->
            val q = req.param("q").orEmpty().trim().lowercase(Locale.ROOT)
            if (q.length < 2) return@get Envelope.error(422, "validation", null, "The q must be at least 2 characters.")
            val found = companies.filter { c -> c.title.lowercase(Locale.ROOT).contains(q) || c.services.any { it.title.lowercase(Locale.ROOT).contains(q) } }
            Envelope.ok(if (found.isEmpty()) emptyList<Any>() else listOf(mapOf(
                "title" to "Companies", "type" to "companies",
                "items" to found.map { searchItem(it.id, "company", it.title, it.services.joinToString { s -> s.title }) },
            )))
        }
        server.get("tbc-pay/get-service-info") { req ->
            val (company, service) = service(req.required("service_id")) ?: return@get Envelope.notFound("No such service")
            val request = Request(UUID.randomUUID().toString(), service, company)
            requests[request.id] = request
            Envelope.ok(step(request))
        }
        server.post("tbc-pay/get-next-step") { req ->
            val request = request(req.param("request_id"))
            val code = req.param("code")?.trim()
                ?: req.json.entries.firstOrNull { it.key != "request_id" && it.key != "step" }?.value?.let { Json.scalar(it) }?.trim()
            if (code.isNullOrEmpty() || !code.all(Char::isDigit) || code.length !in request.service.codeLength) {
                return@post Envelope.validation("code", "The ${request.service.codeLabel.lowercase(Locale.ROOT)} is invalid.")
            }
            request.code = code
            Envelope.ok(step(request))
        }
        server.post("tbc-pay/calculate-commission") { req ->
            val amount = amount(req.param("amount"))
            Envelope.ok(mapOf("commission" to money(commission(amount)), "full_amount" to money(amount + commission(amount))))
        }
        server.post("tbc-pay/pay") { req -> pay(req) }
        server.post("tbc-pay/initialize") { req -> pay(req) }
        server.post("payments/fill-phone") { req ->
            val user = req.requireUser()
            val phone = req.required("phone_number").filter(Char::isDigit)
            if (!(phone.length == 9 && phone.startsWith("5"))) {
                return@post Envelope.validation("phone_number", "The phone number is invalid.")
            }
            val amount = amount(req.param("amount"))
            val payment = server.payments.create(user.uuid, "Top-up $phone", listOf(Payments.Item("Top-up $phone", 1, amount + commission(amount))),
                mapOf("phone_number" to phone, "amount" to amount))
            payment.cardId = req.param("card_id")
            Envelope.ok(mapOf("payment_id" to payment.id))
        }
        server.get("payments/templates") { req ->
            val owner = req.requireUser().uuid
            val page = req.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val perPage = req.param("per_page")?.toIntOrNull()?.coerceIn(1, 100) ?: 10
            val groupId = req.param("group_id")?.takeIf { it.isNotBlank() }
            val mine = templates.values.filter { it.owner == owner && (groupId == null || it.groupId == groupId) }
                .sortedBy { it.id.removePrefix("t").toLong() }
            Envelope.ok(mine.drop((page - 1) * perPage).take(perPage).map(::templateJson))
        }
        server.post("payments/templates/create") { req ->
            val owner = req.requireUser().uuid
            val title = (req.json["title"] as? String)?.trim().orEmpty()
            if (title.isEmpty()) return@post Envelope.validation("title", "The title field is required.")
            if (templates.values.any { it.owner == owner && it.title.equals(title, ignoreCase = true) })
                return@post Envelope.validation("title", "The template name has already been taken.")
            val request = request(req.json["request_id"]?.toString())
            val code = request.code ?: return@post Envelope.error(422, "validation", null, "The subscriber code is required first.")
            val groupId = (req.json["group_id"] as? String)?.takeIf { it.isNotBlank() }
            val group = groupId?.let { id -> server.paymentFlow.groups[id]?.takeIf { it.owner == owner } }
            if (groupId != null && group == null) return@post Envelope.error(422, "validation", null, "The selected group id is invalid.")
            val t = Template("t${templateIds.incrementAndGet()}", owner, title, groupId, request.company, request.service, code)
            templates[t.id] = t
            group?.let { it.templates = it.templates + t.id }
            Envelope.ok(templateJson(t))
        }
        server.delete("payments/templates/delete/{template_id}") { req ->
            // A car's template (its id ends in "-car") is deleted by the car templates.
            req.pathParams["template_id"]?.takeIf { it.endsWith("-car") }?.let { return@delete server.cars.carTemplates.delete(req, it) }
            val owner = req.requireUser().uuid
            val t = req.pathParams["template_id"]?.let { templates[it] }?.takeIf { it.owner == owner }
                ?: return@delete Envelope.error(422, "validation", null, "The selected template id is invalid.")
            templates.remove(t.id)
            server.paymentFlow.groupsOf(owner).forEach { g -> g.templates = g.templates - t.id }
            Envelope.ok(mapOf("result" to true))
        }
        // Paying templates (a group's selection): one payment of their amounts, each taken off its subscriber's debt as a bill payment is.
        server.post("payments/templates/initialize-payment") { req ->
            val owner = req.requireUser().uuid
            @Suppress("UNCHECKED_CAST")
            val chosen = (req.json["templates"] as? List<Map<String, Any?>>).orEmpty()
            if (chosen.isEmpty()) return@post Envelope.validation("templates", "The templates field is required.")
            // A car's fines come as type "penalty": the fines register takes them.
            if (chosen.any { it["type"] == "penalty" }) return@post server.cars.carTemplates.payFines(owner, chosen)
            val items = chosen.map { item ->
                val t = (item["id"] as? String)?.let { templates[it] }?.takeIf { it.owner == owner }
                    ?: return@post Envelope.error(422, "validation", null, "The selected template id is invalid.")
                val amount = (item["amount"] as? Number)?.toDouble()?.takeIf { it > 0.0 }
                    ?: return@post Envelope.validation("amount", "The amount must be greater than 0.")
                t to amount
            }
            val payment = server.payments.create(owner, "Templates",
                items.map { (t, amount) -> Payments.Item("${t.title} ${t.code}", 1, amount + commission(amount)) },
                mapOf("templates" to items.map { (t, amount) -> mapOf("id" to t.id, "amount" to amount) }))
            items.forEach { (t, amount) -> debts.computeIfPresent("${t.service.id}/${t.code}") { _, owed -> maxOf(0.0, owed - amount) } }
            Envelope.ok(mapOf("payment_id" to payment.id))
        }
        server.post("payments/templates/get-debt") { req ->
            req.requireUser()
            Envelope.ok(emptyList<Any>())
        }
    }

    private fun pay(req: StubRequest): StubResponse {
        val user = req.requireUser()
        val request = request(req.param("request_id"))
        val code = request.code ?: return Envelope.error(422, "validation", null, "The subscriber code is required first.")
        val amount = amount(req.param("amount"))
        val payment = server.payments.create(
            user.uuid, "${request.company.title}: ${request.service.title}",
            listOf(Payments.Item("${request.service.title} $code", 1, amount + commission(amount))),
            mapOf("service_id" to request.service.id, "code" to code, "amount" to amount),
        )
        payment.cardId = req.param("card_id")
        // What is paid comes off the subscriber's debt.
        debts.computeIfPresent("${request.service.id}/$code") { _, owed -> maxOf(0.0, owed - amount) }
        return Envelope.ok(mapOf("payment_id" to payment.id, "is_templateable" to true))
    }

    companion object {
        /** 1% of the amount, at least 0.20 GEL, rounded to tetri. */
        fun commission(amount: Double): Double = Math.round(maxOf(0.20, amount * 0.01) * 100) / 100.0

        fun money(value: Double): String = String.format(Locale.ROOT, "%.2f", value)
    }
}
