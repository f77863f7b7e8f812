package seatselection

import args.CinemaSeatSelectionArgs

/** The seat-selection state a screen starts with: its title and page, nothing reserved. */
object SeatSelectionInitialState {
    val create: (CinemaSeatSelectionArgs) -> CinemaSeatSelectionScreen.State = { args ->
        CinemaSeatSelectionScreen.State(title = args.title, url = args.url)
    }
}
