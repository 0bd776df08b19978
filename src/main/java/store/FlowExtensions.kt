package store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Replaces every value of the flow with [value]. */
fun <T, R> Flow<T>.mapTo(value: R): Flow<R> = map { value }
