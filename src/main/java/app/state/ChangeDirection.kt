package app.state

/**
 * The way a quantity stepper moves a counter: one step up or one step down.
 */
enum class ChangeDirection {
    INCREASE,
    DECREASE,
}
