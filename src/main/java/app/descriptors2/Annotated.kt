/*
 * Declares named things that carry a mutable list of untyped annotations.
 */
package app.descriptors2

import java.util.ArrayList

interface Annotated: Named {
    val annotationList: ArrayList<Any>
}
