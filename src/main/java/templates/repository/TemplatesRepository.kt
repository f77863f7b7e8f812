package templates.repository

import get.tnet.superapp.features.groups.and.templates.api.models.InitializePaymentResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.NorreVioResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehicleItemResponse
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.DeleteTemplateResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.PayTemplateModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplatesListResponse

/**
 * The payment templates and car templates of the signed-in user. Every call reports its outcome as a
 * Result; nothing is thrown to the caller.
 */
interface TemplatesRepository {
    suspend fun updateTemplate(id: String, title: String, groupId: String, imageId: String, personalNumber: String): Result<TemplatesListResponse>
    suspend fun getItem(id: String, type: String): Result<TemplateItemResponse>
    suspend fun initializePayment(templates: List<PayTemplateModel>): Result<InitializePaymentResponse>
    suspend fun getVehicles(id: String): Result<List<NorreVioResponse>>
    suspend fun getVehiclesFiles(id: String): Result<List<VehiclesFileModel>>
    suspend fun getVehiclesItem(id: String): Result<VehicleItemResponse>
    suspend fun deleteTemplate(id: String): Result<DeleteTemplateResponse>
    /** One page of templates: id is the page, page the page size, type the group id ("" for all). */
    suspend fun getTemplatesList(id: Int, page: Int, type: String): Result<List<TemplatesListResponse>>
    /** type is the template's title, title its group id, body the bill-payment request it is made from. */
    suspend fun createTemplate(type: String, title: String, body: String): Result<TemplatesListResponse>
}
