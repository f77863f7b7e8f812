package appinfo

/**
 * The backend the app talks to. EnvironmentInterceptor swaps the placeholder host of every
 * request for [baseUrl] of the current environment (AppPreferences.getEnvironment()).
 *
 * The tree names no host for PROD, DEV, STAGING or ADHOC; in this build every environment is
 * served by the replacement server on this machine, and LOCAL names it explicitly. Its port is the
 * setting [PORT_PROPERTY] (a system property), which the replacement server sets when it starts.
 */
enum class Environment {
    PROD,
    DEV,
    STAGING,
    ADHOC,
    LOCAL;

    val baseUrl: String
        get() = "http://$LOCAL_HOST:${System.getProperty(PORT_PROPERTY, DEFAULT_PORT)}/"

    companion object {
        const val PORT_PROPERTY = "superapp.server.port"
        const val LOCAL_HOST = "127.0.0.1"
        private const val DEFAULT_PORT = "8080"

        val DEFAULT = PROD
    }
}

typealias AppEnvironment = Environment
