package sdk

import java.util.concurrent.ConcurrentHashMap

/** The analytics settings fetched for an app id (JSON text), kept in memory. */
object RemoteConfigStore {
    class Config(val json: String?)

    val configs = ConcurrentHashMap<String, Config>()

    fun getConfig(appId: String, forceRefresh: Boolean): Config? = configs[appId]
}
