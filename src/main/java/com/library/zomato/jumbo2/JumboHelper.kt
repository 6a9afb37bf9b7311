package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.JumboTable
import org.json.JSONObject

object JumboHelper {
    /** The table's values as a JSON object; a value JSON cannot hold (such as NaN) throws JSONException. */
    @JvmStatic
    fun toEventPayload(table: JumboTable): String = JSONObject().apply { table.values.forEach { (k, v) -> put(k, v) } }.toString()
}
