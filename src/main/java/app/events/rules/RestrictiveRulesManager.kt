/*
 * Holds event-parameter rules read from the app's settings and answers which rule value applies to
 * a given event name and parameter key. loadRules fills the rule list and the set of event names
 * marked for processing; getMatchedRuleType then searches that list. Both methods return early
 * when CrashShield reports this object as crashing. They pass any Throwable to CrashShield rather
 * than letting it escape.
 */
package app.events.rules

import app.crash.CrashShield
import app.sdk.Sdk
import app.settings.AppSettingsManager
import app.settings.Utils
import app.util.AppTheme
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveRulesManager {
    class RestrictiveRule constructor(
        val eventName: String,
        restrictiveParams: HashMap<String, String>,
    ) {
        /**
         * Mutable so loadRules can swap in the map parsed from the settings after the rule is
         * built.
         */
        var restrictiveParams: Map<String, String> = restrictiveParams
    }

    val tag: String? = RestrictiveRulesManager::class.java.canonicalName

    var enabled: Boolean = false

    private val rules = ArrayList<RestrictiveRule>()
    private val processEventNames = CopyOnWriteArraySet<String>()

    fun getMatchedRuleType(
        eventName: String?,
        paramKey: String?,
    ): String? {
        if (CrashShield.isObjectCrashing(this)) {
            return null
        }
        try {
            try {
                // Iterates over a copy, so a loadRules call that clears the list cannot disturb
                // this loop.
                val rules = ArrayList(rules)
                for (rule in rules) {
                    if (rule == null || rule.eventName != eventName) {
                        continue
                    }
                    // The first rule with this event name and key wins; for example, a rule
                    // "purchase" with {"card": "1"} gives "1" for ("purchase", "card").
                    for (key in rule.restrictiveParams.keys) {
                        if (key == paramKey) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            } catch (e: Exception) {
                // ignore runtime error
                AppTheme.logd(tag, "getMatchedRuleType failed", e)
            }
            return null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
            return null
        }
    }

    fun loadRules() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            try {
                val appID = Sdk.getApplicationId()
                // Any missing or empty settings value returns here before the clear below, so the
                // previously loaded rules stay in place.
                val settings = AppSettingsManager.querySettings(appID, false) ?: return

                val restrictiveRulesString =
                    settings.restrictiveRules
                        ?: return
                if (restrictiveRulesString.isNullOrEmpty()) {
                    return
                }
                val jsonObject = JSONObject(restrictiveRulesString)

                // clear old rules
                rules.clear()
                processEventNames.clear()

                // Parse rules
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // getJSONObject throws when a value is not an object; the catch below then
                    // ends parsing, and entries parsed before it are kept.
                    val rule = jsonObject.getJSONObject(key) ?: continue
                    val restrictiveMap = rule.optJSONObject("restrictive_param")
                    var restriveRule = RestrictiveRule(key, HashMap())
                    if (restrictiveMap != null) {
                        restriveRule.restrictiveParams = Utils.toStringMap(restrictiveMap)
                        // A rule is kept only when it has a restrictive_param object; events
                        // without one can still be recorded as process events below.
                        rules.add(restriveRule)
                    }

                    if (rule.has("process_event_name")) {
                        processEventNames.add(key)
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
        }
    }
}
