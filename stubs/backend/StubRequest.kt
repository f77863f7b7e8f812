/*
 * Stand-in for the app's backend: one request as a handler of the replacement server sees it
 * (path parameters, query, JSON / form / multipart fields, the caller's session).
 */
package backend

import com.sun.net.httpserver.HttpExchange

class StubRequest(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, List<String>>,
    private val headers: Map<String, String>,
    val body: ByteArray,
    private val server: StubServer,
) {
    val contentType: String = header("Content-Type").orEmpty()

    /** The JSON object of the body; empty for other bodies (a bodiless POST arrives labelled JSON). */
    val json: Map<String, Any?> by lazy {
        if (body.isEmpty() || !body.toString(Charsets.UTF_8).trimStart().startsWith("{")) emptyMap()
        else Json.parseObject(body.toString(Charsets.UTF_8))
    }

    /** Form-urlencoded and multipart text fields. */
    val form: Map<String, String> by lazy {
        when {
            contentType.startsWith("application/x-www-form-urlencoded") -> parsePairs(body.toString(Charsets.UTF_8))
                .mapValues { it.value.last() }
            contentType.startsWith("multipart/") -> Multipart.parse(body, contentType)
                .filter { it.filename == null }.associate { it.name to it.data.toString(Charsets.UTF_8) }
            else -> emptyMap()
        }
    }

    /** Multipart file parts. */
    val files: List<Multipart.Part> by lazy {
        if (contentType.startsWith("multipart/")) Multipart.parse(body, contentType).filter { it.filename != null }
        else emptyList()
    }

    fun header(name: String): String? = headers[name.lowercase()]

    /** A field of the JSON body, the form, or the query, in that order. */
    fun param(name: String): String? =
        json[name]?.let { Json.scalar(it) } ?: form[name] ?: query[name]?.lastOrNull()

    fun required(name: String, field: String = name): String =
        param(name)?.takeIf { it.isNotBlank() }
            ?: throw Halt(Envelope.validation(field, "The $name field is required."))

    /** The session token as sent (raw, or with "Bearer "). */
    val token: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The signed-in user, or null for a guest. */
    val user: Users.User? get() = token?.let { server.users.byToken(it) }

    /** The signed-in user; a missing or unknown token answers 401. */
    fun requireUser(): Users.User = user ?: throw Halt(Envelope.unauthorized())

    /** Whose data a guest-or-user call touches: the user, else the device id header, else one guest. */
    val owner: String get() = user?.uuid ?: header("X-Device-Id") ?: "guest"

    companion object {
        fun of(exchange: HttpExchange, pathParams: Map<String, String>, server: StubServer): StubRequest {
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.last() }
            return StubRequest(
                method = exchange.requestMethod,
                path = exchange.requestURI.rawPath.trim('/'),
                pathParams = pathParams,
                query = parsePairs(exchange.requestURI.rawQuery.orEmpty()),
                headers = headers,
                body = exchange.requestBody.readBytes(),
                server = server,
            )
        }

        fun parsePairs(raw: String): Map<String, List<String>> = raw.split('&').filter { it.isNotEmpty() }
            .map { pair ->
                val i = pair.indexOf('=')
                if (i < 0) StubServer.decode(pair) to "" else StubServer.decode(pair.substring(0, i)) to StubServer.decode(pair.substring(i + 1))
            }
            .groupBy({ it.first }, { it.second })
    }
}

/** A plain multipart/form-data reader. */
object Multipart {
    class Part(val name: String, val filename: String?, val data: ByteArray)

    fun parse(body: ByteArray, contentType: String): List<Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyList()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val head = chunk.substring(0, headerEnd)
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }
                ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val data = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            Part(name, filename, data.toByteArray(Charsets.ISO_8859_1))
        }
    }
}
