package com.zomato.android.zcommons.filters.pills.vr

/** Shows a pill. */
object PillRenderer {
    /** A pill of a row: its filter ([data]). */
    class PillData(val data: Any? = null)
}
