package appinfo

/** The backend environment the app talks to. */
enum class Environment {
    PROD
}
