/*
 * Stand-in for the app's backend: the status config the app reads at its start (config/status).
 * It keeps the maintenance switch with its notice, the minimum and latest app versions, and the
 * intro features with whether the intro has been seen. The app's version comes in its
 * X-APP-VERSION header: below the minimum the update is offered and forced, below the latest only
 * offered. The intro features (each in English and Georgian) are served until the intro is seen.
 */
package backend

class ConfigRoutes(private val server: StubServer) {

    /** One intro page, its title in each language (the server keeps no pictures: "file" is null). */
    class IntroFeature(val titles: Map<String, String>)

    @Volatile var maintenance = false
    @Volatile var maintenanceTitle = "Scheduled maintenance"
    @Volatile var maintenanceText = "We are upgrading our systems. Please try again in an hour."
    @Volatile var messenger = "https://m.me/superapp"

    @Volatile var minimumVersion = "1.0.0"
    @Volatile var latestVersion = "1.0.0"
    @Volatile var updateTitle = "A new version is out"
    @Volatile var updateText = "Update the app to keep using it."
    val appId = "ge.tnet.superapp"

    @Volatile var introSeen = true
    val introFeatures = listOf(
        IntroFeature(mapOf("en" to "Pay every bill in one place", "ka" to "ყველა გადასახადი ერთ ადგილას")),
        IntroFeature(mapOf("en" to "Follow your car's fines", "ka" to "თვალი ადევნე ავტომობილის ჯარიმებს")),
    )

    /** "1.15.1" as [1, 15, 1]; null when it is not a dotted version. */
    fun parseVersion(text: String?): List<Int>? =
        text?.trim()?.split('.')?.map { it.toIntOrNull() ?: return null }?.takeIf { it.isNotEmpty() }

    /** Compares dotted versions part by part, a missing part counting as 0. */
    fun compareVersions(a: List<Int>, b: List<Int>): Int {
        for (i in 0 until maxOf(a.size, b.size)) {
            val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    fun install() {
        server.get("config/status") { req ->
            val version = parseVersion(req.header("X-APP-VERSION"))
                ?: throw Halt(Envelope.error(422, "validation", null, "X-APP-VERSION must be a version such as 1.15.1."))
            val minimum = parseVersion(minimumVersion) ?: throw Halt(Envelope.global("The minimum version is not a version."))
            val latest = parseVersion(latestVersion)?.takeIf { compareVersions(it, minimum) >= 0 } ?: minimum
            val forced = compareVersions(version, minimum) < 0
            val offered = forced || compareVersions(version, latest) < 0
            Envelope.ok(mapOf(
                "maintenance" to mapOf(
                    "enable" to maintenance,
                    "messenger" to messenger,
                    "title" to maintenanceTitle,
                    "description" to maintenanceText,
                ),
                "app_update" to mapOf(
                    "title" to updateTitle,
                    "enable" to offered,
                    "force" to forced,
                    "description" to updateText,
                    "app_id" to appId,
                    "updates" to emptyList<Any>(),
                ),
                "intro_features" to if (introSeen) emptyList() else introFeatures.map { feature ->
                    feature.titles.map { (locale, title) ->
                        mapOf("locale" to locale, "title" to title, "file" to null)
                    }
                },
            ))
        }
    }
}
