// Stand-in for Play services' tasks, completion source and renamed listeners.
package com.google.android.gms.tasks

class Task<T> {
    var result: T? = null
        private set
    var exception: Exception? = null
        private set
    var isComplete = false
        private set

    internal fun complete(value: T?, error: Exception?) {
        check(!isComplete) { "Task is already complete" }
        result = value
        exception = error
        isComplete = true
    }

    /** The result; a failure of [type] is thrown as it is, any other wrapped. */
    fun <X : Throwable> m(type: Class<X>): T? {
        // Before completion this returns null, where Play services' getResult throws
        // IllegalStateException.
        exception?.let { throw if (type.isInstance(it)) type.cast(it)!! else RuntimeExecutionException(it) }
        return result
    }
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun setResult(value: T?) = task.complete(value, null)

    fun setException(e: Exception) = task.complete(null, e)
}

object h_2 {
    @JvmStatic
    fun <T> e(value: T?): Task<T> = TaskCompletionSource<T>().also { it.setResult(value) }.task
}

interface c_2<T> {
    fun e(completedTask: Task<T>)
}

interface e_2<T> {
    fun onSuccess(result: T)
}

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }

/** Makes the next task from a task's result. */
fun interface SuccessContinuation<T, R> { fun then(result: T): Task<R> }
fun interface f_2<T, R> { fun a(result: T?): Task<R> }

object Tasks {
    @JvmStatic fun <T> forResult(value: T?): Task<T> = h_2.e(value)
}
