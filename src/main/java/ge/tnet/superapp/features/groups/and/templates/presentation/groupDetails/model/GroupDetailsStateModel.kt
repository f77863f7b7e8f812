/*
 * Holds the UI state for one template row in group details. The debt shown for the row is kept
 * next to originalDebt, the debt it arrived with, plus the amount typed into inputDebt and a
 * selection flag.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData
import java.math.BigDecimal

data class GroupDetailsStateModel(
    val id: String,
    val groupId: String?,
    val groupName: String?,
    val title: String,
    val abonentCode: String?,
    val debt: DebtModel,
    val image: ImageModel?,
    val isSelected: Boolean,
    val inputDebt: BigDecimal,
    val originalDebt: DebtModel,
    val pending: Boolean,
    val additionalData: TemplatesAdditionalData?
)
