package trainInfo.constraints

/** The layout ids of the passengers screen's parts: toolbar, the counters list and the bottom bar. */
enum class TrainInfoLayoutId {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
    BOTTOM_CONTENT,
}
