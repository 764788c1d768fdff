// Stands in for kotlinx.coroutines' internal hexAddress (an object's identity hash in hex), as the job stand-ins
// print it.
package internal.coroutines

val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))
