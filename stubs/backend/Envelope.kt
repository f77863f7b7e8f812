/*
 * Stand-in for the app's backend: the response envelope {data, errors[{type, field, messages}],
 * error{type, field, title, message}} and the error shapes the app's error mappers read.
 */
package backend

object Envelope {
    private const val JSON = "application/json; charset=UTF-8"

    private fun json(code: Int, body: Map<String, Any?>) = StubResponse(code, Json.write(body).toByteArray(), JSON)

    /** 200 with data; `{}` stands for an answer typed Any. */
    fun ok(data: Any? = emptyMap<String, Any?>()) = json(200, mapOf("data" to data))

    fun error(code: Int, type: String, field: String?, vararg messages: String) = json(
        code,
        mapOf("data" to null, "errors" to listOf(mapOf("type" to type, "field" to field, "messages" to messages.toList()))),
    )

    /** 422 with several errors, e.g. a wrong code followed by the attempts left. */
    fun errors(code: Int, vararg errors: Map<String, Any?>) = json(code, mapOf("data" to null, "errors" to errors.toList()))

    fun fieldError(type: String, field: String?, vararg messages: String) =
        mapOf("type" to type, "field" to field, "messages" to messages.toList())

    fun validation(field: String, vararg messages: String) = error(422, "validation", field, *messages)

    fun notFound(message: String = "Not found") = error(404, "global", null, message)

    fun global(message: String) = error(400, "global", null, message)

    fun unauthorized(message: String = "Unauthenticated") = error(401, "authorization", null, message)

    /** An error the app shows in a dialog (title and message). */
    fun advanced(code: Int, type: String, field: String?, title: String, message: String) = json(
        code,
        mapOf("data" to null, "errors" to null, "error" to mapOf("type" to type, "field" to field, "title" to title, "message" to message)),
    )

    fun html(html: String) = StubResponse(200, html.toByteArray(), "text/html; charset=UTF-8")

    fun bytes(bytes: ByteArray, contentType: String) = StubResponse(200, bytes, contentType)
}
