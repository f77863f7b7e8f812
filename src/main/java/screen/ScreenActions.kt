package screen

/** What a screen's view model hands its screen to call back into (its screenState()). */
interface ScreenActions
