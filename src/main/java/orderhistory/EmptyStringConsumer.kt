/*
 * A string callback that discards every value passed to it.
 */
package orderhistory

object EmptyStringConsumer : (String) -> Unit {

    override fun invoke(value: String) { }

}
