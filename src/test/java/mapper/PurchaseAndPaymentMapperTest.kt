/*
 * Checks how the history mapper flattens day groups into rows, a date row followed by that day's
 * orders, and how it appends a next page onto rows it has already mapped.
 */
package mapper

import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersItemStateModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersStateModel
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.model.OrdersUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The history list's rows: a date row per day, and a day split over two pages keeps one date row. */
class PurchaseAndPaymentMapperTest {

    private val mapper = PurchaseAndPaymentMapper()

    /**
     * Builds a day holding one order per id, with each id used for both of the first two fields
     * and an amount of "1.00".
     */
    private fun day(date: String, vararg ids: String) =
        OrdersStateModel(date, ids.map { OrdersItemStateModel(it, it, null, "1.00", null, null, null, null) })

    /**
     * Reduces the rows to "date X" or the order id. Any other row type fails the cast.
     */
    private fun List<OrdersUiModel>.shape() = map { if (it is OrdersUiModel.Date) "date ${it.date}" else (it as OrdersUiModel.OrderedItemModel).configuredData.orderId }

    @Test
    fun eachDayStartsWithItsDateRow() {
        assertEquals(listOf("date 2026-12-17", "a", "b", "date 2026-12-16", "c"), mapper(listOf(day("2026-12-17", "a", "b"), day("2026-12-16", "c"))).shape())
    }

    @Test
    fun aNextPageContinuingTheLastDayAddsNoSecondDateRow() {
        val first = mapper(listOf(day("2026-12-17", "a")))
        val next = mapper(listOf(day("2026-12-17", "b"), day("2026-12-16", "c")))
        assertEquals(listOf("date 2026-12-17", "a", "b", "date 2026-12-16", "c"), mapper.append(first, next).shape())
    }
}
