// Stands in for kotlinx.coroutines.internal.ScopeCoroutine (Kotlin-internal): a scoped job under a parent job.
package internal.scope

import internal.coroutines.CoroutineJob
import kotlinx.coroutines.Job

open class ScopedCoroutine(parent: Job?) : CoroutineJob(parent)
