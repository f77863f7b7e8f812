package pushmessaging

import ge.tnet.superapp.SuperApplication

/**
 * A push vendor's side of the app: started with the application, it hands the vendor's displayed and
 * clicked notifications to the app, and registers or revokes the device's push token with the backend.
 */
interface PushMessagingManager {

    fun initialize(application: SuperApplication)

    fun addNotificationListeners()

    /** Registers the token the vendor holds now. */
    fun registerCurrentToken()

    /** Registers the given token, or, without one, waits for the vendor to hand one. */
    fun setToken(token: String?)

    fun revokeToken()
}
