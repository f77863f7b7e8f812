/*
 * Stand-in for the app's backend: the payment store shared by every area that sells something
 * (cart, bills, templates, services, VIN reports, railway, card saving). A payment starts
 * "pending"; the plain bank page (CoreRoutes) settles it to "success" or "failed".
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Payments {

    class Item(val title: String, val quantity: Int, val price: Double)

    class Payment(
        val id: String,
        val owner: String,
        val title: String,
        items: List<Item>,
        val data: MutableMap<String, Any?>,
    ) {
        /** What is bought; a product payment's quantities change once its options are chosen. */
        @Volatile var items: List<Item> = items
        @Volatile var status: String = PENDING
        @Volatile var cardId: String? = null
        val amount: Double get() = items.sumOf { it.quantity * it.price }
        @Volatile var createdAt: Long = System.currentTimeMillis()
    }

    private val payments = ConcurrentHashMap<String, Payment>()
    private val ids = AtomicLong(1000)

    /** A new pending payment of [owner]; [data] keeps what the area needs later (product ids, ...). */
    fun create(owner: String, title: String, items: List<Item>, data: Map<String, Any?> = emptyMap()): Payment {
        require(items.isNotEmpty()) { "a payment needs at least one item" }
        val payment = Payment(ids.incrementAndGet().toString(), owner, title, items, data.toMutableMap())
        payments[payment.id] = payment
        return payment
    }

    operator fun get(id: String?): Payment? = id?.let { payments[it] }

    /** The payment, or a 422 on payment_id as the app's checkout mappers expect. */
    fun require(id: String?): Payment =
        get(id) ?: throw Halt(Envelope.validation("payment_id", "The selected payment id is invalid."))

    fun forOwner(owner: String): List<Payment> = payments.values.filter { it.owner == owner }.sortedByDescending { it.createdAt }

    /** Settles a pending payment; a settled one keeps its status. */
    fun settle(id: String, paid: Boolean): Payment {
        val payment = require(id)
        synchronized(payment) {
            if (payment.status == PENDING) payment.status = if (paid) SUCCESS else FAILED
        }
        return payment
    }

    companion object {
        const val PENDING = "pending"
        const val SUCCESS = "success"
        const val FAILED = "failed"
    }
}
