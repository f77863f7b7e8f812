/*
 * Holds every colour role as plain data classes with Color defaults, one nested group per role.
 * LightColors is the all-default set. DarkColors is built by passing replacement groups as named
 * arguments. Any group or field that DarkColors leaves out keeps its light default, so dark mode
 * shows that light value. Many fields, both within a group and across groups, repeat one value, so
 * screens that read different names get the same colour. Keeping them matched means editing every
 * field that shares the value, in both sets.
 */
package theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The app's colour roles, grouped the way screens read them (`colors.text.primary`).
 * The defaults are the light theme; [DarkColors] holds the dark one.
 */
data class AppColors(
    val text: TextColors = TextColors(),
    val background: BackgroundColors = BackgroundColors(),
    val content: ContentColors = ContentColors(),
    val brand: BrandRoleColors = BrandRoleColors(),
    val accent: AccentColors = AccentColors(),
    val surface: SurfaceColors = SurfaceColors(),
    val primary: PrimaryColors = PrimaryColors(),
    val border: BorderColors = BorderColors(),
    val icon: IconColors = IconColors(),
    val neutral: NeutralColors = NeutralColors(),
    val error: ErrorColors = ErrorColors(),
    val disabled: DisabledColors = DisabledColors(),
    val alert: AlertColors = AlertColors(),
    val status: StatusColors = StatusColors(),
    val stroke: StrokeColors = StrokeColors(),
    val palette: PaletteColors = PaletteColors(),
    val danger: DangerColors = DangerColors(),
    val divider: DividerColors = DividerColors(),
    val checkBox: CheckBoxColors = CheckBoxColors(),
    val destructive: DestructiveColors = DestructiveColors(),
    val field: FieldColors = FieldColors(),
    val button: ButtonColors = ButtonColors(),
    val chip: ChipColors = ChipColors(),
    val warning: WarningColors = WarningColors(),
    val success: SuccessColors = SuccessColors(),
    val overlay: OverlayColors = OverlayColors(),
    val outline: OutlineColors = OutlineColors(),
    val badge: BadgeColors = BadgeColors(),
    val navigationBar: NavigationBarColors = NavigationBarColors(),
    val primaryButton: PrimaryButtonColors = PrimaryButtonColors(),
) {
    // The text and icon groups under the names other screens read them by.
    val textColors: TextColors get() = text
    // These are computed getters, not constructor properties. They always return the current text,
    // background or icon group after copy(), and data-class equals, hashCode and componentN
    // functions ignore them.
    val texts: TextColors get() = text
    val backgrounds: BackgroundColors get() = background
    val iconColors: IconColors get() = icon
}

/**
 * In each set, primary, main, body, title, value, menuTitle and regular share one value. Secondary
 * shares its value with tertiary, label, hint, muted, icon, quaternary, inactive and emptyState,
 * and link and active share accent's. DarkColors overrides all of these but leaves onChip and
 * onAlert at their light values.
 */
data class TextColors(
    val primary: Color = Color(0xFF1F1F1F),
    val secondary: Color = Color(0xFF6E6E73),
    val disabled: Color = Color(0xFFBDBDC2),
    val main: Color = Color(0xFF1F1F1F),
    val body: Color = Color(0xFF1F1F1F),
    val tertiary: Color = Color(0xFF6E6E73),
    val label: Color = Color(0xFF6E6E73),
    val title: Color = Color(0xFF1F1F1F),
    val value: Color = Color(0xFF1F1F1F),
    val accent: Color = Color(0xFF2F54EB),
    val hint: Color = Color(0xFF6E6E73),
    val muted: Color = Color(0xFF6E6E73),
    val link: Color = Color(0xFF2F54EB),
    val onChip: Color = Color(0xFFFFFFFF),
    val onAlert: Color = Color(0xFFFFFFFF),
    val menuTitle: Color = Color(0xFF1F1F1F),
    val regular: Color = Color(0xFF1F1F1F),
    val active: Color = Color(0xFF2F54EB),
    val icon: Color = Color(0xFF6E6E73),
    val quaternary: Color = Color(0xFF6E6E73),
    val inactive: Color = Color(0xFF6E6E73),
    val emptyState: Color = Color(0xFF6E6E73),
)

/**
 * In both sets, primary's value is shared by eleven fields (surface to light) and secondary's by
 * nine, menuGrid through iconButton. button matches brand.primary, disabled matches text.disabled,
 * danger matches error.primary and border matches border.primary. DarkColors does not set overlay.
 */
data class BackgroundColors(
    val primary: Color = Color(0xFFFFFFFF),
    val surface: Color = Color(0xFFFFFFFF),
    val secondary: Color = Color(0xFFF4F4F6),
    val screen: Color = Color(0xFFFFFFFF),
    val card: Color = Color(0xFFFFFFFF),
    val main: Color = Color(0xFFFFFFFF),
    val overlay: Color = Color(0x99000000),
    val menuGrid: Color = Color(0xFFF4F4F6),
    val tertiary: Color = Color(0xFFF4F4F6),
    val button: Color = Color(0xFF2F54EB),
    val chip: Color = Color(0xFFF4F4F6),
    val section: Color = Color(0xFFF4F4F6),
    val base: Color = Color(0xFFFFFFFF),
    val icon: Color = Color(0xFFF4F4F6),
    val field: Color = Color(0xFFF4F4F6),
    val disabled: Color = Color(0xFFBDBDC2),
    val danger: Color = Color(0xFFE5484D),
    val label: Color = Color(0xFFF4F4F6),
    val toolbar: Color = Color(0xFFFFFFFF),
    val primaryOnDefault: Color = Color(0xFFFFFFFF),
    val alert: Color = Color(0xFFF4F4F6),
    val border: Color = Color(0xFFE3E3E6),
    val sheet: Color = Color(0xFFFFFFFF),
    val bottomSheet: Color = Color(0xFFFFFFFF),
    val iconButton: Color = Color(0xFFF4F4F6),
    val color: Color = Color(0xFFFFFFFF),
    val light: Color = Color(0xFFFFFFFF),
)

/**
 * Primary and text match text.primary; secondary, icon, inactive, muted, subtle and hint match
 * text.secondary; accent, active and highlight match brand.primary; outline matches
 * border.primary. DarkColors does not set shadow, which equals overlay.scrim.
 */
data class ContentColors(
    val primary: Color = Color(0xFF1F1F1F),
    val secondary: Color = Color(0xFF6E6E73),
    val accent: Color = Color(0xFF2F54EB),
    val icon: Color = Color(0xFF6E6E73),
    val text: Color = Color(0xFF1F1F1F),
    val inactive: Color = Color(0xFF6E6E73),
    val active: Color = Color(0xFF2F54EB),
    val disabled: Color = Color(0xFFBDBDC2),
    val outline: Color = Color(0xFFE3E3E6),
    val muted: Color = Color(0xFF6E6E73),
    val shadow: Color = Color(0x99000000),
    val highlight: Color = Color(0xFF2F54EB),
    val subtle: Color = Color(0xFF6E6E73),
    val hint: Color = Color(0xFF6E6E73),
)

/**
 * Primary, main, accent and button share one value, and secondary, surface, light and
 * accentBackground share another. Outline matches border.primary and disabled matches
 * text.disabled. DarkColors sets all ten fields.
 */
data class BrandRoleColors(
    val primary: Color = Color(0xFF2F54EB),
    val main: Color = Color(0xFF2F54EB),
    val secondary: Color = Color(0xFFEAEFFF),
    val accent: Color = Color(0xFF2F54EB),
    val disabled: Color = Color(0xFFBDBDC2),
    val surface: Color = Color(0xFFEAEFFF),
    val light: Color = Color(0xFFEAEFFF),
    val button: Color = Color(0xFF2F54EB),
    val outline: Color = Color(0xFFE3E3E6),
    val accentBackground: Color = Color(0xFFEAEFFF),
)

/**
 * Secondary matches brand.secondary and the other four match brand.primary, in both sets.
 */
data class AccentColors(
    val primary: Color = Color(0xFF2F54EB),
    val main: Color = Color(0xFF2F54EB),
    val secondary: Color = Color(0xFFEAEFFF),
    val icon: Color = Color(0xFF2F54EB),
    val base: Color = Color(0xFF2F54EB),
)

/**
 * Primary, main, card, content, color, gmail and banner match background.primary; secondary,
 * background, container and section match background.secondary; button and badge match
 * brand.primary; info matches brand.secondary. DarkColors does not set facebook or scrim.
 */
data class SurfaceColors(
    val primary: Color = Color(0xFFFFFFFF),
    val secondary: Color = Color(0xFFF4F4F6),
    val background: Color = Color(0xFFF4F4F6),
    val disabled: Color = Color(0xFFBDBDC2),
    val container: Color = Color(0xFFF4F4F6),
    val main: Color = Color(0xFFFFFFFF),
    val card: Color = Color(0xFFFFFFFF),
    val content: Color = Color(0xFFFFFFFF),
    val section: Color = Color(0xFFF4F4F6),
    val selectedOutline: Color = Color(0xFFE3E3E6),
    val outline: Color = Color(0xFFE3E3E6),
    val facebook: Color = Color(0xFF1877F2),
    val gmail: Color = Color(0xFFFFFFFF),
    val color: Color = Color(0xFFFFFFFF),
    val scrim: Color = Color(0x99000000),
    val button: Color = Color(0xFF2F54EB),
    val info: Color = Color(0xFFEAEFFF),
    val banner: Color = Color(0xFFFFFFFF),
    val badge: Color = Color(0xFF2F54EB),
)

/**
 * Main, base, primary and value match brand.primary; light, container, secondary and surface match
 * brand.secondary; divider matches border.primary. This holds in both sets.
 */
data class PrimaryColors(
    val main: Color = Color(0xFF2F54EB),
    val base: Color = Color(0xFF2F54EB),
    val primary: Color = Color(0xFF2F54EB),
    val light: Color = Color(0xFFEAEFFF),
    val value: Color = Color(0xFF2F54EB),
    val container: Color = Color(0xFFEAEFFF),
    val secondary: Color = Color(0xFFEAEFFF),
    val surface: Color = Color(0xFFEAEFFF),
    val divider: Color = Color(0xFFE3E3E6),
)

/**
 * All seven fields hold one value in each set, so choosing among them changes nothing today.
 */
data class BorderColors(
    val primary: Color = Color(0xFFE3E3E6),
    val secondary: Color = Color(0xFFE3E3E6),
    val field: Color = Color(0xFFE3E3E6),
    val main: Color = Color(0xFFE3E3E6),
    val subtle: Color = Color(0xFFE3E3E6),
    val base: Color = Color(0xFFE3E3E6),
    val value: Color = Color(0xFFE3E3E6),
)

/**
 * Primary and main match text.primary; secondary, neutral, tertiary and iconTint match
 * text.secondary; background matches background.secondary; tint and selected match brand.primary.
 * DarkColors does not set contrast, which keeps the light background.primary value.
 */
data class IconColors(
    val primary: Color = Color(0xFF1F1F1F),
    val secondary: Color = Color(0xFF6E6E73),
    val background: Color = Color(0xFFF4F4F6),
    val tint: Color = Color(0xFF2F54EB),
    val main: Color = Color(0xFF1F1F1F),
    val contrast: Color = Color(0xFFFFFFFF),
    val neutral: Color = Color(0xFF6E6E73),
    val tertiary: Color = Color(0xFF6E6E73),
    val selected: Color = Color(0xFF2F54EB),
    val iconTint: Color = Color(0xFF6E6E73),
)

/**
 * Primary and neutralStrong match text.primary; secondary, main and neutralMuted match
 * text.secondary; disabled matches text.disabled; switchTrack and divider match border.primary.
 */
data class NeutralColors(
    val primary: Color = Color(0xFF1F1F1F),
    val secondary: Color = Color(0xFF6E6E73),
    val main: Color = Color(0xFF6E6E73),
    val disabled: Color = Color(0xFFBDBDC2),
    val neutralStrong: Color = Color(0xFF1F1F1F),
    val neutralMuted: Color = Color(0xFF6E6E73),
    val switchTrack: Color = Color(0xFFE3E3E6),
    val divider: Color = Color(0xFFE3E3E6),
)

/**
 * Both fields are equal. The same value sits in alert.primary and alert.error, status.error and
 * status.onError, danger.primary and danger.main, destructive.content and destructive.tint, and
 * background.danger.
 */
data class ErrorColors(
    val primary: Color = Color(0xFFE5484D),
    val main: Color = Color(0xFFE5484D),
)

/**
 * Primary, main and content match text.disabled; base and background match background.secondary,
 * in both sets.
 */
data class DisabledColors(
    val primary: Color = Color(0xFFBDBDC2),
    val main: Color = Color(0xFFBDBDC2),
    val content: Color = Color(0xFFBDBDC2),
    val base: Color = Color(0xFFF4F4F6),
    val background: Color = Color(0xFFF4F4F6),
)

/**
 * Primary and error match the ErrorColors value. Background matches danger.surface,
 * danger.secondary and destructive.background.
 */
data class AlertColors(
    val primary: Color = Color(0xFFE5484D),
    val background: Color = Color(0xFFFDECEC),
    val error: Color = Color(0xFFE5484D),
)

/**
 * In each set, info's value appears in no other role, errorContainer equals text.primary, and
 * onError equals error.
 */
data class StatusColors(
    val info: Color = Color(0xFF2F80ED),
    val error: Color = Color(0xFFE5484D),
    val errorContainer: Color = Color(0xFF1F1F1F),
    val onError: Color = Color(0xFFE5484D),
)

/**
 * All four fields hold the border.primary value in both sets.
 */
data class StrokeColors(
    val primary: Color = Color(0xFFE3E3E6),
    val main: Color = Color(0xFFE3E3E6),
    val regular: Color = Color(0xFFE3E3E6),
    val secondary: Color = Color(0xFFE3E3E6),
)

/**
 * Primary, backgroundGradient and accent match brand.primary; background matches brand.secondary;
 * primaryText matches text.primary.
 */
data class PaletteColors(
    val primary: Color = Color(0xFF2F54EB),
    val background: Color = Color(0xFFEAEFFF),
    val backgroundGradient: Color = Color(0xFF2F54EB),
    val accent: Color = Color(0xFF2F54EB),
    val primaryText: Color = Color(0xFF1F1F1F),
)

/**
 * Primary and main hold the error value; surface and secondary hold alert.background's value.
 */
data class DangerColors(
    val primary: Color = Color(0xFFE5484D),
    val main: Color = Color(0xFFE5484D),
    val surface: Color = Color(0xFFFDECEC),
    val secondary: Color = Color(0xFFFDECEC),
)

/**
 * All three fields match border.primary in each set.
 */
data class DividerColors(
    val primary: Color = Color(0xFFE3E3E6),
    val secondary: Color = Color(0xFFE3E3E6),
    val tertiary: Color = Color(0xFFE3E3E6),
)

/**
 * Checked matches brand.primary and unchecked matches border.primary. TemplatesListItem passes
 * text.primary and text.secondary to its checkbox instead of this group.
 */
data class CheckBoxColors(
    val checkedColor: Color = Color(0xFF2F54EB),
    val uncheckedColor: Color = Color(0xFFE3E3E6),
)

/**
 * Background matches alert.background; content and tint match the error value.
 */
data class DestructiveColors(
    val background: Color = Color(0xFFFDECEC),
    val content: Color = Color(0xFFE5484D),
    val tint: Color = Color(0xFFE5484D),
)

/**
 * In the light set, background differs from background.field; in the dark set it equals
 * background.primary. Placeholder matches text.secondary. searchBoxColors reads background.field,
 * not this group.
 */
data class FieldColors(
    val background: Color = Color(0xFFFFFFFF),
    val placeholder: Color = Color(0xFF6E6E73),
)

/**
 * All four fields hold brand.primary's value in each set.
 */
data class ButtonColors(
    val primary: Color = Color(0xFF2F54EB),
    val secondary: Color = Color(0xFF2F54EB),
    val background: Color = Color(0xFF2F54EB),
    val accent: Color = Color(0xFF2F54EB),
)

/**
 * Both fields match background.chip in each set.
 */
data class ChipColors(
    val container: Color = Color(0xFFF4F4F6),
    val background: Color = Color(0xFFF4F4F6),
)

/**
 * Both fields are equal, and their value is used by no other role in either set.
 */
data class WarningColors(
    val main: Color = Color(0xFFF2994A),
    val base: Color = Color(0xFFF2994A),
)

/**
 * Both fields are equal, and their value is used by no other role in either set.
 */
data class SuccessColors(
    val primary: Color = Color(0xFF27AE60),
    val color: Color = Color(0xFF27AE60),
)

/**
 * DarkColors passes this group at its defaults. It also leaves background.overlay, content.shadow
 * and surface.scrim unset, so all five stay equal in both sets.
 */
data class OverlayColors(
    val content: Color = Color(0x99000000),
    val scrim: Color = Color(0x99000000),
)

/** Dividers and hairlines between bars and sections. */
data class OutlineColors(
    val divider: Color = Color(0xFFE3E3E6),
)

/** The count badges on bottom bar items. */
data class BadgeColors(
    val main: Color = Color(0xFFE5484D),
)

/** The primary button: its content on a start-to-end gradient. */
data class PrimaryButtonColors(
    val content: Color = Color(0xFFFFFFFF),
    val gradientStart: Color = Color(0xFF2F54EB),
    val gradientEnd: Color = Color(0xFF5B7CFF),
)

/** The main bottom navigation bar. */
data class NavigationBarColors(
    val background: Color = Color(0xFFFFFFFF),
)

/**
 * Every group at its defaults. Under data-class equality it equals any AppColors() built without
 * arguments.
 */
val LightColors = AppColors()

/**
 * Each group passed here is a new instance, and fields not named keep their light defaults. Badge
 * is not passed, so it stays as in LightColors. primaryButton keeps its light content and takes
 * new gradient ends, and its start equals the dark brand.primary.
 */
val DarkColors = AppColors(
    outline = OutlineColors(divider = Color(0xFF333336)),
    navigationBar = NavigationBarColors(background = Color(0xFF121212)),
    text = TextColors(primary = Color(0xFFF2F2F2), secondary = Color(0xFFA8A8AD), disabled = Color(0xFF5C5C61), main = Color(0xFFF2F2F2), body = Color(0xFFF2F2F2), tertiary = Color(0xFFA8A8AD), label = Color(0xFFA8A8AD), title = Color(0xFFF2F2F2), value = Color(0xFFF2F2F2), accent = Color(0xFF5B7CFF), hint = Color(0xFFA8A8AD), muted = Color(0xFFA8A8AD), link = Color(0xFF5B7CFF), menuTitle = Color(0xFFF2F2F2), regular = Color(0xFFF2F2F2), active = Color(0xFF5B7CFF), icon = Color(0xFFA8A8AD), quaternary = Color(0xFFA8A8AD), inactive = Color(0xFFA8A8AD), emptyState = Color(0xFFA8A8AD)),
    background = BackgroundColors(primary = Color(0xFF121212), surface = Color(0xFF121212), secondary = Color(0xFF1E1E20), screen = Color(0xFF121212), card = Color(0xFF121212), main = Color(0xFF121212), menuGrid = Color(0xFF1E1E20), tertiary = Color(0xFF1E1E20), button = Color(0xFF5B7CFF), chip = Color(0xFF1E1E20), section = Color(0xFF1E1E20), base = Color(0xFF121212), icon = Color(0xFF1E1E20), field = Color(0xFF1E1E20), disabled = Color(0xFF5C5C61), danger = Color(0xFFFF6369), label = Color(0xFF1E1E20), toolbar = Color(0xFF121212), primaryOnDefault = Color(0xFF121212), alert = Color(0xFF1E1E20), border = Color(0xFF333336), sheet = Color(0xFF121212), bottomSheet = Color(0xFF121212), iconButton = Color(0xFF1E1E20), color = Color(0xFF121212), light = Color(0xFF121212)),
    content = ContentColors(primary = Color(0xFFF2F2F2), secondary = Color(0xFFA8A8AD), accent = Color(0xFF5B7CFF), icon = Color(0xFFA8A8AD), text = Color(0xFFF2F2F2), inactive = Color(0xFFA8A8AD), active = Color(0xFF5B7CFF), disabled = Color(0xFF5C5C61), outline = Color(0xFF333336), muted = Color(0xFFA8A8AD), highlight = Color(0xFF5B7CFF), subtle = Color(0xFFA8A8AD), hint = Color(0xFFA8A8AD)),
    brand = BrandRoleColors(primary = Color(0xFF5B7CFF), main = Color(0xFF5B7CFF), secondary = Color(0xFF1C2440), accent = Color(0xFF5B7CFF), disabled = Color(0xFF5C5C61), surface = Color(0xFF1C2440), light = Color(0xFF1C2440), button = Color(0xFF5B7CFF), outline = Color(0xFF333336), accentBackground = Color(0xFF1C2440)),
    accent = AccentColors(primary = Color(0xFF5B7CFF), main = Color(0xFF5B7CFF), secondary = Color(0xFF1C2440), icon = Color(0xFF5B7CFF), base = Color(0xFF5B7CFF)),
    surface = SurfaceColors(primary = Color(0xFF121212), secondary = Color(0xFF1E1E20), background = Color(0xFF1E1E20), disabled = Color(0xFF5C5C61), container = Color(0xFF1E1E20), main = Color(0xFF121212), card = Color(0xFF121212), content = Color(0xFF121212), section = Color(0xFF1E1E20), selectedOutline = Color(0xFF333336), outline = Color(0xFF333336), gmail = Color(0xFF121212), color = Color(0xFF121212), button = Color(0xFF5B7CFF), info = Color(0xFF1C2440), banner = Color(0xFF121212), badge = Color(0xFF5B7CFF)),
    primary = PrimaryColors(main = Color(0xFF5B7CFF), base = Color(0xFF5B7CFF), primary = Color(0xFF5B7CFF), light = Color(0xFF1C2440), value = Color(0xFF5B7CFF), container = Color(0xFF1C2440), secondary = Color(0xFF1C2440), surface = Color(0xFF1C2440), divider = Color(0xFF333336)),
    border = BorderColors(primary = Color(0xFF333336), secondary = Color(0xFF333336), field = Color(0xFF333336), main = Color(0xFF333336), subtle = Color(0xFF333336), base = Color(0xFF333336), value = Color(0xFF333336)),
    icon = IconColors(primary = Color(0xFFF2F2F2), secondary = Color(0xFFA8A8AD), background = Color(0xFF1E1E20), tint = Color(0xFF5B7CFF), main = Color(0xFFF2F2F2), neutral = Color(0xFFA8A8AD), tertiary = Color(0xFFA8A8AD), selected = Color(0xFF5B7CFF), iconTint = Color(0xFFA8A8AD)),
    neutral = NeutralColors(primary = Color(0xFFF2F2F2), secondary = Color(0xFFA8A8AD), main = Color(0xFFA8A8AD), disabled = Color(0xFF5C5C61), neutralStrong = Color(0xFFF2F2F2), neutralMuted = Color(0xFFA8A8AD), switchTrack = Color(0xFF333336), divider = Color(0xFF333336)),
    error = ErrorColors(primary = Color(0xFFFF6369), main = Color(0xFFFF6369)),
    disabled = DisabledColors(primary = Color(0xFF5C5C61), main = Color(0xFF5C5C61), content = Color(0xFF5C5C61), base = Color(0xFF1E1E20), background = Color(0xFF1E1E20)),
    alert = AlertColors(primary = Color(0xFFFF6369), background = Color(0xFF3B1719), error = Color(0xFFFF6369)),
    status = StatusColors(info = Color(0xFF5A9BF5), error = Color(0xFFFF6369), errorContainer = Color(0xFFF2F2F2), onError = Color(0xFFFF6369)),
    stroke = StrokeColors(primary = Color(0xFF333336), main = Color(0xFF333336), regular = Color(0xFF333336), secondary = Color(0xFF333336)),
    palette = PaletteColors(primary = Color(0xFF5B7CFF), background = Color(0xFF1C2440), backgroundGradient = Color(0xFF5B7CFF), accent = Color(0xFF5B7CFF), primaryText = Color(0xFFF2F2F2)),
    danger = DangerColors(primary = Color(0xFFFF6369), main = Color(0xFFFF6369), surface = Color(0xFF3B1719), secondary = Color(0xFF3B1719)),
    divider = DividerColors(primary = Color(0xFF333336), secondary = Color(0xFF333336), tertiary = Color(0xFF333336)),
    checkBox = CheckBoxColors(checkedColor = Color(0xFF5B7CFF), uncheckedColor = Color(0xFF333336)),
    destructive = DestructiveColors(background = Color(0xFF3B1719), content = Color(0xFFFF6369), tint = Color(0xFFFF6369)),
    field = FieldColors(background = Color(0xFF121212), placeholder = Color(0xFFA8A8AD)),
    button = ButtonColors(primary = Color(0xFF5B7CFF), secondary = Color(0xFF5B7CFF), background = Color(0xFF5B7CFF), accent = Color(0xFF5B7CFF)),
    chip = ChipColors(container = Color(0xFF1E1E20), background = Color(0xFF1E1E20)),
    warning = WarningColors(main = Color(0xFFF5A962), base = Color(0xFFF5A962)),
    success = SuccessColors(primary = Color(0xFF3CC774), color = Color(0xFF3CC774)),
    overlay = OverlayColors(),
    primaryButton = PrimaryButtonColors(gradientStart = Color(0xFF5B7CFF), gradientEnd = Color(0xFF7B96FF)),
)
