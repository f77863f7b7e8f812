package banner.model

/**
 * Why a technical-inspection banner shows as an error: the status could not be read (DEFAULT), or
 * the inspection date has passed (DATE_EXPIRED, shown with the date).
 */
enum class ErrorType {
    DEFAULT,
    DATE_EXPIRED,
}
