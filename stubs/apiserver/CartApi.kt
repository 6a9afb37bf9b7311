// Stand-in for the app's cart API, a part of ApiServer.
package apiserver

import com.google.gson.Gson

class CartApi(private val page: (String) -> String?) {
    class Dish(val resId: Int = 0, val resName: String? = null, val itemId: String = "", var name: String? = null, var price: Double = 0.0, var quantity: Int = 0)

    class Menu(val interstitials: List<Dish>? = null, val searches: List<Dish>? = null, val picks: List<Dish>? = null)

    private val dishes = LinkedHashMap<String, Dish>()
    private val gson = Gson()

    fun answer(call: ApiServer.Call): Any? = when {
        call.path == "/v2/cart/add" && call.method == "POST" -> add(gson.fromJson(call.body, Dish::class.java))
        call.path == "/v2/cart" && call.method == "DELETE" -> dishes.clear().let { cart() }
        call.path == "/v2/cart" && call.method == "GET" -> cart()
        else -> null
    }

    /** A dish sent by its id alone is the menu page's row of that name, priced as the row is. */
    private fun add(dish: Dish): Map<String, Any?> {
        if (dish.name == null) {
            dish.name = dish.itemId
            dish.price = page("/menu")?.let { gson.fromJson(it, Menu::class.java) }?.run { listOfNotNull(interstitials, searches, picks).flatten() }?.find { it.name == dish.itemId }?.price ?: 0.0
        }
        val kept = dishes[dish.itemId]?.apply { quantity += dish.quantity } ?: dish.also { dishes[it.itemId] = it }
        if (kept.quantity <= 0) dishes.remove(kept.itemId)
        return cart()
    }

    @Suppress("UNCHECKED_CAST")
    private fun cart(): Map<String, Any?> {
        val parts = page("/v2/cart")?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> }.orEmpty()
        val list = dishes.values.toList()
        val count = list.sumOf { it.quantity }
        val total = "₹%.0f".format(list.sumOf { it.price * it.quantity })
        val restaurant = list.firstOrNull()
        return parts + mapOf(
            "items" to list.map { mapOf("uuid" to it.itemId, "item_id" to it.itemId, "item_name" to it.name, "quantity" to it.quantity) },
            "resId" to (restaurant?.resId ?: 0),
            "restaurant" to mapOf("name" to restaurant?.resName),
            "resHeader" to (parts["resHeader"] ?: titled(restaurant?.resName)),
            "subtotal" to list.sumOf { it.price * it.quantity },
            "cartHeader" to titled(if (count == 0) "Your cart is empty" else if (count == 1) "1 item" else "$count items"),
            "cartButton" to if (count == 0) null else (parts["cartButton"] as? Map<String, Any?>).orEmpty() + ("text" to "Place order · $total"),
            "footerHeader" to if (count == 0) null else titled("Total $total"),
        )
    }

    private fun titled(text: String?) = mapOf("title" to mapOf("text" to text))
}
