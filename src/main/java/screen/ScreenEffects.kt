package screen

/** What a screen's view model exposes for the screen to call back into: its actions object. */
interface ScreenEffects
