package app.lorlenia

import app.files.CommonUtils
import app.debt.ui.PaymentItemContentKt
import app.ext.BigDecimalExt
import app.ui.action2.ActionDispatcher
import app.templatescreen.ManageTemplateScreenState
import composition.Composer
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import get.tnet.superapp.features.groups.and.templates.api.models.PendingModel
import lazy.ItemScope
import app.ui.nodes.StringResources
import java.math.BigDecimal

internal class TemplateItemContent(
    val state: ManageTemplateScreenState,
    val dispatcher: ActionDispatcher
) : Function3<ItemScope, Composer, Int, Unit> {

    override fun invoke(p1: ItemScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val templateResponse = this.state.template
            // Without a template, nothing is drawn for this item.
            if (templateResponse != null) {
                val isMockedDataDisplayed = this.state.isMockedDataDisplayed
                val item = templateResponse.item
                val type = ManageTemplateModeType.VIEW
                val mode = this.state.mode
                // View mode covers the four VIEW variants. isViewModePending repeats the same
                // list, so both must change together.
                val isViewMode = mode == type || mode == ManageTemplateModeType.VIEW_FROM_GROUP ||
                        mode == ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES ||
                        mode == ManageTemplateModeType.VIEW_FROM_SEARCH
                val debtValue = this.state.debtValue
                // BigDecimal.toString keeps the scale, e.g. 10.50 stays "10.50", not "10.5".
                val amountStr = debtValue.toString()
                val templateDataResponse = templateResponse.template
                val isMoneyInfoEnabled = CommonUtils.isMoneyInfoEnabled(templateDataResponse?.additionalData)
                // The debt counts as empty only when the state cannot proceed and isZero reports
                // the value as zero.
                val isDebtEmpty =
                    !this.state.isValidToProceed && BigDecimalExt.isZero(debtValue, BigDecimal.ZERO)
                val debtResponse = templateResponse.debt
                val debt = StringResources.debtColor(
                    debtResponse,
                    null,
                    debtValue,
                    p2,
                    1
                )
                val templateData = templateResponse.template
                // pending is null when either the template or its additionalData is null.
                val pending: PendingModel? = if (templateData != null) {
                    val additionalData2 = templateData.additionalData
                    if (additionalData2 != null) additionalData2.pending else null
                } else null
                // Needs both a pending entry and one of the view modes.
                val isViewModePending =
                    pending != null && (mode == type || mode == ManageTemplateModeType.VIEW_FROM_GROUP ||
                            mode == ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES ||
                            mode == ManageTemplateModeType.VIEW_FROM_SEARCH)
                val debtState = debt
                // Each composition builds new callback objects, all capturing the same dispatcher.
                PaymentItemContentKt.DebtItem(
                    isMockedDataDisplayed, item, isViewMode, isMoneyInfoEnabled, isDebtEmpty,
                    amountStr, debtResponse, debtState, isViewModePending, ShowPendingDialogAction(this.dispatcher),
                    SendStringEventOne(this.dispatcher), SendStringEventTwo(this.dispatcher),
                    SendTemplateEvent(this.dispatcher, templateResponse), p2,
                    DebtModel.`$stable` shl 18 or 0x40, 0, 0
                )
            }
        }
    }
}
