/*
 * Gson deserializer for ActionItemData whose companion table maps action type strings to payload
 * classes; a type must be listed there for its payload to arrive typed.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import java.lang.reflect.Type

/** Reads an action's data as the class its actionType names; other data stays as Gson reads it (a deeplink's url, a map). */
class ActionItemDataDeserializer : JsonDeserializer<ActionItemData> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActionItemData {
        // A missing or JSON-null actionType gives null; asJsonObject throws when the element is
        // not a JSON object.
        val type = json.asJsonObject.get("actionType")?.takeUnless { it.isJsonNull }?.asString
        val data = json.asJsonObject.get("actionData")?.takeUnless { it.isJsonNull }
        // Lookup is exact and case-sensitive: actionType "api_call" yields ApiCallActionData,
        // while an unknown or null type falls back to Any.
        return ActionItemData(type, data?.let { context.deserialize<Any>(it, dataTypes[type] ?: Any::class.java) })
    }

    companion object {
        val dataTypes = mapOf(
            "api_call" to ApiCallActionData::class.java,
            "copy_to_clipboard" to CopyToClipboardData::class.java,
            "screenshot" to ScreenshotActionData::class.java,
            "ACTION_ADD_BOOKMARK" to BookmarkClickActionData::class.java,
        )
    }
}
