/*
 * Defines the theme's raw tones as opaque Compose colours built from 0 to 255 red, green and blue
 * channels. The object initializes on first access, usually through ColorRoles, and runs every val
 * and init block in the order written. The trailing notes name the role each tone serves, and
 * ColorRoles does the actual mapping. Tones are grouped by hue, each group running dark to light.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

// Every tone of the palette is created in order; tones without a named entry are created and dropped.
object PaletteColors {
    init {
        Color(0, 0, 0)
        Color(0, 0, 0)
    }
    /**
     * Red tones serve error roles: Red10 for text on an error container, Red40 for the error
     * colour and Red95 for the container itself.
     */
    val Red10 = Color(65, 14, 11)       // onErrorContainer
    val White = Color(255, 255, 255)
    init {
        Color(96, 20, 16)
        Color(140, 29, 24)
    }
    val Red40 = Color(179, 38, 30)      // errorRed
    init {
        Color(220, 54, 46)
        Color(228, 105, 98)
        Color(236, 146, 142)
        Color(242, 184, 181)
    }
    val Red95 = Color(249, 222, 220)    // errorContainer
    init {
        Color(252, 238, 238)
        Color(255, 251, 249)
    }

    val Black = Color(0, 0, 0)
    val Grey10 = Color(28, 27, 31)     // onSurface
    /**
     * Has the same value as White but is a separate val, so editing it changes OnPrimaryContainer
     * only and leaves OnPrimary alone.
     */
    val OnSurfaceWhite = Color(255, 255, 255)
    init {
        Color(32, 31, 35)
        Color(43, 41, 45)
    }
    val Grey20 = Color(49, 48, 51)     // outline
    init {
        Color(49, 48, 51)
        Color(49, 48, 51)
        Color(72, 70, 73)
        Color(14, 14, 17)
        Color(96, 93, 98)
        Color(120, 117, 121)
        Color(20, 19, 23)
        Color(147, 144, 148)
        Color(174, 170, 174)
        Color(201, 197, 202)
    }
    /**
     * Grey90 through Grey99 grow lighter step by step and supply the surface and container roles,
     * from PrimaryFixed at 90 up to SurfaceBright at 99.
     */
    val Grey90 = Color(221, 216, 221)  // primaryFixed
    val Grey91 = Color(230, 225, 229)  // surfaceVariantContainer
    val Grey93 = Color(236, 231, 236)  // surfaceContainerHighest
    val Grey94 = Color(241, 236, 241)  // surfaceContainerLow
    val Grey95 = Color(244, 239, 244)  // surfaceContainer
    val Grey96 = Color(247, 242, 247)  // scrimOverlay
    val Grey98 = Color(253, 248, 253)  // surfaceContainerLowest
    val Grey99 = Color(255, 251, 254)  // surface
    init {
        Color(0, 0, 0)
        Color(29, 26, 34)
        Color(255, 255, 255)
        Color(50, 47, 55)
    }

    val Slate30 = Color(73, 69, 79)     // outlineVariant
    init {
        Color(96, 93, 102)
    }
    /**
     * Has no note of its own; ColorRoles reads it for SurfaceVariant, and it reads Slate90 for
     * SecondaryFixed.
     */
    val Slate50 = Color(121, 116, 126)
    init {
        Color(147, 143, 153)
        Color(174, 169, 180)
    }
    val Slate80 = Color(202, 196, 208)  // inverseSurface
    val Slate90 = Color(231, 224, 236)
    init {
        Color(245, 238, 250)
        Color(255, 251, 254)
        Color(0, 0, 0)
    }

    /**
     * Violet tones supply Secondary, PrimaryContainer, PrimaryLight and SecondaryContainer;
     * OnVioletWhite is used for OnSecondary.
     */
    val Violet10 = Color(33, 0, 93)     // secondary
    val OnVioletWhite = Color(255, 255, 255)
    init {
        Color(56, 30, 114)
        Color(79, 55, 139)
    }
    val Violet40 = Color(103, 80, 164)  // primaryContainer
    init {
        Color(127, 103, 190)
        Color(154, 130, 219)
        Color(182, 157, 248)
    }
    val Violet80 = Color(208, 188, 255) // primaryLight
    val Violet90 = Color(234, 221, 255) // secondaryContainer
    init {
        Color(246, 237, 255)
        Color(255, 251, 254)
        Color(0, 0, 0)
    }

    /**
     * Navy tones supply Tertiary, OnSurfaceMuted and InversePrimary; OnNavyWhite is used for
     * OnTertiary.
     */
    val Navy10 = Color(29, 25, 43)      // tertiary
    val OnNavyWhite = Color(255, 255, 255)
    init {
        Color(51, 45, 65)
        Color(74, 68, 88)
    }
    val Navy40 = Color(98, 91, 113)     // onSurfaceMuted
    init {
        Color(122, 114, 137)
        Color(149, 141, 165)
        Color(176, 167, 192)
        Color(204, 194, 220)
    }
    val Navy90 = Color(232, 222, 248)   // inversePrimary
    init {
        Color(246, 237, 255)
        Color(255, 251, 254)
        Color(0, 0, 0)
    }

    /**
     * Plum and pink tones supply TertiaryContainer, ErrorFixed and ErrorContainerLight;
     * OnPlumWhite is used for text on the tertiary container.
     */
    val Plum10 = Color(49, 17, 29)      // tertiaryContainer
    val OnPlumWhite = Color(255, 255, 255) // onTertiaryContainer
    init {
        Color(73, 37, 50)
        Color(99, 59, 72)
    }
    val Plum40 = Color(125, 82, 96)     // errorFixed
    init {
        Color(152, 105, 119)
        Color(181, 131, 146)
        Color(210, 157, 172)
        Color(239, 184, 200)
    }
    val Pink90 = Color(255, 216, 228)   // errorContainerLight
    init {
        Color(255, 236, 241)
        Color(255, 251, 250)
        Color(255, 255, 255)
    }
}
