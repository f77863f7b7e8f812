/*
 * Lists the five display states an upload component can take, and FileUploadStateModel stores one
 * of them.
 */
package ge.tnet.superapp.features.wowchy.common.model

enum class UploadComponentState {
    DEFAULT,
    LOADING,
    ERROR,
    RESULT_IMAGE,
    RESULT_VIDEO
}
