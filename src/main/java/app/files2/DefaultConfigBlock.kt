package app.files2

/**
 * A stateless no-op for places that require a configuration block.
 */
object DefaultConfigBlock:(ConfigBuilder)->Unit{
  // Leaves the configuration at its defaults.
  override fun invoke(config:ConfigBuilder) {
  }
}
