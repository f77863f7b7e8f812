package helpers

/**
 * The reservation form's view model takes it with its other dependencies and calls nothing on it
 * (the form's queue steps run through the repository).
 */
class QueueReservationHelper
