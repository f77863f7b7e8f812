package app.directlink

/**
 * Where a railway dashboard direct link leads. The dashboard answer knows one destination: the
 * ticket availability subscriptions.
 */
enum class DirectLinkDestination {
    RAILWAY_NOTIFICATION_SUBSCRIPTION,
}
