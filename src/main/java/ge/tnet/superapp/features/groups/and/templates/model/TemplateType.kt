/*
 * Enumerates three image kinds: template, vehicle and payment group images.
 */
package ge.tnet.superapp.features.groups.and.templates.model

enum class TemplateType {
    TEMPLATE_IMAGES,
    VEHICLE_IMAGES,
    PAYMENT_GROUP_IMAGES
}
