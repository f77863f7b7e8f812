/*
 * Declares Retrofit suspend endpoints for payment groups and templates: the combined
 * groups-and-templates list, the group list, a group's files, and creating, updating and deleting
 * a group. Each call returns a Retrofit Response around BaseResponse, so callers check HTTP
 * success before unwrapping the body. Create and update share EditGroupRequestBody and return
 * EditGroupResponse, the same model used for items of the group list.
 */
package payments.groups.api

import ge.tnet.superapp.core.data.models.BaseResponse
import get.tnet.superapp.features.groups.and.templates.api.models.MelsaRixResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.DeleteGroupResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.EditGroupRequestBody
import get.tnet.superapp.features.groups.and.templates.api.models.groups.EditGroupResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupFilesModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MelsaRixApi {

    @GET("/payments/groups-and-templates")
    suspend fun getMelsaRix(): Response<BaseResponse<List<MelsaRixResponse>>>

    /**
     * groupId is sent in the query string as group_id, whereas update and delete put it in the URL
     * path.
     */
    @GET("/payments/groups/get-files")
    suspend fun getGroupFiles(@Query("group_id") groupId: String): Response<BaseResponse<List<GroupFilesModel>>>

    @PUT("/payments/groups/update/{group_id}")
    suspend fun updateGroup(@Path("group_id") groupId: String, @Body body: EditGroupRequestBody): Response<BaseResponse<EditGroupResponse>>

    @DELETE("/payments/groups/delete/{group_id}")
    suspend fun deleteGroup(@Path("group_id") groupId: String): Response<BaseResponse<DeleteGroupResponse>>

    @GET("/payments/groups")
    suspend fun getGroups(): Response<BaseResponse<List<EditGroupResponse>>>

    @POST("/payments/groups/create")
    suspend fun createGroup(@Body body: EditGroupRequestBody): Response<BaseResponse<EditGroupResponse>>

}
