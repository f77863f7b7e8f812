package app.currency.navigation

/**
 * The zero constant - 0.
 * @property zeroValue [Int] value.
 */
public interface ZeroConstantR {
	public companion object {
		/**
		 * Compile-time constant, so it can be used in annotations and when branches.
		 */
		public const val zeroValue: Int = 0
	}
}
