// Stands in for the coroutines library's renamed internal kotlinx.coroutines.channels.d_2.
package kotlinx.coroutines.channels

interface d_2<E>
