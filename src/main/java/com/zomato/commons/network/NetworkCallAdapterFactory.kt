/*
 * Lets Retrofit service methods return NetworkCall<T>, wiring each call to Retrofit's callback
 * executor.
 */
package com.zomato.commons.network

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

class NetworkCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try its next adapter factory for any other return type.
        if (getRawType(returnType) != NetworkCall::class.java) return null
        // For NetworkCall<User> this is User, the type the converter parses; a raw NetworkCall
        // fails the cast.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        // With no callback executor, callbacks run inline on the thread that delivered the
        // response.
        val executor = retrofit.callbackExecutor() ?: Executor { it.run() }
        return object : CallAdapter<Any, NetworkCall<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): NetworkCall<Any> = NetworkCall(call, executor)
        }
    }
}
