/*
 * Lists the three section kinds, one for each section subtype.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType.trainInfo

enum class TrainInfoSectionType {
  HEADER,
  IMAGES,
  BENEFITS,
}
