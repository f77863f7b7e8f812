/*
 * Names the two kinds of text input field: email and password.
 */
package ge.tnet.superapp.features.auth.models

enum class TextInputFieldType {
    EMAIL, PASSWORD
}
