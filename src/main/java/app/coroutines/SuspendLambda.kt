/*
 * Same two-step state machine as RestrictedSuspendLambda, but built on ContinuationImpl with a
 * CoroutineContext, which may be null. The first invokeSuspend calls the receiver with value and
 * this object. The second returns the resumed result.
 */
package app.coroutines

import c2.DensityUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class SuspendLambda(
    completion: Continuation<Any?>,
    context: CoroutineContext?,
    private val receiver: Function2<Any?, Continuation<Any?>, Any?>,
    private val value: Any?
) : ContinuationImpl(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                DensityUtils.throwOnFailure(result)
                // Whatever the receiver returns is returned unchanged as the result of this first
                // step.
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
