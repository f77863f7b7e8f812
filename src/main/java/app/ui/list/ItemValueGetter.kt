package app.ui.list

import passenger.details.PassengerDetailsSection

// Supplies the stable key of a section in the lazy list.
internal object ItemValueGetter : Function1<PassengerDetailsSection, Int> {

    override fun invoke(p1: PassengerDetailsSection): Int {
        // Keys must be unique, since LazyList throws when two sections share an index.
        return p1.index
    }
}
