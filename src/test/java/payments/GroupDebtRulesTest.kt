/*
 * Checks the group debt rules apart from any screen, using a fixed debt of 12.50. remainingText
 * and isDebtAfter turn a paid amount into what is left. isInputError judges one card against its
 * min and max, and canProceed judges a list of cards against a set of chosen ids.
 */
package payments

import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDebtRules
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.isInputError
import get.tnet.superapp.features.groups.and.templates.api.models.TemplateMoneyInfoModel
import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The debt rules of a group's template cards: what is left, amount limits, when Pay can go on. */
class GroupDebtRulesTest {

    /**
     * Every card owes 12.50 GEL. Only the id, the typed amount, the selected flag and the optional
     * limits change, and null limits go into TemplateMoneyInfoModel unchanged. BigDecimal(input)
     * throws NumberFormatException on text that is not a number.
     */
    private fun card(id: String, input: String, selected: Boolean, min: Double? = null, max: Double? = null) = GroupDetailsStateModel(
        id, "g1", "Home", id, "123456", DebtModel(true, "12.50 GEL", "12.50"), null, selected, BigDecimal(input),
        DebtModel(true, "12.50 GEL", "12.50"), false,
        TemplatesAdditionalData(id, null, TemplateMoneyInfoModel(false, min, max), null),
    )

    @Test
    fun whatIsLeftOfADebt() {
        // 12.50 minus 10 leaves 2.50.
        assertEquals("2.50", GroupDebtRules.remainingText(BigDecimal("10"), "12.50"))
        // The paid amount can also be given as text.
        assertEquals("0.00", GroupDebtRules.remainingText("12.50", "12.50"))
        // Paying 20 against 12.50 gives "0.00", not -7.50.
        assertEquals("0.00", GroupDebtRules.remainingText(BigDecimal("20"), "12.50"))
        assertTrue(GroupDebtRules.isDebtAfter(BigDecimal("10"), "12.50"))
        // Paying exactly the debt leaves no debt.
        assertFalse(GroupDebtRules.isDebtAfter(BigDecimal("12.50"), "12.50"))
    }

    @Test
    fun amountsOutsideTheLimitsAreErrorsAndStopPay() {
        // 0.50 is below the min of 1.0.
        assertTrue(card("a", "0.50", true, min = 1.0).isInputError())
        // 600 is above the max of 500.
        assertTrue(card("a", "600", true, max = 500.0).isInputError())
        // An unselected card holding 0 is not flagged, even with a min of 1.0.
        assertFalse(card("a", "0", false, min = 1.0).isInputError())
        val ok = card("a", "10", true, min = 1.0, max = 500.0)
        val tooLow = card("b", "0.50", true, min = 1.0)
        // The id set decides which cards count. tooLow is selected on its own card but is outside
        // the set, so it does not block.
        assertTrue(GroupDebtRules.canProceed(listOf(ok, tooLow), setOf("a")))
        // A single chosen card outside its limits blocks Pay for the whole selection.
        assertFalse(GroupDebtRules.canProceed(listOf(ok, tooLow), setOf("a", "b")))
        // Choosing nothing never allows Pay.
        assertFalse(GroupDebtRules.canProceed(listOf(ok), emptySet()))
    }
}
