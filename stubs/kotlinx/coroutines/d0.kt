// Stands in for the coroutines library's renamed internal kotlinx.coroutines.d0.
package kotlinx.coroutines

interface d0
