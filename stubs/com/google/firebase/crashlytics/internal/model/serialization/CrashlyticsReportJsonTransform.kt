// Stand-in for Crashlytics' report JSON reader.
package com.google.firebase.crashlytics.internal.model.serialization

import android.util.JsonReader

class CrashlyticsReportJsonTransform {
    interface a_2<T> {
        fun f(jsonReader: JsonReader): T
    }

    companion object {
        /**
         * A missing key or value gives null here, where Crashlytics' builder throws for a missing
         * field.
         */
        @JvmStatic
        fun a(jsonReader: JsonReader): Pair<String?, String?> = fields(jsonReader).let { it["key"] to it["value"] }

        @JvmStatic
        fun b(jsonReader: JsonReader): Pair<String?, ByteArray?> =
            fields(jsonReader).let { it["filename"] to it["contents"]?.let { c -> android.util.Base64.decode(c, android.util.Base64.NO_WRAP) } }

        private fun fields(reader: JsonReader): Map<String, String> {
            val values = HashMap<String, String>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                if (name == "key" || name == "value" || name == "filename" || name == "contents") values[name] = reader.nextString() else reader.skipValue()
            }
            reader.endObject()
            return values
        }
    }
}
