package app.mvi

/** Marks a screen's navigation arguments: the A of ScreenModel. */
interface ArgsMarker
