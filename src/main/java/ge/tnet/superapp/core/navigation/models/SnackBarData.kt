package ge.tnet.superapp.core.navigation.models

import o0.p5_2

/**
 * Implementers fix their own duration rather than taking it from callers.
 */
interface SnackBarData {
    val id: String
    val title: String
    val description: String?
    val duration: p5_2
}
