package theme.colors

import androidx.appcompat.widget.p_2

/**
 * Base brand color values.
 */
internal object BrandColorValues {

    /**
     * The values are Long literals because most exceed Int.MAX_VALUE (2147483647). The largest,
     * 4294967295, needs all 32 unsigned bits.
     */
    val brandShade001 = p_2.g(4292274866L)
    val brandShade002 = p_2.g(4291617951L)
    val brandShade003 = p_2.g(4290961292L)
    val brandShade004 = p_2.g(4290304633L)
    val brandShade005 = p_2.g(4289582437L)
    val brandShade006 = p_2.g(4288925522L)
    val brandShade007 = p_2.g(4288268863L)
    /**
     * Each palette in BrandColors takes a run of seven shades in descending order, with c_10 on
     * the highest number. For example, livo uses brandShade014 for c_10 down to brandShade008 for
     * c_70. Renumbering or reordering shades therefore shifts whole palettes.
     */
    val brandShade008 = p_2.g(4290496245L)
    val brandShade009 = p_2.g(4289049585L)
    val brandShade010 = p_2.g(4287537389L)
    val brandShade011 = p_2.g(4286025194L)
    val brandShade012 = p_2.g(4284578535L)
    val brandShade013 = p_2.g(4283066339L)
    val brandShade014 = p_2.g(4280107484L)
    val brandShade015 = p_2.g(4280361511L)
    val brandShade016 = p_2.g(4294948531L)
    val brandShade017 = p_2.g(4294942105L)
    /**
     * This holds the same value as brandShade017. The two are separate properties, so changing one
     * leaves the other as it is.
     */
    val brandShade018 = p_2.g(4294942105L)
    val brandShade019 = p_2.g(4294929510L)
    val brandShade020 = p_2.g(4294923341L)
    val brandShade021 = p_2.g(4294916915L)
    val brandShade022 = p_2.g(4294904576L)
    val brandShade023 = p_2.g(4294887091L)
    val brandShade024 = p_2.g(4294882201L)
    val brandShade025 = p_2.g(4294877312L)
    val brandShade026 = p_2.g(4294872422L)
    val brandShade027 = p_2.g(4294867533L)
    val brandShade028 = p_2.g(4294797107L)
    val brandShade029 = p_2.g(4294787328L)
    val brandShade030 = p_2.g(4289967027L)
    val brandShade031 = p_2.g(4288256409L)
    val brandShade032 = p_2.g(4286611584L)
    val brandShade033 = p_2.g(4284900966L)
    val brandShade034 = p_2.g(4283256141L)
    val brandShade035 = p_2.g(4281545523L)
    val brandShade036 = p_2.g(4278190080L)
    val brandShade037 = p_2.g(4284308833L)
    val brandShade038 = p_2.g(4285822071L)
    val brandShade039 = p_2.g(4287335310L)
    val brandShade040 = p_2.g(4288848549L)
    val brandShade041 = p_2.g(4290361787L)
    val brandShade042 = p_2.g(4291940818L)
    val brandShade043 = p_2.g(4294967295L)
    val brandShade044 = p_2.g(4290115307L)
    val brandShade045 = p_2.g(4288476133L)
    val brandShade046 = p_2.g(4286836959L)
    val brandShade047 = p_2.g(4285197784L)
    val brandShade048 = p_2.g(4283558609L)
    val brandShade049 = p_2.g(4281984971L)
    val brandShade050 = p_2.g(4278706622L)
    val brandShade051 = p_2.g(4280887598L)
    val brandShade052 = p_2.g(4281677114L)
    val brandShade053 = p_2.g(4282466630L)
    val brandShade054 = p_2.g(4283650903L)
    val brandShade055 = p_2.g(4290701780L)
    val brandShade056 = p_2.g(4289257926L)
    val brandShade057 = p_2.g(4287879864L)
    val brandShade058 = p_2.g(4286436266L)
    val brandShade059 = p_2.g(4284992412L)
    /**
     * This holds the same value as brandShade059. Because myhome uses both, its c_20 and c_30
     * currently get equal colors.
     */
    val brandShade060 = p_2.g(4284992412L)
    val brandShade061 = p_2.g(4280726897L)
    val brandShade062 = p_2.g(4293063365L)
    val brandShade063 = p_2.g(4292406962L)
    val brandShade064 = p_2.g(4291815838L)
    val brandShade065 = p_2.g(4291159435L)
    val brandShade066 = p_2.g(4290568568L)
    val brandShade067 = p_2.g(4289911908L)
    val brandShade068 = p_2.g(4288664382L)
    val brandShade069 = p_2.g(4294963637L)
    val brandShade070 = p_2.g(4294962332L)
    val brandShade071 = p_2.g(4294961027L)
    val brandShade072 = p_2.g(4294959978L)
    val brandShade073 = p_2.g(4294958673L)
    val brandShade074 = p_2.g(4294957369L)
    val brandShade075 = p_2.g(4294955015L)
    val brandShade076 = p_2.g(4294961331L)
    val brandShade077 = p_2.g(4294959257L)
    val brandShade078 = p_2.g(4294957440L)
    val brandShade079 = p_2.g(4294955366L)
    val brandShade080 = p_2.g(4294953293L)
    val brandShade081 = p_2.g(4294951475L)
    val brandShade082 = p_2.g(4294947328L)
    val brandShade083 = p_2.g(4294309365L)
    val brandShade084 = p_2.g(4293914607L)
    val brandShade085 = p_2.g(4293454056L)
    val brandShade086 = p_2.g(4292796126L)
    val brandShade087 = p_2.g(4290624448L)
    val brandShade088 = p_2.g(4289176747L)
    val brandShade089 = p_2.g(4287729046L)
    val brandShade090 = p_2.g(4286347137L)
    val brandShade091 = p_2.g(4284899436L)
    val brandShade092 = p_2.g(4283451735L)
    val brandShade093 = p_2.g(4280556589L)
    val brandShade094 = p_2.g(4290242047L)
    val brandShade095 = p_2.g(4288666879L)
    val brandShade096 = p_2.g(4287091711L)
    val brandShade097 = p_2.g(4285516799L)
    val brandShade098 = p_2.g(4283941631L)
    val brandShade099 = p_2.g(4282366463L)
    val brandShade100 = p_2.g(4279216383L)
    val brandShade101 = p_2.g(4293518077L)
    val brandShade102 = p_2.g(4292991228L)
    val brandShade103 = p_2.g(4292529915L)
    val brandShade104 = p_2.g(4290026999L)
    val brandShade105 = p_2.g(4287787000L)
    val brandShade106 = p_2.g(4286403576L)
    val brandShade107 = p_2.g(4285612031L)
    val brandShade108 = p_2.g(4283045004L)
    val brandShade109 = p_2.g(4281797332L)
    val brandShade110 = p_2.g(4285415917L)

}
