package options

/**
 * What the mapping package's mappers receive with each value: the image loader's request options,
 * whose `context` gives them the resources and package manager.
 */
typealias MappingContext = coil.request.Options
