// Stands in for kotlinx.coroutines.flow.internal.SafeCollector as the flow context check reads it: the context
// of the coroutine that collects.
package internal.context

import kotlin.coroutines.CoroutineContext

open class ContextHolder(val context: CoroutineContext)
