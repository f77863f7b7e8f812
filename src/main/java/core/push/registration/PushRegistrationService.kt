package core.push.registration

import ge.tnet.superapp.core.push.api.models.CreatePushRegistrationBody
import ge.tnet.superapp.core.push.api.models.RevokePushRegistrationBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Registers this device's push token with the backend, so pushes can reach it. The tree names no
 * path for this call; "push/register" is this build's, served by the replacement server.
 */
interface PushRegistrationService {

    @POST("push/register")
    suspend fun registerPushToken(@Body body: CreatePushRegistrationBody)

    /** Drops the registration that holds the body's token ("push/revoke", as "push/register"). */
    @POST("push/revoke")
    suspend fun revokePushToken(@Body body: RevokePushRegistrationBody)
}
