/*
 * Wraps a two-argument function and its first argument as a one-shot continuation: the first
 * invokeSuspend calls the function with the stored value and this object, the second returns the
 * result it was resumed with, and any later call throws.
 */
package app.coroutines

import c2.DensityUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class RestrictedSuspendLambda(
    private val value: Any?,
    completion: Continuation<Any?>,
    private val receiver: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(completion) {

    /**
     * 0 before the receiver is called, 1 after, 2 once finished.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                DensityUtils.throwOnFailure(result)
                return receiver(value, this)
            }
            1 -> {
                label = 2
                DensityUtils.throwOnFailure(result)
                return result
            }
            else -> {
                throw IllegalStateException("This coroutine had already completed".toString())
            }
        }
    }
}
