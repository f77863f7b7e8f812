/*
 * Declares fixed Compose colors, each built from a Long that Compose reads as a packed ARGB value,
 * for BrandColors and ColorPalette to pick from. Each palette in BrandColors takes a run of seven
 * consecutive shades in reverse order, so the highest-numbered shade of the run becomes c_10 and
 * the lowest becomes c_70. ColorPalette uses brandShade108 for any slot that is not given.
 */
package theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Base brand color values.
 */
internal object BrandColorValues {

    /**
     * Shades 001 to 007 fill the swoop palette backwards: 007 becomes c_10 and this first shade
     * becomes c_70.
     */
    val brandShade001 = Color(4292274866L)
    val brandShade002 = Color(4291617951L)
    val brandShade003 = Color(4290961292L)
    val brandShade004 = Color(4290304633L)
    val brandShade005 = Color(4289582437L)
    val brandShade006 = Color(4288925522L)
    val brandShade007 = Color(4288268863L)
    /**
     * Shades 008 to 014 fill livo the same way, with 014 as c_10 and this shade as c_70.
     */
    val brandShade008 = Color(4290496245L)
    val brandShade009 = Color(4289049585L)
    val brandShade010 = Color(4287537389L)
    val brandShade011 = Color(4286025194L)
    val brandShade012 = Color(4284578535L)
    val brandShade013 = Color(4283066339L)
    val brandShade014 = Color(4280107484L)
    val brandShade015 = Color(4280361511L)
    val brandShade016 = Color(4294948531L)
    val brandShade017 = Color(4294942105L)
    /**
     * Holds the same Long as brandShade017, so the two compare equal as Color values and draw
     * identically.
     */
    val brandShade018 = Color(4294942105L)
    val brandShade019 = Color(4294929510L)
    val brandShade020 = Color(4294923341L)
    val brandShade021 = Color(4294916915L)
    val brandShade022 = Color(4294904576L)
    /**
     * Shades 023 to 029 fill myauto in reverse, so 029 is c_10 and this one is c_70.
     */
    val brandShade023 = Color(4294887091L)
    val brandShade024 = Color(4294882201L)
    val brandShade025 = Color(4294877312L)
    val brandShade026 = Color(4294872422L)
    val brandShade027 = Color(4294867533L)
    val brandShade028 = Color(4294797107L)
    val brandShade029 = Color(4294787328L)
    val brandShade030 = Color(4289967027L)
    val brandShade031 = Color(4288256409L)
    val brandShade032 = Color(4286611584L)
    val brandShade033 = Color(4284900966L)
    val brandShade034 = Color(4283256141L)
    val brandShade035 = Color(4281545523L)
    val brandShade036 = Color(4278190080L)
    val brandShade037 = Color(4284308833L)
    val brandShade038 = Color(4285822071L)
    val brandShade039 = Color(4287335310L)
    val brandShade040 = Color(4288848549L)
    val brandShade041 = Color(4290361787L)
    val brandShade042 = Color(4291940818L)
    val brandShade043 = Color(4294967295L)
    val brandShade044 = Color(4290115307L)
    val brandShade045 = Color(4288476133L)
    val brandShade046 = Color(4286836959L)
    val brandShade047 = Color(4285197784L)
    val brandShade048 = Color(4283558609L)
    val brandShade049 = Color(4281984971L)
    val brandShade050 = Color(4278706622L)
    val brandShade051 = Color(4280887598L)
    val brandShade052 = Color(4281677114L)
    val brandShade053 = Color(4282466630L)
    val brandShade054 = Color(4283650903L)
    /**
     * Shades 055 to 061 fill myhome in reverse, with 061 as c_10 and this shade as c_70.
     */
    val brandShade055 = Color(4290701780L)
    val brandShade056 = Color(4289257926L)
    val brandShade057 = Color(4287879864L)
    val brandShade058 = Color(4286436266L)
    val brandShade059 = Color(4284992412L)
    /**
     * Holds the same Long as brandShade059, so myhome's c_20 (this shade) and c_30 (059) are the
     * same color.
     */
    val brandShade060 = Color(4284992412L)
    val brandShade061 = Color(4280726897L)
    val brandShade062 = Color(4293063365L)
    val brandShade063 = Color(4292406962L)
    val brandShade064 = Color(4291815838L)
    val brandShade065 = Color(4291159435L)
    val brandShade066 = Color(4290568568L)
    val brandShade067 = Color(4289911908L)
    val brandShade068 = Color(4288664382L)
    /**
     * Shades 069 to 075 fill mymarket in reverse, with 075 as c_10 and this shade as c_70.
     */
    val brandShade069 = Color(4294963637L)
    val brandShade070 = Color(4294962332L)
    val brandShade071 = Color(4294961027L)
    val brandShade072 = Color(4294959978L)
    val brandShade073 = Color(4294958673L)
    val brandShade074 = Color(4294957369L)
    val brandShade075 = Color(4294955015L)
    val brandShade076 = Color(4294961331L)
    val brandShade077 = Color(4294959257L)
    val brandShade078 = Color(4294957440L)
    val brandShade079 = Color(4294955366L)
    val brandShade080 = Color(4294953293L)
    val brandShade081 = Color(4294951475L)
    val brandShade082 = Color(4294947328L)
    val brandShade083 = Color(4294309365L)
    val brandShade084 = Color(4293914607L)
    val brandShade085 = Color(4293454056L)
    val brandShade086 = Color(4292796126L)
    val brandShade087 = Color(4290624448L)
    val brandShade088 = Color(4289176747L)
    val brandShade089 = Color(4287729046L)
    val brandShade090 = Color(4286347137L)
    val brandShade091 = Color(4284899436L)
    val brandShade092 = Color(4283451735L)
    val brandShade093 = Color(4280556589L)
    /**
     * Shades 094 to 100 fill tkt in reverse, with 100 as c_10 and this shade as c_70.
     */
    val brandShade094 = Color(4290242047L)
    val brandShade095 = Color(4288666879L)
    val brandShade096 = Color(4287091711L)
    val brandShade097 = Color(4285516799L)
    val brandShade098 = Color(4283941631L)
    val brandShade099 = Color(4282366463L)
    val brandShade100 = Color(4279216383L)
    val brandShade101 = Color(4293518077L)
    val brandShade102 = Color(4292991228L)
    val brandShade103 = Color(4292529915L)
    val brandShade104 = Color(4290026999L)
    val brandShade105 = Color(4287787000L)
    val brandShade106 = Color(4286403576L)
    val brandShade107 = Color(4285612031L)
    /**
     * Default for every ColorPalette slot, so any slot left unset uses this color, and so does
     * every slot of vendoo, which BrandColors builds with no arguments.
     */
    val brandShade108 = Color(4283045004L)
    val brandShade109 = Color(4281797332L)
    val brandShade110 = Color(4285415917L)

}
