// Stand-in for a renamed library internal used as the empty view model of a separator row.
package androidx.compose.ui.geometry

class e_2
