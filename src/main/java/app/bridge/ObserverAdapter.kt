/*
 * Wraps a one-argument function as a LiveData Observer, passing each value straight to it. Two
 * adapters around the same function compare equal and hash alike.
 */
package app.bridge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(val variant: Int, private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * variant plays no part in equality.
     */
    override fun equals(other: Any?) = other is Observer<*>
            && other is FunctionAdapter
            && this.function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
