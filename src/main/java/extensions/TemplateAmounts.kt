package extensions

import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData

// A template's amount rules, read from its money info: a fixed amount is the debt itself; a free one
// may be paid with no debt, within its limits.

/** The amount is fixed (the field shows the debt, it is not typed). */
fun TemplatesAdditionalData?.isMoneyInfoEnabled(): Boolean = this?.moneyInfo?.isFixed == true

/** A template with a free amount can be paid when nothing is owed. */
fun canPayWithoutDebt(additionalData: TemplatesAdditionalData?): Boolean =
    additionalData != null && !additionalData.moneyInfo.isFixed

fun minAmount(additionalData: TemplatesAdditionalData?): Double? = additionalData?.moneyInfo?.minAmount

fun maxAmount(additionalData: TemplatesAdditionalData?): Double? = additionalData?.moneyInfo?.maxAmount
