package app.numpad2

import ge.tnet.superapp.R

/**
 * A key of the in-app num pad. A key with a label is drawn as text, one with an icon as an icon;
 * raw is the character a digit or the dot adds to the typed text (null for the other keys).
 */
enum class InAppNumPadKey(val label: String?, val icon: Int?, val raw: String?) {
    NUM_0("0", null, "0"),
    NUM_1("1", null, "1"),
    NUM_2("2", null, "2"),
    NUM_3("3", null, "3"),
    NUM_4("4", null, "4"),
    NUM_5("5", null, "5"),
    NUM_6("6", null, "6"),
    NUM_7("7", null, "7"),
    NUM_8("8", null, "8"),
    NUM_9("9", null, "9"),
    DOT(".", null, "."),
    FINGERPRINT(null, R.drawable.ic_touch, null),
    CLEAR(null, R.drawable.ic_delete, null),
    AC("AC", null, null),
}
