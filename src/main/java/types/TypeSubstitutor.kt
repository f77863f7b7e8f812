/*
 * Single-method interface that produces a classifier descriptor from the given substitution
 * settings.
 */
package types

import settings.SubstitutionSettings

interface TypeSubstitutor {
    fun substitute(settings: SubstitutionSettings): ClassifierDescriptor
}
