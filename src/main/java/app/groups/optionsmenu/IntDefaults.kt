package app.groups.optionsmenu

/**
 * Interface that defines default values for integers
 */
interface IntDefaults {
    /**
     * Held in the companion so it reads as IntDefaults.zero without an instance.
     */
    companion object {
        /**
         * Default zero value
         */
        const val zero = 0
    }
}
