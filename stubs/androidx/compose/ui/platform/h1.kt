// Stand-in for a renamed Compose UI value set on a node.
package androidx.compose.ui.platform

class h1
