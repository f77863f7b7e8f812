package remote

import app.vin.api.VinReportApi
import network.ApiClient

/** The VIN report service as the VIN repository reads it (its service). */
class VinRemoteDataSource(service: VinReportApi) : ApiClient<VinReportApi>(service)
