/*
 * Stand-in for the app's backend: the core endpoints every area leans on - the session user's
 * password, the plain bank page that settles payments and calls the app's page bridge, and the
 * files (receipt and report PDFs, images).
 */
package backend

object CoreRoutes {

    private const val MIN_PASSWORD = 8

    fun install(server: StubServer) {
        server.post("me/change-password") { req ->
            val user = req.requireUser()
            val current = req.required("current_password")
            val password = req.required("password")
            val confirmation = req.required("password_confirmation")
            when {
                current != user.password -> Envelope.validation("current_password", "The current password is incorrect.")
                password.length < MIN_PASSWORD -> Envelope.validation("password", "The password must be at least $MIN_PASSWORD characters.")
                password != confirmation -> Envelope.validation("password_confirmation", "The password confirmation does not match.")
                else -> {
                    user.password = password
                    Envelope.ok(mapOf("result" to true))
                }
            }
        }

        server.get("bank/pay/{payment_id}") { req -> Envelope.html(bankPage(server.payments.require(req.pathParams["payment_id"]))) }

        server.post("bank/pay/{payment_id}") { req ->
            val paid = when (req.param("action")) {
                "pay" -> true
                "decline" -> false
                else -> throw Halt(Envelope.validation("unknown", "The action must be pay or decline."))
            }
            val payment = server.payments.settle(req.pathParams.getValue("payment_id"), paid)
            Envelope.ok(mapOf("payment_id" to payment.id, "status" to payment.status))
        }

        server.get("files/receipts/{payment_id}.pdf") { req ->
            val payment = server.payments.require(req.pathParams["payment_id"])
            val lines = payment.items.map { "${it.title}  x${it.quantity}  ${money(it.price * it.quantity)}" } +
                listOf("", "Total: ${money(payment.amount)}", "Status: ${payment.status}", "Payment: ${payment.id}")
            Envelope.bytes(StaticFiles.pdf("Receipt: ${payment.title}", lines), "application/pdf")
        }

        server.get("files/reports/{name}.pdf") { req ->
            val name = req.pathParams.getValue("name")
            val lines = server.payments[req.param("payment_id")]?.let { listOf("Payment ${it.id}: ${it.status}") }.orEmpty()
            Envelope.bytes(StaticFiles.pdf("Report $name", lines), "application/pdf")
        }

        server.get("images/{name}.png") { req -> Envelope.bytes(StaticFiles.png(req.pathParams.getValue("name")), "image/png") }
    }

    fun money(amount: Double) = String.format(java.util.Locale.US, "%.2f GEL", amount)

    /**
     * The card form of the plain bank: "pay" settles the payment, then tells the app through its
     * page bridge (window.Android.dispatch("PAYMENT_DONE")); "decline" fails it.
     */
    private fun bankPage(payment: Payments.Payment): String = """
        <!DOCTYPE html>
        <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>Bank</title></head>
        <body>
        <h1>${payment.title.htmlEscape()}</h1>
        <p id="amount">${money(payment.amount)}</p>
        <p id="status">${payment.status}</p>
        <button id="pay" onclick="settle('pay')">pay</button>
        <button id="decline" onclick="settle('decline')">decline</button>
        <script>
        function settle(action) {
          fetch('/bank/pay/${payment.id}', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded'}, body: 'action=' + action})
            .then(function (r) { return r.json(); })
            .then(function (r) {
              document.getElementById('status').textContent = r.data.status;
              if (window.Android) { window.Android.dispatch('PAYMENT_DONE'); }
            });
        }
        </script>
        </body></html>
    """.trimIndent()

    private fun String.htmlEscape() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
