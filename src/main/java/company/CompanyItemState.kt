package company

/** One company row of the company picker: the name its screen, rows and loaders use for CompanyItemStateModel. */
typealias CompanyItemState = CompanyItemStateModel
