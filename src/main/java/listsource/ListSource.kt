/*
 * Sealed root for list sources, whose one shown case, EmptyListSource, carries no data.
 */
package listsource

sealed interface ListSource{
    object EmptyListSource: ListSource

}
