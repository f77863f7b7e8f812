package app.ui.theme

import androidx.appcompat.widget.p_2

// Every tone of the palette is created in order; tones without a named entry are created and dropped.
object PaletteColors {
    /**
     * Init blocks and property initializers run top to bottom as one sequence. Moving a block
     * changes where its calls fall among the named values.
     */
    init {
        p_2.h(0, 0, 0)
        p_2.h(0, 0, 0)
    }
    val Red10 = p_2.h(65, 14, 11)       // onErrorContainer
    val White = p_2.h(255, 255, 255)
    init {
        p_2.h(96, 20, 16)
        p_2.h(140, 29, 24)
    }
    val Red40 = p_2.h(179, 38, 30)      // errorRed
    init {
        p_2.h(220, 54, 46)
        p_2.h(228, 105, 98)
        p_2.h(236, 146, 142)
        p_2.h(242, 184, 181)
    }
    val Red95 = p_2.h(249, 222, 220)    // errorContainer
    init {
        p_2.h(252, 238, 238)
        p_2.h(255, 251, 249)
    }

    /**
     * A named value takes its place in the same ordered sequence as the unnamed calls around it.
     */
    val Black = p_2.h(0, 0, 0)
    val Grey10 = p_2.h(28, 27, 31)     // onSurface
    /**
     * This call has the same arguments as White, but ColorRoles reads it by its own name, so keep
     * it separate.
     */
    val OnSurfaceWhite = p_2.h(255, 255, 255)
    init {
        p_2.h(32, 31, 35)
        p_2.h(43, 41, 45)
    }
    val Grey20 = p_2.h(49, 48, 51)     // outline
    /**
     * Several calls here repeat earlier arguments. Each one still counts as its own step in the
     * sequence.
     */
    init {
        p_2.h(49, 48, 51)
        p_2.h(49, 48, 51)
        p_2.h(72, 70, 73)
        p_2.h(14, 14, 17)
        p_2.h(96, 93, 98)
        p_2.h(120, 117, 121)
        p_2.h(20, 19, 23)
        p_2.h(147, 144, 148)
        p_2.h(174, 170, 174)
        p_2.h(201, 197, 202)
    }
    /**
     * Trailing comments name the ColorRoles entry that reads each value.
     */
    val Grey90 = p_2.h(221, 216, 221)  // primaryFixed
    val Grey91 = p_2.h(230, 225, 229)  // surfaceVariantContainer
    val Grey93 = p_2.h(236, 231, 236)  // surfaceContainerHighest
    val Grey94 = p_2.h(241, 236, 241)  // surfaceContainerLow
    val Grey95 = p_2.h(244, 239, 244)  // surfaceContainer
    val Grey96 = p_2.h(247, 242, 247)  // scrimOverlay
    val Grey98 = p_2.h(253, 248, 253)  // surfaceContainerLowest
    val Grey99 = p_2.h(255, 251, 254)  // surface
    init {
        p_2.h(0, 0, 0)
        p_2.h(29, 26, 34)
        p_2.h(255, 255, 255)
        p_2.h(50, 47, 55)
    }

    val Slate30 = p_2.h(73, 69, 79)     // outlineVariant
    init {
        p_2.h(96, 93, 102)
    }
    /**
     * ColorRoles reads this as SurfaceVariant.
     */
    val Slate50 = p_2.h(121, 116, 126)
    init {
        p_2.h(147, 143, 153)
        p_2.h(174, 169, 180)
    }
    val Slate80 = p_2.h(202, 196, 208)  // inverseSurface
    /**
     * ColorRoles reads this as SecondaryFixed.
     */
    val Slate90 = p_2.h(231, 224, 236)
    init {
        p_2.h(245, 238, 250)
        p_2.h(255, 251, 254)
        p_2.h(0, 0, 0)
    }

    val Violet10 = p_2.h(33, 0, 93)     // secondary
    /**
     * This is a separate call with the same arguments as White, and ColorRoles reads it as
     * OnSecondary.
     */
    val OnVioletWhite = p_2.h(255, 255, 255)
    init {
        p_2.h(56, 30, 114)
        p_2.h(79, 55, 139)
    }
    val Violet40 = p_2.h(103, 80, 164)  // primaryContainer
    init {
        p_2.h(127, 103, 190)
        p_2.h(154, 130, 219)
        p_2.h(182, 157, 248)
    }
    val Violet80 = p_2.h(208, 188, 255) // primaryLight
    val Violet90 = p_2.h(234, 221, 255) // secondaryContainer
    init {
        p_2.h(246, 237, 255)
        p_2.h(255, 251, 254)
        p_2.h(0, 0, 0)
    }

    val Navy10 = p_2.h(29, 25, 43)      // tertiary
    val OnNavyWhite = p_2.h(255, 255, 255)
    init {
        p_2.h(51, 45, 65)
        p_2.h(74, 68, 88)
    }
    val Navy40 = p_2.h(98, 91, 113)     // onSurfaceMuted
    init {
        p_2.h(122, 114, 137)
        p_2.h(149, 141, 165)
        p_2.h(176, 167, 192)
        p_2.h(204, 194, 220)
    }
    val Navy90 = p_2.h(232, 222, 248)   // inversePrimary
    init {
        p_2.h(246, 237, 255)
        p_2.h(255, 251, 254)
        p_2.h(0, 0, 0)
    }

    val Plum10 = p_2.h(49, 17, 29)      // tertiaryContainer
    val OnPlumWhite = p_2.h(255, 255, 255) // onTertiaryContainer
    init {
        p_2.h(73, 37, 50)
        p_2.h(99, 59, 72)
    }
    val Plum40 = p_2.h(125, 82, 96)     // errorFixed
    init {
        p_2.h(152, 105, 119)
        p_2.h(181, 131, 146)
        p_2.h(210, 157, 172)
        p_2.h(239, 184, 200)
    }
    val Pink90 = p_2.h(255, 216, 228)   // errorContainerLight
    init {
        p_2.h(255, 236, 241)
        p_2.h(255, 251, 250)
        p_2.h(255, 255, 255)
    }
}
