package vin2

// Default filter that lets every character through.
object AlwaysTrueCharFilter : (Char) -> Boolean by { true }
