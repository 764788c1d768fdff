// Stands in for kotlinx.coroutines.ChildHandle (not the public kotlinx.coroutines.ChildJob): the link of a job to
// its parent.
package internal.coroutines

import kotlinx.coroutines.Job

interface ChildJob {
    val parent: Job?
}
