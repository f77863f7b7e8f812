package ticket

/**
 * Which leg of a railway trip a screen, list or selection is about: the outbound train or the
 * return train.
 */
enum class TicketDirection {
    DEPARTURE,
    RETURN,
}
