/*
 * Implements GroupsRepository on top of the services in PaymentsHolder, with every method
 * following the same two-stage pattern. First the service call runs in its own try, so a thrown
 * exception returns at once as a failure. Then a successful response is unwrapped to its data, and
 * an error response's body text, or "Unknown" when there is none, becomes the failure, either
 * through ErrorMapper or as a plain Throwable. Any Exception raised while unwrapping or mapping is
 * also returned as a failure instead of thrown.
 */
package app.groups.repository

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.payments.models.merchants.request.getDebt.GetDebtRequest
import app.payments.service.PaymentsHolder
import app.network.errors2.ErrorMapper
import app.core.errors.GenericException
import app.data.errors.ErrorMessageException
import app.payment.exception.ValidationException
import get.tnet.superapp.features.groups.and.templates.api.models.MelsaRixResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.DeleteGroupResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.EditGroupRequestBody
import get.tnet.superapp.features.groups.and.templates.api.models.groups.EditGroupResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupFilesModel

/**
 * Holds only the two injected dependencies and keeps no mutable state, so calls do not depend on
 * order.
 */
class GroupsRepositoryImpl(
    private val api: PaymentsHolder,
    private val errorMapper: ErrorMapper,
) : GroupsRepository {

    override suspend fun getMelsaRix(): Result<List<MelsaRixResponse>> {
        val response = try {
            api.service.getMelsaRix()
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            if (response.isSuccessful) {
                // A null body, or one that is not a BaseResponse, hits !! and throws. The List
                // cast checks only the list type, since element types are erased, so wrong
                // elements surface later at the caller. All of these are caught below.
                Result.success((response.body()!! as? BaseResponse<*>)!!.data as List<MelsaRixResponse>)
            } else {
                val message = response.errorBody()?.string() ?: "Unknown"
                // Failures here carry the HTTP status code to errorMapper along with
                // GenericException::class.
                Result.failure(
                    errorMapper.toException(response.code(), message, GenericException::class),
                )
            }
        } catch (if_such_mapping_fails: Exception) {
            Result.failure(if_such_mapping_fails)
        }
    }

    override suspend fun getDebt(code: List<String>, amount: List<String>): Result<List<Any>> {
        val response = try {
            // The debt request is built positionally, with the flag false followed by the code and
            // amount lists unchanged.
            api.paymentsService.getDebt(GetDebtRequest(false, code, amount))
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            if (response.isSuccessful) {
                // The cast is to List<Any>, so any list in data passes and a null data throws.
                Result.success((response.body()!! as? BaseResponse<*>)!!.data as List<Any>)
            } else {
                val message = response.errorBody()?.string() ?: "Unknown"
                Result.failure(
                    errorMapper.toException(response.code(), message, GenericException::class),
                )
            }
        } catch (if_such_mapping_fails: Exception) {
            Result.failure(if_such_mapping_fails)
        }
    }

    override suspend fun getGroups(): Result<List<EditGroupResponse>> {
        val response = try {
            api.service.getGroups()
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            if (response.isSuccessful) {
                // The typed body is used directly without the BaseResponse cast, and a null body
                // or null data throws the NullPointerException caught below.
                Result.success(response.body()!!.data!!)
            } else {
                val message = response.errorBody()?.string() ?: "Unknown"
                // Error responses here skip errorMapper, so the failure holds only the raw body
                // text and not the status code.
                Result.failure(Throwable(message))
            }
        } catch (if_such_mapping_fails: Exception) {
            Result.failure(if_such_mapping_fails)
        }
    }

    override suspend fun createGroup(title: String, imageId: String): Result<EditGroupResponse> {
        val response = try {
            // Creation always sends templates as null, while updateGroup sends the caller's list.
            api.service.createGroup(
                EditGroupRequestBody(
                    title = title,
                    imageId = imageId,
                    templates = null,
                ),
            )
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            if (response.isSuccessful) {
                Result.success((response.body()!! as? BaseResponse<*>)!!.data as EditGroupResponse)
            } else {
                val message = response.errorBody()?.string() ?: "Unknown"
                // Unlike the list calls, create and update pass two exception classes,
                // ErrorMessageException and ValidationException, to the mapper.
                Result.failure(
                    errorMapper.toException(
                        code = response.code(),
                        body = message,
                        ErrorMessageException::class,
                        ValidationException::class,
                    ),
                )
            }
        } catch (if_such_mapping_fails: Exception) {
            Result.failure(if_such_mapping_fails)
        }
    }

    override suspend fun getGroupFiles(groupId: String): Result<List<GroupFilesModel>> {
        val response = try {
            api.service.getGroupFiles(groupId = groupId)
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            if (response.isSuccessful) {
                // A null body or null data makes !! throw, which comes back as a failure.
                Result.success(response.body()!!.data!!)
            } else {
                val message = response.errorBody()?.string() ?: "Unknown"
                Result.failure(Throwable(message))
            }
        } catch (if_such_mapping_fails: Exception) {
            Result.failure(if_such_mapping_fails)
        }
    }

    override suspend fun deleteGroup(groupId: String): Result<DeleteGroupResponse> {
        val response = try {
            api.service.deleteGroup(
                groupId = groupId,
            )
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            if (response.isSuccessful) {
                // A successful status with a missing body or data still ends as a failure.
                Result.success(response.body()!!.data!!)
            } else {
                val message = response.errorBody()?.string() ?: "Unknown"
                Result.failure(Throwable(message))
            }
        } catch (if_such_mapping_fails: Exception) {
            Result.failure(if_such_mapping_fails)
        }
    }

    override suspend fun updateGroup(
        groupId: String,
        title: String,
        imageId: String,
        templates: List<String>,
    ): Result<EditGroupResponse> {
        val response = try {
            // The full template list replaces whatever the request carries for templates, and an
            // empty list is sent as is.
            api.service.updateGroup(
                groupId = groupId,
                body = EditGroupRequestBody(
                    title = title,
                    imageId = imageId,
                    templates = templates,
                ),
            )
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            if (response.isSuccessful) {
                // The result is taken from the BaseResponse data exactly as in createGroup, so a
                // null data fails the EditGroupResponse cast.
                Result.success((response.body()!! as? BaseResponse<*>)!!.data as EditGroupResponse)
            } else {
                val message = response.errorBody()?.string() ?: "Unknown"
                Result.failure(
                    errorMapper.toException(
                        code = response.code(),
                        body = message,
                        ErrorMessageException::class,
                        ValidationException::class,
                    ),
                )
            }
        } catch (if_such_mapping_fails: Exception) {
            Result.failure(if_such_mapping_fails)
        }
    }
}
