/*
 * Tells the image-upload flow which screen started it, and is parcelable for Bundles.
 */
package ge.tnet.superapp.core.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class UploadImageLaunchPointType : Parcelable {
    PROFILE_IMAGE, GROUP_IMAGE, CAR_TEMPLATE_IMAGE, WOWCHY_MEDIA
}
