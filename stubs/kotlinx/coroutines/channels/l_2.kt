// Stand-in for the coroutines library's renamed producer scope (l_2, the channel it sends to) and trySendBlocking (i_2.c).
package kotlinx.coroutines.channels

class l_2<E>(val channel: SendChannel<E>)

object i_2 {
    @JvmStatic fun <E> c(scope: l_2<E>, element: E) = scope.channel.trySendBlocking(element)
}
