package ge.tnet.superapp.core.push.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.navigation.actions2.DestinationChangedAction
import app.navigation.actions2.LinkAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import galviza.picker.HashUtils
import com.google.common.collect.ImmutableMap
import core.error.ErrorListener
import deeplink.DeepLinkHandler2
import ge.tnet.superapp.core.push.handler.DynamicLinkCallback
import lifecycle.LifecycleAction
import yd.k_2

/**
 * Holds back links until the current route is allowed and the last lifecycle event is ON_RESUME.
 * Link actions are consumed, and all other actions pass through.
 */
class DeepLinkHandler(
    actionDispatcher: ActionDispatcher,
    context: Activity,
    linkHandlers: ImmutableMap<String, DeepLinkHandler2>,
    private val eventReporting: ErrorListener
) : ActionDispatcherInterceptor {
    val context: Context = context

    private val linkHandlers: Map<String, DeepLinkHandler2> = linkHandlers

    var currentRoute: String? = null
    var latestEvent: Lifecycle.Event? = null

    // Routes on which links may be handled right away
    private val allowedRoutes: List<String> =
        listOf("Home", "Hub").let { list ->
            linkHandlers.entries.mapNotNull { it.value.routeName() } + list
        }

    // Link held back until the handler is ready
    var pendingLink: LinkAction? = null

    /**
     * Registering here means onAction can run as soon as construction ends.
     */
    init {
        actionDispatcher.register(this)
        val log = jt0.a_2.a
        log.h("DeepLink")
        log.a("WL: ${allowedRoutes.joinToString()}")
    }

    /**
     * Runs on every lifecycle event and on each route change after the first. When not ready,
     * pendingLink is kept for the next call.
     */
    private fun processPendingLink() {
        val log = jt0.a_2.a
        log.h("DeepLink")
        log.c("checkConditions ${isReady()} $pendingLink")
        if (isReady()) {
            pendingLink?.let { event ->
                onAction(event)
            }
            pendingLink = null
        }
    }

    fun resolveDynamicLink(activity: FragmentActivity, intent: Intent, onResult: (Uri?) -> Unit){
        val api_ = vc.e_2.d
        val returnCode = api_.b(activity, vc.f_2.a)

        // On a non-zero code the link is dropped and onResult is never called.
        if (returnCode != 0){
            eventReporting.onError(Exception("Google Play Services are unavailable. Result code: $returnCode"))
            return
        }
        val dynamicLinks = synchronized(wg.a_2::class.java) {
            val app = zf.e_2.c()
            synchronized(wg.a_2::class.java) {
                app.b(wg.a_2::class.java)
            }
        }
        val task = dynamicLinks.a(intent)
        task.r(activity) { pendingDynamicLinkData: wg.b_2? ->
            var deepLink: Uri? = null
            // Without link data, deepLink stays null and onResult receives null.
            if (pendingDynamicLinkData != null) {
                deepLink = pendingDynamicLinkData.a?.G?.let { Uri.parse(it) }
            }

            val log = jt0.a_2.a
            log.h("DeepLink")
            log.a("getDynamicLink:pendingDynamicLinkData $pendingDynamicLinkData")
            if (deepLink != null) {
                log.h("DeepLink")
                log.a("getDynamicLink Parsed DL $deepLink")
                // The parsed link is handled before onResult sees it.
                handleLink(deepLink!!)
            }
            onResult.invoke(deepLink)
        }
        task.a(k_2.a) { onResult.invoke(null) }
        task.p(activity) { exception -> eventReporting.onError(exception) }
        task.o(HashUtils())
    }

    fun handleLink(linkData: Uri){
        val log = jt0.a_2.a
        log.h("DeepLink")
        log.a("handleLink $linkData with params: ${linkData.queryParameterNames}")
        val key = linkData.getQueryParameter("type")
        // A link without a "type" query parameter is dropped after logging.
        if (key ==null){
            log.h("DeepLink")
            log.c("key type is null")
            return
        }
        if (key in linkHandlers){
            if (isReady()){
                linkHandlers[key]!!.handle(linkData)
            } else{
                // Stored as a DeepLinkAction, so replaying it comes back through handleLink. An
                // unknown type is never queued.
                pendingLink = LinkAction.DeepLinkAction(linkData.toString())
                log.h("DeepLink")
                log.c("Not ready key: $key")
            }
        } else {
            log.h("DeepLink")
            log.c("linkhandlers don't contain key: $key. ${linkHandlers.keys}")
        }
    }

    /**
     * Both conditions must hold. For example, route "Home" with ON_PAUSE as the latest event is
     * not ready.
     */
    fun isReady(): Boolean {
        val isValidRoute = allowedRoutes.contains(currentRoute)
        val isValidEvent = latestEvent == Lifecycle.Event.ON_RESUME
        val log = jt0.a_2.a
        log.h("DeepLink")
        log.a("isReady currentRoute: $currentRoute, latestEvent: $latestEvent")
        return isValidRoute && isValidEvent
    }

    override val actionDispatcherInterceptorId: String
        get() = "DeepLinkHandler"

    override fun onAction(action: Action): Action? {
        if(action is LifecycleAction.LifecycleEventAction){
            latestEvent = action.event
            val log = jt0.a_2.a
            log.h("DeepLink")
            log.a("Set latestEvent $latestEvent to ${action.event}")
            processPendingLink()
        } else if(action is DestinationChangedAction){
            // The first destination only records the route. A pending link then waits for a
            // lifecycle event or a later route change.
            val isInitial = currentRoute ==null
            val log = jt0.a_2.a
            log.h("DeepLink")
            log.a("Set currentRoute $currentRoute to ${action.route}")
            currentRoute = action.route
            if (!isInitial){
                processPendingLink()
            }
        } else if(action is LinkAction){
            val log = jt0.a_2.a
            log.h("DeepLink")
            log.a("HandleLinkAction $action")
            if (isReady()){
                // An empty link is consumed with no effect.
                if(action.link.isNotEmpty()) {
                    when (action) {
                        is LinkAction.BlankLinkAction -> {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(action.link)
                            )
                            // A failure to start the activity, such as no app for the URI, is
                            // reported rather than thrown.
                            try {
                                context.startActivity(intent)
                            } catch (e_: Exception) {
                                eventReporting.onError(e_)
                            }
                        }
                        is LinkAction.DeepLinkAction -> {
                            handleLink(Uri.parse(action.link))
                        }
                        is LinkAction.DynamicLinkAction -> {
                            // Requires the activity passed in to be a FragmentActivity; otherwise
                            // the cast throws.
                            resolveDynamicLink(
                                context as FragmentActivity, Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(action.link)
                                ),
                                DynamicLinkCallback(this)
                            )
                        }
                    }
                }
            } else {
                // Only one link is held, so a newer link replaces any earlier pending one.
                pendingLink = action
            }
            // Link actions are consumed here
            return null
        }
        return action
    }
}
