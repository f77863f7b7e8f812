/*
 * Stand-in for the app's backend: one payment template's own screen (view, create, rename, pay). It
 * answers a template's item from the stored template, or, before one exists, from a bill payment's
 * request after its code step, with the subscriber's current debt; and it renames a template or moves
 * it into another group (or out of any), keeping the groups' template lists in step.
 */
package backend

class ManageTemplates(private val server: StubServer) {

    /** Bill templates take a free amount of 1 to 1000 GEL. */
    private val moneyInfo = mapOf("is_fixed" to false, "min_amount" to 1.0, "max_amount" to 1000.0)

    private fun itemJson(company: BillPayments.Company, service: BillPayments.Service, code: String,
                         template: Map<String, Any?>?): Map<String, Any?> {
        val owed = server.billPayments.debt(service, code)
        return mapOf(
            "debt" to mapOf("is_debt" to (owed > 0.0), "display_text" to "${BillPayments.money(owed)} GEL", "debt" to BillPayments.money(owed)),
            "template" to template,
            "item" to mapOf("id" to company.id, "type" to "company", "title" to company.title, "description" to service.title,
                "is_templateable" to true, "is_vehicle" to false, "image" to null),
            "additional_data" to listOf(
                mapOf("title" to "Service", "description" to service.title),
                mapOf("title" to service.codeLabel, "description" to code),
            ),
        )
    }

    private fun templateJson(t: BillPayments.Template): Map<String, Any?> =
        server.billPayments.templateJson(t) + mapOf(
            "payment_type" to "utility_payment",
            "additional_data" to mapOf("id" to t.id, "has_custom_cover" to false, "money_info" to moneyInfo, "pending" to null),
        )

    private fun template(req: StubRequest, id: String?): BillPayments.Template {
        val owner = req.requireUser().uuid
        return id?.let { server.billPayments.templates[it] }?.takeIf { it.owner == owner }
            ?: throw Halt(Envelope.error(422, "validation", null, "The selected template id is invalid."))
    }

    fun install() {
        server.get("payments/templates/item") { req ->
            req.requireUser()
            val templateId = req.param("template_id")?.takeIf { it.isNotBlank() }
            if (templateId != null) {
                val t = template(req, templateId)
                Envelope.ok(itemJson(t.company, t.service, t.code, templateJson(t)))
            } else {
                val request = server.billPayments.request(req.param("request_id"))
                val code = request.code ?: return@get Envelope.error(422, "validation", null, "The subscriber code is required first.")
                Envelope.ok(itemJson(request.company, request.service, code, null))
            }
        }

        server.put("payments/templates/update/{template_id}") { req ->
            val t = template(req, req.pathParams["template_id"])
            val title = (req.json["title"] as? String)?.trim().orEmpty()
            if (title.isEmpty()) return@put Envelope.validation("title", "The title field is required.")
            if (server.billPayments.templates.values.any { it.owner == t.owner && it.id != t.id && it.title.equals(title, ignoreCase = true) })
                return@put Envelope.validation("title", "The template name has already been taken.")
            val groupId = (req.json["group_id"] as? String)?.takeIf { it.isNotBlank() }
            val group = groupId?.let { id -> server.paymentFlow.groups[id]?.takeIf { it.owner == t.owner } }
            if (groupId != null && group == null) return@put Envelope.error(422, "validation", null, "The selected group id is invalid.")
            t.groupId?.takeIf { it != groupId }?.let { old -> server.paymentFlow.groups[old]?.let { it.templates = it.templates - t.id } }
            if (group != null && t.id !in group.templates) group.templates = group.templates + t.id
            t.title = title
            t.groupId = groupId
            Envelope.ok(templateJson(t))
        }
    }
}
