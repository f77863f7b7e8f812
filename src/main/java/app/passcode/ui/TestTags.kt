package app.passcode.ui

/** The layout ids of the passcode screen's parts, which its constraint set places. */
internal object TestTags {
    const val HEADER = "passcode_header"
    const val LOGOUT = "passcode_logout"
    const val PASSCODE_STATE = "passcode_state"
    const val PASSCODE_DISPLAY = "passcode_display"
    const val ERROR = "passcode_error"
    const val NUM_PAD = "passcode_num_pad"
    const val SECONDARY_ACTION = "passcode_secondary_action"
}
