/*
 * Pairs a liters string with a value string, both empty by default.
 */
package fuel.history

data class LastNDaysData(val liters: String = "", val value: String = "")
