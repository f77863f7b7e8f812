package app.navigation.args

import h7.g_2
import h7.l0_2

/**
 * Same as NavArgLoginDefault except that the literal default is "Home".
 */
internal val NavArgHomeDefault: g_2.() -> Unit = {
    b(l0_2.j) // argument type
    a.b = false // nullable
    a("Home") // default value
}
