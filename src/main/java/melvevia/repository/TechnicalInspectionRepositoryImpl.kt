/*
 * Implements MelveViaRepository by calling melveViaApi through the injected ApiHolder, passing
 * headers from api.appComponent.createContext(true) on each request. Both methods return every
 * outcome as a Result, and any exception thrown on the way, including one from a null body or a
 * failed cast, is caught and returned as a failure. Unsuccessful HTTP responses become failures in
 * different ways: notifications go through errorMapper, while status lookups use the raw error
 * body text.
 */
package melvevia.repository

import app.api.errors.ApiErrorMapper
import app.navigation.errors.NavigationException.MessageException
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.technical.inspection.api.models.notification.ExtraDataRequest
import ge.tnet.superapp.features.technical.inspection.api.models.notification.TechInspectNotificationRequestBody
import ge.tnet.superapp.features.technical.inspection.api.models.melveVia.MelveViaStatusResponse
import ge.tnet.superapp.features.technical.inspection.models.MelveViaStatusStateModel

internal class TechnicalInspectionRepositoryImpl(
    private val api: ApiHolder,
    private val errorMapper: ApiErrorMapper,
) : MelveViaRepository {

    override suspend fun setNotification(
        notificationType: Int,
        message: String,
        extraData: String,
    ): Result<Any?> {
        val requestBody = TechInspectNotificationRequestBody(
            notificationType = message,
            extraData = ExtraDataRequest(
                vehicleNumber = extraData,
            ),
            state = notificationType,
        )
        return try {
            val response = api
                .melveViaApi
                .sendTechInspectNotificationAuth(
                    headers = api.appComponent.createContext(true),
                    body = requestBody,
                )
            if (response.isSuccessful) {
                // Either !! throws when the body or its data is null, and the catch below returns
                // that as a failure.
                Result.success(response.body()!!.data!!)
            } else {
                // errorMapper builds the failure from the whole response and is given
                // MessageException::class.
                Result.failure(errorMapper.toException(apiResponse = response, MessageException::class))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getMelveViaStatus(
        plate: String,
    ): Result<MelveViaStatusStateModel> = try {
        val result = api
            .melveViaApi
            .getMelveViaStatus(
                headers = api.appComponent.createContext(true),
                vehicleNumber = plate,
            )
        // The body must be a BaseResponse whose data is a MelveViaStatusResponse; otherwise
        // the cast throws and becomes a failure.
        if (result.isSuccessful) {
            (result.body()!! as? BaseResponse<*>)!!
                .data
                .let { it as MelveViaStatusResponse }
                .let(MelveViaStatusMapper::invoke)
                .let { Result.success(it) }
        } else {
            // Here errorMapper is not used: the error body text, or Unknown when there is none,
            // becomes the MessageException message.
            val exceptionMessage = result
                .errorBody()
                ?.string()
                ?: "Unknown"
            Result.failure(MessageException(message = exceptionMessage))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
