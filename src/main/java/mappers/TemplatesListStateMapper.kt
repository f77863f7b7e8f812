package mappers

import app.templates.state.TemplatesListScreenState
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import java.math.BigDecimal
import templateslist.TemplatesListScreenArgs

/**
 * The templates list's first state, from its route arguments alone (written from the view model and
 * TemplatesListLoader): loading page 1, with five placeholder rows that the first answer replaces
 * (isMockedDataDisplayed), nothing selected, and the group the templates are added to.
 */
fun createTemplatesListState(args: TemplatesListScreenArgs): TemplatesListScreenState {
    val placeholderDebt = DebtModel(isDebt = false, displayText = "", debt = "")
    return TemplatesListScreenState(
        uiState = UiState.Loading,
        modeType = args.modeType,
        templatesList = List(5) {
            TemplatesListStateModel(
                id = "",
                type = GroupAndTemplateType.TEMPLATE,
                groupId = null,
                groupName = null,
                title = "Templates title",
                abonentCode = "abonent code",
                additionalData = null,
                image = null,
                inputDebt = BigDecimal.ZERO,
                debt = placeholderDebt,
                originalDebt = placeholderDebt,
                isSelected = false,
                isAnotherGroup = false,
                state = NeutralCheckBoxState.UNCHECKED,
                isVehicle = false,
            )
        },
        canLoadMore = true,
        isLoadingMore = false,
        page = 1,
        isMockedDataDisplayed = true,
        showAlertSnackBar = false,
        selectedTemplatesIdsList = emptyList(),
        selectedTemplates = emptyList(),
        groupId = args.group.id,
        groupTitle = args.group.title,
        groupImageId = args.group.image?.id ?: "",
    )
}
