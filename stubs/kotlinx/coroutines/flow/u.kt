// Stands in for the coroutines library's renamed internal kotlinx.coroutines.flow.u.
package kotlinx.coroutines.flow

interface u<T>
