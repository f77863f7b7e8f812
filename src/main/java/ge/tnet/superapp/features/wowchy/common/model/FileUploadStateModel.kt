/*
 * Parcelable snapshot of one upload slot: its media URLs, texts, UploadComponentState and an
 * optional result UUID.
 */
package ge.tnet.superapp.features.wowchy.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileUploadStateModel(
    val videoUrl: String?,
    val imageUrl: String?,
    val title: String,
    val description: String,
    val state: UploadComponentState,
    val placeholderImageURL: String = "",
    val resultUUID: String? = null,
): Parcelable
