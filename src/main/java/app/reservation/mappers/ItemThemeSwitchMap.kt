package app.reservation.mappers
