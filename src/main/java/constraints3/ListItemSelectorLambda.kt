/*
 * Applies the selector to the list item at a numeric index, which is converted to Int by toInt.
 */
package constraints3

class ListItemSelectorLambda(
    private val items: List<Any?>,
    private val selector: Function1<Any?, Any?>,
): Function1<Any?, Any?> {

    override operator fun invoke(index: Any?): Any? {

        return selector(items[(index as Number).toInt()])
    }
}
