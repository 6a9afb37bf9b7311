/*
 * Turns a table's values into JSON text, and buildPayload adds the config's schema version. For
 * example, event "login" with a null reason gives {"event":"login","schema_version":1}, because
 * org.json removes a key when it is put with null.
 */
package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.JumboTable
import org.json.JSONObject

object JumboHelper {
    @JvmStatic
    fun toEventPayload(table: JumboTable): String = JSONObject().apply { table.values.forEach { (k, v) -> put(k, v) } }.toString()

    @JvmStatic
    fun buildPayload(table: JumboTable, config: Jumbo.Config): String =
        JSONObject(toEventPayload(table)).put("schema_version", config.schemaVersion).toString()

    @JvmStatic
    fun toAuthMetricsPayload(metrics: AuthMetrics, config: Jumbo.Config): String = buildPayload(metrics, config)
}
