package booking

import ge.tnet.superapp.features.railway.api.model.ticketType.initializeOrder.InitializeOrderPlaceModel
import ge.tnet.superapp.features.railway.common.model.ticketType.initializeOrder.PlaceModel

/** The wire form of a chosen place, field for field. */
fun PlaceModel.toInitializeOrderPlaceModel(): InitializeOrderPlaceModel = InitializeOrderPlaceModel(
    adultAmount = adultAmount,
    teenagerAmount = teenagerAmount,
    carriageClassId = carriageClassId,
    carriageClassName = carriageClassName,
    carriageRankId = carriageRankId,
    trainIdentifier = trainIdentifier,
    trainId = trainId,
    departureDate = departureDate,
    arrivalDate = arrivalDate,
    departure = departure,
    arrival = arrival,
)
