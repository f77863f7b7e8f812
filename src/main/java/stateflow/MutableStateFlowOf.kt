package stateflow

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow holding [value] first. */
fun <T> mutableStateFlowOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
