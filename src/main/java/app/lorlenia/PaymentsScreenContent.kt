package app.lorlenia

import composition.Composer
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import recompose.RecomposeScopeImplKt
import java.math.BigDecimal

internal class PaymentsScreenContent(
    val state: Boolean,
    val mode: ManageTemplateModeType,
    val amount: BigDecimal,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Or-ing in 1 forces the lowest bit on, whatever flags were captured.
        val changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed or 1)
        ManageTemplateBottomButton(this.state, this.mode, this.amount, p1, changedFlags)
    }
}
