/*
 * Declares the VIN-report data operations: starting a checkout, loading providers and checking a
 * VIN code. Each is a suspend call that returns its outcome, success or error, in a Result rather
 * than throwing.
 */
package vin.repository

import ge.tnet.superapp.features.car.vin.api.models.checkout.InitializeCheckoutResponse
import ge.tnet.superapp.features.car.vin.presentation.calneNia.models.CheckVinCodeSummaryStateModel
import ge.tnet.superapp.features.car.vin.ui.velroRixSection.model.DetailedProviders

interface CarVinRepository {
    suspend fun initializeCheckout(vinCode: String, requestId: String, vinProvider: String): Result<InitializeCheckoutResponse>
    suspend fun getVinProviders(): Result<DetailedProviders>
    suspend fun checkVinCode(vinCode: String): Result<CheckVinCodeSummaryStateModel>
}
