// Stand-in for the app's API server on 127.0.0.1: answers from what it is given.
package apiserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class ApiServer {
    class Address(val id: Int, val alias: String?, val address: String, val latitude: Double, val longitude: Double)

    class Call(val method: String, val path: String, val query: Map<String, String>, val body: String)

    private val addresses = CopyOnWriteArrayList<Address>()
    private val pages = ConcurrentHashMap<String, String>()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    /** The parts of the API that compute their answers; each returns null for a path that isn't its own. */
    private val areas: List<(Call) -> Any?> = listOf(::addressAnswer, CartApi(pages::get)::answer, FeedApi()::answer)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    fun addAddress(alias: String?, address: String, latitude: Double, longitude: Double): Int {
        val id = addresses.size + 1
        addresses += Address(id, alias, address, latitude, longitude)
        return id
    }

    fun setPage(path: String, json: String) {
        pages["/" + path.trimStart('/')] = json
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val call = Call(exchange.requestMethod, exchange.requestURI.path, query, exchange.requestBody.use { String(it.readBytes()) })
        if (call.method == "PUT") setPage(call.path, call.body)
        val json = if (call.method == "PUT") call.body
        else areas.firstNotNullOfOrNull { it(call) }?.let { gson.toJson(it) } ?: pages[call.path]
        val bytes = (json ?: "{}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (json == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun addressAnswer(call: Call): Any? = when (call.path) {
        "/v2/user_address/get_all" -> mapOf("locations" to addresses.map { location(it, null, null) })
        "/v2/user_address/nearby" -> mapOf("locations" to addresses.map { location(it, call.query["lat"]?.toDouble(), call.query["lon"]?.toDouble()) })
        "/v2/user_address/predict" -> predict(call.query["query"].orEmpty())
        "/v2/user_address/add" -> mapOf("id" to addAddress(call.query["alias"]?.ifEmpty { null }, call.query["address"].orEmpty(), 0.0, 0.0))
        else -> null
    }

    private fun location(a: Address, lat: Double?, lon: Double?): Map<String, Any?> {
        val distance = if (lat != null && lon != null) distanceKm(lat, lon, a.latitude, a.longitude) else null
        return mapOf(
            "addressId" to a.id, "displayTitle" to (a.alias ?: a.address), "displaySubtitle" to a.address,
            "locationAlias" to a.alias, "userDefinedLatitude" to a.latitude, "userDefinedLongitude" to a.longitude,
            "distance" to distance, "distanceText" to distance?.let { "%.1f km".format(it) }
        )
    }

    private fun predict(text: String): Map<String, Any?> {
        val words = text.lowercase().split(" ").filter { it.length > 1 }
        val best = addresses.maxByOrNull { a -> words.count { "${a.alias} ${a.address}".lowercase().contains(it) } }
            ?.takeIf { a -> words.any { "${a.alias} ${a.address}".lowercase().contains(it) } }
            ?: return emptyMap()
        return mapOf("address" to mapOf("id" to best.id, "alias" to best.alias, "address" to best.address, "latitude" to best.latitude, "longitude" to best.longitude))
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }
}
