package app.mvi

/** Marks the callbacks a screen's UI calls on its model: the SA of ScreenModel. */
interface ScreenCommands
