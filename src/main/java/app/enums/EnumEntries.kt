/*
 * Marks a list whose elements are all constants of one enum type.
 */
package app.enums

interface EnumEntries<E> : List<E> where E : Enum<E>
