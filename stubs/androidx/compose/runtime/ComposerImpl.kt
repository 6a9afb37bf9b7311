// Stand-in for Compose runtime's composer, updater (b), renamed value holders and lambda.
package androidx.compose.runtime

interface e_2 {
    fun A(value: Int)
}

open class ComposerImpl : e_2 {
    val recorded = ArrayList<Int>()
    var groupsEnded = 0
        private set

    override fun A(value: Int) {
        recorded += value
    }

    fun o() {
        groupsEnded++
    }
}

object Updater {
    @JvmStatic
    fun b(composer: ComposerImpl, value: Any?, block: kotlin.jvm.functions.p) {
        block.invoke(composer, value)
    }
}

class t0<T>(val composer: ComposerImpl)

class c_2

class w0

class r0
