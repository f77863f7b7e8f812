package currency.converter

/**
 * The converter's stored choices (the company and the two currencies last used), kept across launches;
 * CurrencyConverterPreferencesImpl keeps them in the app's data store and its get/set functions read and
 * write each one.
 */
interface CurrencyConverterPreferences
