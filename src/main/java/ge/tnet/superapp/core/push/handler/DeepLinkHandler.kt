/*
 * Holds back incoming links until the app's navigation and lifecycle state allow them to be
 * handled. Built as an interceptor registered with the ActionDispatcher at construction, it tracks
 * latestEvent from lifecycle actions and currentRoute from destination changes, and consumes every
 * LinkAction. A link is acted on only when the current route is allowed and the last lifecycle
 * event was ON_RESUME. Otherwise it is kept in pendingLink and retried after the next lifecycle
 * event or a later route change. Deep links go to a handler chosen by their "type" query
 * parameter, blank links open through an ACTION_VIEW intent, and dynamic links are resolved
 * through Firebase first.
 */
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
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import deeplink.DeepLinkResolver
import timber.log.Timber
import lifecycle.LifecycleAction

class DeepLinkHandler(
    actionDispatcher: ActionDispatcher,
    context: Activity,
    linkHandlers: ImmutableMap<String, DeepLinkHandler2>,
    private val eventReporting: ErrorListener
) : ActionDispatcherInterceptor {
    /**
     * The Activity is kept as a plain Context, but the dynamic-link path casts it back to
     * FragmentActivity, so it must be one for that path to work.
     */
    val context: Context = context

    /**
     * Keys are matched against the "type" query parameter of an incoming deep link.
     */
    private val linkHandlers: Map<String, DeepLinkHandler2> = linkHandlers

    /**
     * Stays null until the first DestinationChangedAction, and allowedRoutes holds no null, so
     * isReady is false until a destination is known.
     */
    var currentRoute: String? = null
    var latestEvent: Lifecycle.Event? = null

    // Routes on which links may be handled right away
    private val allowedRoutes: List<String> =
        listOf("Home", "Hub").let { list ->
            linkHandlers.entries.mapNotNull { it.value.routeName() } + list
        }

    // Link held back until the handler is ready
    var pendingLink: LinkAction? = null

    init {
        // Registration comes after all the property initialisers above, so onAction can read
        // allowedRoutes and pendingLink as soon as the dispatcher calls it.
        actionDispatcher.register(this)
        val log = Timber.Forest
        log.tag("DeepLink")
        log.d("WL: ${allowedRoutes.joinToString()}")
    }

    /**
     * Replays the held link through onAction so it goes through the same type dispatch as a new
     * one; when not ready, pendingLink is left in place for a later attempt.
     */
    private fun processPendingLink() {
        val log = Timber.Forest
        log.tag("DeepLink")
        log.w("checkConditions ${isReady()} $pendingLink")
        if (isReady()) {
            pendingLink?.let { event ->
                onAction(event)
            }
            pendingLink = null
        }
    }

    /**
     * Checks Play Services first; any non-zero result is reported and the method returns without
     * asking Firebase or calling onResult. On success a non-null link is passed to handleLink
     * before onResult receives it, cancellation gives onResult null, and failure is only reported.
     */
    fun resolveDynamicLink(activity: FragmentActivity, intent: Intent, onResult: (Uri?) -> Unit){
        val api_ = GoogleApiAvailability.getInstance()
        val returnCode = api_.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (returnCode != 0){
            eventReporting.onError(Exception("Google Play Services are unavailable. Result code: $returnCode"))
            return
        }
        val dynamicLinks = FirebaseDynamicLinks.getInstance()
        val task = dynamicLinks.getDynamicLink(intent)
        // The success and failure listeners are tied to the activity and so are dropped when it
        // stops, while the cancel listener runs on the main thread executor.
        task.addOnSuccessListener(activity) { pendingDynamicLinkData: PendingDynamicLinkData? ->
            var deepLink: Uri? = null
            if (pendingDynamicLinkData != null) {
                deepLink = pendingDynamicLinkData.link
            }

            val log = Timber.Forest
            log.tag("DeepLink")
            log.d("getDynamicLink:pendingDynamicLinkData $pendingDynamicLinkData")
            if (deepLink != null) {
                log.tag("DeepLink")
                log.d("getDynamicLink Parsed DL $deepLink")
                handleLink(deepLink!!)
            }
            onResult.invoke(deepLink)
        }
        task.addOnCanceledListener(TaskExecutors.MAIN_THREAD) { onResult.invoke(null) }
        task.addOnFailureListener(activity) { exception -> eventReporting.onError(exception) }
        task.addOnCompleteListener(HashUtils())
    }

    /**
     * Example: for a link carrying ?type=X where X is a key in linkHandlers, that handler gets the
     * whole Uri if ready; otherwise the link is stored as a DeepLinkAction of its string, and a
     * replay parses it again and rechecks the key. A missing type or an unknown key is logged and
     * the link dropped.
     */
    fun handleLink(linkData: Uri){
        val log = Timber.Forest
        log.tag("DeepLink")
        log.d("handleLink $linkData with params: ${linkData.queryParameterNames}")
        val key = linkData.getQueryParameter("type")
        if (key ==null){
            log.tag("DeepLink")
            log.w("key type is null")
            return
        }
        if (key in linkHandlers){
            if (isReady()){
                linkHandlers[key]!!.handle(linkData)
            } else{
                pendingLink = LinkAction.DeepLinkAction(linkData.toString())
                log.tag("DeepLink")
                log.w("Not ready key: $key")
            }
        } else {
            log.tag("DeepLink")
            log.w("linkhandlers don't contain key: $key. ${linkHandlers.keys}")
        }
    }

    /**
     * Both conditions must hold: route "Home" with last event ON_PAUSE gives false, and ON_RESUME
     * on a route outside allowedRoutes gives false too.
     */
    fun isReady(): Boolean {
        val isValidRoute = allowedRoutes.contains(currentRoute)
        val isValidEvent = latestEvent == Lifecycle.Event.ON_RESUME
        val log = Timber.Forest
        log.tag("DeepLink")
        log.d("isReady currentRoute: $currentRoute, latestEvent: $latestEvent")
        return isValidRoute && isValidEvent
    }

    override val actionDispatcherInterceptorId: String
        get() = "DeepLinkHandler"

    /**
     * Actions that are not links are returned unchanged so the dispatcher passes them on; link
     * actions return null whether handled or queued.
     */
    override fun onAction(action: Action): Action? {
        if(action is LifecycleAction.LifecycleEventAction){
            latestEvent = action.event
            val log = Timber.Forest
            log.tag("DeepLink")
            log.d("Set latestEvent $latestEvent to ${action.event}")
            processPendingLink()
        } else if(action is DestinationChangedAction){
            // The first destination only records the route without replaying, so a pending link
            // then waits for the next lifecycle event or route change.
            val isInitial = currentRoute ==null
            val log = Timber.Forest
            log.tag("DeepLink")
            log.d("Set currentRoute $currentRoute to ${action.route}")
            currentRoute = action.route
            if (!isInitial){
                processPendingLink()
            }
        } else if(action is LinkAction){
            val log = Timber.Forest
            log.tag("DeepLink")
            log.d("HandleLinkAction $action")
            if (isReady()){
                // An empty link string is consumed with no effect, even when ready.
                if(action.link.isNotEmpty()) {
                    when (action) {
                        is LinkAction.BlankLinkAction -> {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(action.link)
                            )
                            try {
                                // Starting the activity can throw, for example when nothing
                                // handles the Uri; the error is reported and the action still
                                // counts as consumed.
                                context.startActivity(intent)
                            } catch (e_: Exception) {
                                eventReporting.onError(e_)
                            }
                        }
                        is LinkAction.DeepLinkAction -> {
                            handleLink(Uri.parse(action.link))
                        }
                        is LinkAction.DynamicLinkAction -> {
                            // The cast throws ClassCastException if the handler was built with an
                            // Activity that is not a FragmentActivity.
                            resolveDynamicLink(
                                context as FragmentActivity, Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(action.link)
                                ),
                                DeepLinkResolver(this)
                            )
                        }
                    }
                }
            } else {
                // A link arriving while not ready replaces any earlier pending one, so only the
                // latest is kept.
                pendingLink = action
            }
            // Link actions are consumed here
            return null
        }
        return action
    }
}
