package app.mapper

/** Handed to the payment option picker's view model, which maps the options itself. */
class PaymentOptionMapper
