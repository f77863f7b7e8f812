package app.passengers.state

/**
 * The kinds of railway passenger the counters and tickets tell apart: adults and teenagers.
 */
enum class PassengerType {
    ADULT,
    TEENAGER,
}
