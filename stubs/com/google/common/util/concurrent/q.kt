// Stand-in for Guava's renamed ListenableFuture: a future.
package com.google.common.util.concurrent

interface q<V> : java.util.concurrent.Future<V>
