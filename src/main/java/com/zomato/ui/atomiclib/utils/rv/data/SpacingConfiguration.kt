/*
 * Per-side spacing for one list row: left, top, right and bottom.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface SpacingConfiguration {
    val leftSpacing: Int
    val topSpacing: Int
    val rightSpacing: Int
    val bottomSpacing: Int
}
