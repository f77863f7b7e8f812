/*
 * Stand-in for the app's backend: the config routes of the permissions, consent and promotions area.
 * It keeps one consent document per event (its version goes up when the text changes) and records
 * each answer a user (or, signed out, a device) gives to a version: accepted (1) or dismissed (0),
 * with the data the modify page sent. A document already answered in its current version is not
 * offered again. Promotions: each promotion's page (its buttons call the app's page bridges: dismiss,
 * share, messenger, tos, action_button, each with a JSON {eventData, deepLinkUrl}) and the contest
 * terms of each as a PDF.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class PermsRoutes(private val server: StubServer) {

    class ConsentDocument(val event: String, val version: Int, val title: String, val body: String, val modifiableLink: String)

    class ConsentAnswer(val owner: String, val version: Int, val status: Int, val data: String?)

    /** The current consent document of each event. */
    val consentDocuments = ConcurrentHashMap<String, ConsentDocument>().apply {
        put("UserSignIn", ConsentDocument("UserSignIn", 3, "Terms of use", "<p>By using the app you accept the terms of use.</p>", ""))
        put("UserCheckOut", ConsentDocument("UserCheckOut", 2, "Marketing consent",
            "<p>We may send you offers about your orders.</p>", "http://127.0.0.1/consent/modify"))
    }

    class Promotion(val id: String, val title: String, val text: String, val messengerLink: String, val link: String, val terms: List<String>)

    /** The promotions the app can open (its link opens "promo/{id}"). */
    val promotions = ConcurrentHashMap<String, Promotion>().apply {
        put("summer", Promotion("summer", "Summer contest", "Pay any bill in July and win a trip.", "https://m.me/superapp",
            "superapp://open?type=hub", listOf("1. The contest runs from 1 to 31 July.", "2. Every paid bill is one entry.", "3. The winner is drawn on 5 August.")))
    }

    private fun bridgeCall(bridge: String, event: String, link: String) =
        "$bridge.dispatch(JSON.stringify({eventData: '$event', deepLinkUrl: '$link'}))"

    private fun promotionPage(p: Promotion, theme: String): String {
        val (bg, fg) = if (theme == "dark") "#121212" to "#ffffff" else "#ffffff" to "#000000"
        val self = "${server.baseUrl}promo/${p.id}"
        val buttons = listOf(
            "Share" to bridgeCall("share", "share", self),
            "Message us" to bridgeCall("messenger", "messenger", p.messengerLink),
            "Contest terms" to bridgeCall("tos", "tos", "${server.baseUrl}files/terms/${p.id}.pdf"),
            "Take part" to bridgeCall("action_button", "action_button", p.link),
            "Close" to "dismiss.dispatch('')",
        ).joinToString("") { (label, call) -> "<button onclick=\"$call\">$label</button>" }
        return "<html><body style=\"background:$bg;color:$fg\"><h2>${p.title}</h2><p>${p.text}</p>$buttons</body></html>"
    }

    /** Every answer given, in order. */
    val consentAnswers = java.util.Collections.synchronizedList(mutableListOf<ConsentAnswer>())

    private fun html(doc: ConsentDocument, dark: Boolean): String {
        val (bg, fg) = if (dark) "#121212" to "#ffffff" else "#ffffff" to "#000000"
        return "<html><body style=\"background:$bg;color:$fg\"><h3>${doc.title}</h3>${doc.body}</body></html>"
    }

    fun install() {
        // The web view asks for the page with ?theme=light|dark (the whole url lowercased).
        server.get("promo/{id}") { req ->
            val promotion = promotions[req.pathParams["id"]] ?: throw Halt(Envelope.notFound("No such promotion."))
            Envelope.html(promotionPage(promotion, req.param("theme") ?: "light"))
        }

        server.get("files/terms/{id}.pdf") { req ->
            val promotion = promotions[req.pathParams["id"]] ?: throw Halt(Envelope.notFound("No such promotion."))
            Envelope.bytes(StaticFiles.pdf("${promotion.title}: terms", promotion.terms), "application/pdf")
        }

        server.get("config/docs") { req ->
            val event = req.required("event")
            val dark = when (req.param("is_dark_mode")) {
                null, "0" -> false
                "1" -> true
                else -> throw Halt(Envelope.validation("is_dark_mode", "is_dark_mode must be 0 or 1."))
            }
            val doc = consentDocuments[event] ?: throw Halt(Envelope.validation("event", "Unknown consent event."))
            val answered = consentAnswers.any { it.owner == req.owner && it.version == doc.version }
            val documents = if (answered) emptyList() else listOf(mapOf(
                "version" to doc.version,
                "html" to html(doc, dark),
                "title" to doc.title,
                "modifiable_link" to doc.modifiableLink.ifEmpty { null },
            ))
            Envelope.ok(mapOf("documents" to documents))
        }

        server.post("config/sign-consent") { req ->
            val version = req.required("document_version").toIntOrNull()
                ?: throw Halt(Envelope.validation("document_version", "The document version must be a number."))
            if (consentDocuments.values.none { it.version == version }) {
                throw Halt(Envelope.validation("document_version", "No consent document has this version."))
            }
            val status = req.required("consent_status").toIntOrNull()?.takeIf { it == 0 || it == 1 }
                ?: throw Halt(Envelope.validation("consent_status", "The consent status must be 0 or 1."))
            consentAnswers += ConsentAnswer(req.owner, version, status, req.param("consent_data"))
            Envelope.ok(mapOf("result" to true))
        }
    }
}
