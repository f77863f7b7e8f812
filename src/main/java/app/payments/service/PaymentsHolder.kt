package app.payments.service

import app.payments.api.PaymentsApi
import payments.groups.api.MelsaRixApi

/**
 * Holder class for payments api services.
 * @param service [MelsaRixApi] service.
 * @param paymentsService [PaymentsApi] service.
 */
public class PaymentsHolder(
	public val service: MelsaRixApi,
	public val paymentsService: PaymentsApi,
)
