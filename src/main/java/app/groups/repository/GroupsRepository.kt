/*
 * Declares the suspend operations for loading reference data and debts and for listing, creating,
 * reading files of, deleting and updating groups, with each reporting its outcome as a Kotlin
 * Result instead of a bare value.
 */
package app.groups.repository

import get.tnet.superapp.features.groups.and.templates.api.models.MelsaRixResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.DeleteGroupResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.EditGroupResponse
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupFilesModel

interface GroupsRepository {
    suspend fun getMelsaRix(): Result<List<MelsaRixResponse>>
    /**
     * Both lists go into a single request as given, and the element type of the result is left as
     * Any.
     */
    suspend fun getDebt(code: List<String>, amount: List<String>): Result<List<Any>>
    suspend fun getGroups(): Result<List<EditGroupResponse>>
    suspend fun createGroup(title: String, imageId: String): Result<EditGroupResponse>
    suspend fun getGroupFiles(groupId: String): Result<List<GroupFilesModel>>
    suspend fun deleteGroup(groupId: String): Result<DeleteGroupResponse>
    suspend fun updateGroup(
        groupId: String,
        title: String,
        imageId: String,
        templates: List<String>
    ): Result<EditGroupResponse>
}
