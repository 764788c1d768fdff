// Stands in for kotlinx.coroutines.ChildHandle (kotlinx-internal API, opt-in only): the link of a job to
// its parent.
package internal.coroutines

import kotlinx.coroutines.Job

/**
 * Lacks kotlinx's childCancelled and the dispose call it inherits from DisposableHandle.
 */
interface ChildHandle {
    val parent: Job?
}
