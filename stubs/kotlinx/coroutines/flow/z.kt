// Stands in for the coroutines library's renamed internal kotlinx.coroutines.flow.z.
package kotlinx.coroutines.flow

interface z<T>
