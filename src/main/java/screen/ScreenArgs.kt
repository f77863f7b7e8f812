package screen

/** The arguments a screen was opened with, as its view model hands them back to the screen. */
interface ScreenArgs
