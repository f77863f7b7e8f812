package network

import app.services.api.ReservationApi

/** The public-services repository's service holder: it reads the reservation service from here on every call. */
class ApiHolder(val reservationApi: ReservationApi)
