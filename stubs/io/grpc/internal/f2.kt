// Stand-in for gRPC's renamed keep-alive pinger (its timer c_2, ping a_2) and transport (j_2).
package io.grpc.internal

class f2(@JvmField val b: j_2) {
    @JvmField var pings = 0

    fun a_2() = Runnable { pings++ }

    class c_2(@JvmField val `this$0`: f2)
}

class j_2 {
    fun a(task: Runnable) = task.run()
}
