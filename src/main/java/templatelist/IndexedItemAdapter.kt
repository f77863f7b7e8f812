package templatelist

// Maps an index to the transformed item at that position.
class IndexedItemAdapter<T1, T2>(
	private val items: List<T1>,
	private val transform: (T1) -> T2
): (Int) -> T2 {

	/**
	 * index must be valid for items. transform runs again on every call, and nothing is cached.
	 */
	override fun invoke(index: Int): T2 = transform(items[index])
}
