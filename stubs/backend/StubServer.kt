/*
 * Stand-in for the app's backend (its servers can't be reached from here). A small HTTP server on
 * 127.0.0.1 that the tests and the start command run in-process; the app reaches it through its
 * environment setting (appinfo.Environment, port in the "superapp.server.port" property).
 * Endpoints store what is posted and return what is stored; area code adds its own with
 * `server.get("path/{id}") { req -> ok(...) }`.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

typealias Handler = (StubRequest) -> StubResponse

class StubServer(requestedPort: Int = 0) {

    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = java.util.concurrent.CopyOnWriteArrayList<Route>()
    private val executor: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "stub-server").apply { isDaemon = true }
    }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(HOST, requestedPort), 0).apply {
        createContext("/") { exchange -> serve(exchange) }
        executor = this@StubServer.executor
    }

    /** The paths answered so far, in order ("GET payments/status"). */
    val served = java.util.concurrent.CopyOnWriteArrayList<String>()

    val users = Users()
    val payments = Payments()
    val billPayments = BillPayments(this)
    val products = Products()
    val analyticsEvents = AnalyticsEvents()
    val cartCheckout = CartCheckout(this)
    val home = HomeRoutes(this)
    val railway = Railway(this)
    val orders = Orders(this)
    val ratesAndFuel = RatesAndFuel(this)
    val profile = ProfileRoutes(this)
    val paymentFlow = PaymentFlow(this)
    val notify = NotifyRoutes(this)
    val cars = Cars(this)
    val perms = PermsRoutes(this)
    val manageTemplates = ManageTemplates(this)
    val config = ConfigRoutes(this)
    val crashReports = CrashReports(this)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://$HOST:$port/"

    init {
        CoreRoutes.install(this)
        billPayments.install()
        Products.install(this)
        AuthRoutes.install(this)
        analyticsEvents.install(this)
        cartCheckout.install()
        home.install()
        railway.install()
        orders.install()
        ratesAndFuel.install()
        profile.install()
        paymentFlow.install()
        notify.install()
        cars.install()
        perms.install()
        manageTemplates.install()
        config.install()
        crashReports.install()
    }

    fun route(method: String, path: String, handler: Handler) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    fun get(path: String, handler: Handler) = route("GET", path, handler)
    fun post(path: String, handler: Handler) = route("POST", path, handler)
    fun put(path: String, handler: Handler) = route("PUT", path, handler)
    fun delete(path: String, handler: Handler) = route("DELETE", path, handler)

    /** Starts serving and points the app's environment setting at this server. */
    fun start(): StubServer {
        http.start()
        System.setProperty(PORT_PROPERTY, port.toString())
        System.setProperty(CrashReports.DSN_PROPERTY, crashReports.dsn)
        return this
    }

    fun stop() {
        // A later start of the app finds no crash service instead of this stopped one.
        System.getProperties().remove(CrashReports.DSN_PROPERTY, crashReports.dsn)
        http.stop(0)
        executor.shutdownNow()
    }

    private fun serve(exchange: HttpExchange) {
        val response = try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/')
            val candidates = routes.mapNotNull { route -> match(route.segments, segments)?.let { route to it } }
            val found = candidates.firstOrNull { it.first.method == exchange.requestMethod }
            when {
                found != null -> found.first.handler(StubRequest.of(exchange, found.second, this))
                candidates.isNotEmpty() -> Envelope.error(405, "global", null, "Method not allowed")
                else -> Envelope.notFound("No route ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
            }
        } catch (halt: Halt) {
            halt.response
        } catch (e: Exception) {
            Envelope.error(500, "unknown", null, e.toString())
        }
        served += "${exchange.requestMethod} ${exchange.requestURI.rawPath.trim('/')}"
        exchange.responseHeaders.set("Content-Type", response.contentType)
        val length = if (response.body.isEmpty()) -1L else response.body.size.toLong()
        exchange.sendResponseHeaders(response.code, length)
        exchange.responseBody.use { it.write(response.body) }
    }

    /** Matches a route path against the request path; `{name}` segments are captured. */
    private fun match(pattern: List<String>, actual: List<String>): Map<String, String>? {
        if (pattern.size != actual.size) return null
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            when {
                p.startsWith("{") && p.endsWith("}") -> params[p.substring(1, p.length - 1)] = decode(actual[i])
                p.contains("{") -> {
                    // A segment such as "{vendor}-mia": literal suffix after the parameter.
                    val name = p.substring(p.indexOf('{') + 1, p.indexOf('}'))
                    val suffix = p.substring(p.indexOf('}') + 1)
                    if (!actual[i].endsWith(suffix)) return null
                    params[name] = decode(actual[i].removeSuffix(suffix))
                }
                p != actual[i] -> return null
            }
        }
        return params
    }

    companion object {
        const val HOST = "127.0.0.1"
        const val PORT_PROPERTY = "superapp.server.port"

        internal fun decode(s: String): String = java.net.URLDecoder.decode(s, Charsets.UTF_8)
    }
}

/** Thrown by a handler to answer at once (an error envelope, usually). */
class Halt(val response: StubResponse) : RuntimeException(null, null, false, false)

class StubResponse(val code: Int, val body: ByteArray, val contentType: String)
