package app.ui.list

import passenger.details.PassengerDetailsSection

// Sections share a single, unspecified content type.
internal object NoOpCallback : Function1<PassengerDetailsSection?, Int?> {

    override fun invoke(p1: PassengerDetailsSection?): Int? {
        // A null type puts every section in one reuse pool.
        return null
    }
}
