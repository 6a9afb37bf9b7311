// Stand-in for Compose runtime's composable lambda.
package androidx.compose.runtime.internal

class ComposableLambdaImpl(private val block: (Any?, Any?, Int) -> Unit) {
    fun invoke(scope: Any?, composer: Any?, flags: Int) = block(scope, composer, flags)
}
