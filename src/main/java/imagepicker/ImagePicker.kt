package imagepicker

/**
 * The activity's image picker. MainActivity holds it, so the picker (an action interceptor that
 * opens the gallery or camera for the screens that ask) lives as long as the activity.
 */
interface ImagePicker
