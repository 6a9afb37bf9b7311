// Stands in for gRPC's Status, whose isOk is renamed e.
package io.grpc

class Status(val code: Code, val description: String? = null) {
    /**
     * Two of gRPC's codes.
     */
    enum class Code { OK, UNAVAILABLE }

    fun e(): Boolean = code == Code.OK

    override fun toString() = "Status{code=$code, description=$description}"
}
