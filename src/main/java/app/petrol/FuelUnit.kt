package app.petrol

/**
 * The unit the calculator's main input is typed in: liters of fuel, or money to spend. The other
 * unit is the calculated amount.
 */
enum class FuelUnit {
    LITER,
    MONEY
}
