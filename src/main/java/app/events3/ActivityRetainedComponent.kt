package app.events3

/** A count limit held by the ANR detector. */
class ActivityRetainedComponent(val limit: Int)
