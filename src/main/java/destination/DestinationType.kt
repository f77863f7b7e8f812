package destination

/**
 * The steps of the intro chain at the app's start (IntroChainManager), each with its rank: a step
 * asks the chain for what comes after it by its own type. START is the app's start, ranked below
 * every step, so all of them are checked.
 */
enum class DestinationType(val rank: Int) {
    START(0),
    MAINTENANCE(1),
    INTRO_SETUP(2),
    INTRO(3),
    FORCE_UPDATE(4),
    FORCE_BIOMETRIC_SET_UP(5),
}
