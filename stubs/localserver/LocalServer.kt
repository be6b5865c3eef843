// Stand-in for the app's own server, which can't be had: a small working replacement on this
// machine (127.0.0.1) that answers every endpoint of app.net.ApiService from its own state.
// Tests and the start command run it and point the setting HttpService.BASE_URL_PROPERTY at it.
package localserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class LocalServer private constructor(private val http: HttpServer) {
    /** The base URL the app's HttpService takes, e.g. http://127.0.0.1:40123/ */
    val url: String = "http://127.0.0.1:${http.address.port}/"

    private val gson = Gson()
    private val data: JsonObject = JsonParser.parseString(
        LocalServer::class.java.getResource("templates.json")!!.readText()
    ).asJsonObject

    class User(val id: String, var googleToken: String? = null) {
        var givenName: String? = null
        var familyName: String? = null
        var vipIsExpired = true
        var vipExpiredIn = 0L
        val favorites = LinkedHashSet<String>()
        val recent = ArrayList<Map<String, Any>>()
        val productions = LinkedHashMap<String, MutableMap<String, Any?>>()
        var subsPeriodType = 0
        /** orderNo → the order this server opened for the user (and, once verified, its purchase). */
        val orders = LinkedHashMap<String, MutableMap<String, Any?>>()
    }

    private val media = HashMap<String, Pair<String, ByteArray>>()
    private val users = HashMap<String, User>()
    /** token → the device's user; sessions: token → the Google account signed in on it. */
    private val tokens = HashMap<String, String>()
    private val sessions = HashMap<String, String>()
    private val tasks = HashMap<String, MutableMap<String, Any?>>()
    val feedback = ArrayList<Map<String, Any?>>()
    private val products: JsonObject = JsonParser.parseString(
        LocalServer::class.java.getResource("products.json")!!.readText()
    ).asJsonObject
    /** purchaseToken → the order a verified purchase paid. */
    private val purchases = HashMap<String, MutableMap<String, Any?>>()

    private class Reply(val status: Int, val body: Any?)

    init {
        http.createContext("/") { exchange ->
            try {
                val reply = synchronized(this) { route(exchange) }
                val bytes = when (val body = reply.body) {
                    is Pair<*, *> -> body.second as ByteArray
                    else -> gson.toJson(mapOf("code" to if (reply.status == 200) 0 else reply.status,
                        "msg" to if (reply.status == 200) "ok" else "failed", "result" to body)).toByteArray()
                }
                val type = (reply.body as? Pair<*, *>)?.first as? String ?: "application/json"
                exchange.responseHeaders.add("Content-Type", type)
                exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            } catch (e: Exception) {
                exchange.sendResponseHeaders(500, -1)
            } finally {
                exchange.close()
            }
        }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-server").apply { isDaemon = true } }
        http.start()
    }

    val port: Int
        get() = http.address.port

    fun stop() = http.stop(0)

    private fun route(ex: HttpExchange): Reply {
        val path = ex.requestURI.path.trimStart('/')
        if (path.startsWith("media/")) {
            return media[path.removePrefix("media/")]?.let { Reply(200, it) } ?: Reply(404, null)
        }
        val raw = ex.requestBody.readBytes()
        val token = ex.requestHeaders.getFirst("token").orEmpty()
        val user = (sessions[token] ?: tokens[token])?.let { users[it] }
        if (path == "user/login/device") {
            val adId = body(raw)["adId"]?.asString.orEmpty()
            if (adId.isEmpty()) return Reply(400, null)
            val device = users.getOrPut("d-$adId") { User("d-$adId") }
            val issued = UUID.randomUUID().toString()
            tokens[issued] = device.id
            return Reply(200, mapOf("token" to issued))
        }
        if (user == null) return Reply(401, null)
        val params = if (path == "face/upload") JsonObject() else body(raw)
        return when (path) {
            // a device that has not signed in with Google has no user yet: the app shows its login then
            "user/info" -> Reply(200, sessions[token]?.let { users[it] }?.let { userJson(it) })
            "user/login/google" -> {
                val googleToken = params["token"]?.asString.orEmpty()
                if (googleToken.isEmpty()) return Reply(400, null)
                val account = users.values.firstOrNull { it.googleToken == googleToken }
                    ?: User("g-${users.size + 1}", googleToken).also {
                        it.givenName = "User"
                        it.familyName = "${users.size + 1}"
                        users[it.id] = it
                    }
                sessions[token] = account.id
                Reply(200, userJson(account))
            }
            "user/logout" -> {
                sessions.remove(token) ?: return Reply(409, null)
                Reply(200, null)
            }
            "user/delete" -> {
                users.remove(user.id)
                sessions.values.removeAll { it == user.id }
                tokens.values.removeAll { it == user.id }
                Reply(200, null)
            }
            "feedback" -> {
                feedback.add(mapOf("user" to user.id, "contact" to params["contact"]?.asString,
                    "content" to params["content"]?.asString, "tag" to params["tag"]?.asString))
                Reply(200, null)
            }
            "swap/categories" -> Reply(200, data["categories"])
            "swap/templates" -> {
                val categoryId = params["categoryId"]?.takeIf { !it.isJsonNull }?.asString
                page(params, templates(user).filter { categoryId == null || it["categoryId"] == categoryId })
            }
            "swap/favorites" -> page(params, templates(user).filter { it["collected"] == true })
            "swap/collect", "swap/collect/cancel" -> {
                val id = params["id"]?.asString ?: return Reply(400, null)
                if (template(id) == null) return Reply(404, null)
                if (path == "swap/collect") user.favorites.add(id) else user.favorites.remove(id)
                Reply(200, null)
            }
            "swap/image", "swap/video" -> swap(user, params, video = path == "swap/video")
            "pay/products", "pay/order", "pay/verify", "pay/restore", "user/productions" -> pay(ex, user, path, params)
            "swap/video/result" -> {
                val record = user.productions[params["videoConvertFaceRecordId"]?.asString]
                    ?: return Reply(404, null)
                // The first poll finds the swap running; it is done from the next one on.
                val done = (record["polls"] as Int) > 0
                record["polls"] = record["polls"] as Int + 1
                Reply(200, mapOf("author" to "", "categoryId" to (record["categoryId"] as String).toInt(),
                    "categoryName" to "", "expire" to 0, "name" to record["name"], "taskId" to "",
                    "videoConvertFaceRecordId" to record["id"], "videoUrl" to if (done) record["mediaUrl"] else ""))
            }
            "face/recent" -> page(params, user.recent.reversed())
            "face/recent/delete" -> {
                val id = params["id"]?.asString
                if (!user.recent.removeAll { it["id"].toString() == id }) return Reply(404, null)
                Reply(200, null)
            }
            "face/upload" -> {
                val bytes = filePart(ex, raw) ?: return Reply(400, null)
                val name = store("image/jpeg", bytes, "jpg")
                val item = mapOf("id" to user.recent.size + 1, "imageUrl" to url + "media/" + name)
                user.recent.add(item)
                Reply(200, item)
            }
            "swap/video/product" -> {
                val record = user.productions[params["videoConvertFaceRecordId"]?.asString]
                    ?: return Reply(404, null)
                val taskId = "task-${tasks.size + 1}"
                tasks[taskId] = mutableMapOf("record" to record, "polls" to 0)
                Reply(200, mapOf("taskId" to taskId))
            }
            "swap/video/task" -> {
                val task = tasks[params["taskId"]?.asString] ?: return Reply(404, null)
                val done = (task["polls"] as Int) > 0
                task["polls"] = task["polls"] as Int + 1
                val record = task["record"] as Map<*, *>
                if (done && task["url"] == null) {
                    task["url"] = url + "media/" + store("video/mp4", read(record["mediaUrl"] as String) + WATERMARK, "mp4")
                }
                Reply(200, mapOf("videoUrl" to if (done) task["url"] else ""))
            }
            "swap/product/delete" -> {
                if (user.productions.remove(params["id"]?.asString) == null) return Reply(404, null)
                Reply(200, null)
            }
            else -> if (path.startsWith("swap/product/")) {
                val record = user.productions[path.removePrefix("swap/product/")] ?: return Reply(404, null)
                val image = decode(read(record["mediaUrl"] as String)) ?: return Reply(409, null)
                watermark(image)
                Reply(200, mapOf("imageUrl" to url + "media/" + store("image/png", png(image), "png")))
            } else Reply(404, null)
        }
    }

    private fun body(raw: ByteArray): JsonObject =
        if (raw.isEmpty()) JsonObject() else JsonParser.parseString(String(raw)).asJsonObject

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "givenName" to user.givenName, "familyName" to user.familyName,
        "avatarUrl" to null, "vipIsExpired" to user.vipIsExpired, "vipExpiredIn" to user.vipExpiredIn,
        "longVipFlag" to false, "subsPeriodType" to user.subsPeriodType
    )

    private fun template(id: String) = data["templates"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    private fun templates(user: User): List<Map<String, Any?>> = data["templates"].asJsonArray.map { element ->
        val t = element.asJsonObject
        val id = t["id"].asString
        val video = t["mediaType"].asString == "VIDEO"
        mapOf(
            "appId" to "1", "categoryId" to t["categoryId"].asString, "collected" to (id in user.favorites),
            "coverHeight" to t["coverHeight"].asString, "coverWidth" to t["coverWidth"].asString,
            "coverUrl" to url + "media/" + cover(t), "mediaUrl" to url + "media/" + (if (video) clip(t) else cover(t)),
            "faceList" to (0 until t["faces"].asInt).map { mapOf("index" to "$it", "fileUrl" to url + "media/" + cover(t)) },
            "id" to id, "mediaType" to t["mediaType"].asString, "name" to t["name"].asString, "sort" to id,
            "vip" to t["vip"].asBoolean, "watermarkMediaUrl" to ""
        )
    }

    private fun page(params: JsonObject, all: List<Map<String, Any?>>): Reply {
        val page = params["page"]?.asInt ?: 1
        val size = params["pageSize"]?.asInt ?: 10
        val list = all.drop((page - 1).coerceAtLeast(0) * size).take(size)
        return Reply(200, mapOf("list" to list, "total" to all.size))
    }

    /** A template's cover: a picture of its size in its colour, with an oval where the face goes. */
    private fun cover(t: JsonObject): String = "cover-${t["id"].asString}.png".also { name ->
        if (name !in media) {
            val image = BufferedImage(t["coverWidth"].asInt, t["coverHeight"].asInt, BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            g.color = Color.decode(t["color"].asString)
            g.fillRect(0, 0, image.width, image.height)
            g.color = Color.WHITE
            g.fillOval(image.width / 4, image.height / 6, image.width / 2, image.width / 2)
            g.dispose()
            media[name] = "image/png" to png(image)
        }
    }

    /** A video template's clip: the frames are the cover picture (the player here decodes nothing). */
    private fun clip(t: JsonObject): String = "clip-${t["id"].asString}.mp4".also { name ->
        if (name !in media) media[name] = "video/mp4" to media[cover(t)]!!.second
    }

    /** Draws each sent face into the template's face oval; a video swap keeps the result for later polls. */
    private fun swap(user: User, params: JsonObject, video: Boolean): Reply {
        val t = template(params["templateId"]?.asString.orEmpty()) ?: return Reply(404, null)
        val faces = params["images"]?.asJsonArray?.mapNotNull { it.asJsonObject["imageUrl"]?.asString }
            ?.filter { it.isNotEmpty() }.orEmpty()
        if (faces.isEmpty()) return Reply(400, null)
        val image = decode(media[cover(t)]!!.second)!!
        val g = image.createGraphics()
        faces.forEachIndexed { i, face ->
            val picture = decode(read(face)) ?: return Reply(400, null)
            val size = image.width / (2 * faces.size)
            g.drawImage(picture, image.width / 4 + i * size, image.height / 6, size, size, null)
        }
        g.dispose()
        val id = "${if (video) "v" else "p"}${user.productions.size + 1}-${UUID.randomUUID().toString().take(8)}"
        val resultUrl = url + "media/" + store(if (video) "video/mp4" else "image/png", png(image), if (video) "mp4" else "png")
        user.productions[id] = mutableMapOf("id" to id, "templateId" to t["id"].asString, "name" to t["name"].asString,
            "categoryId" to t["categoryId"].asString, "mediaType" to t["mediaType"].asString, "mediaUrl" to resultUrl,
            "polls" to 0)
        return Reply(200, if (video) mapOf("videoConvertFaceRecordId" to id) else mapOf("id" to id, "operateMediaUrl" to resultUrl))
    }

    /**
     * Products, orders, purchases and the user's creations. Who is Pro: only pay/verify makes a user Pro
     * (vipIsExpired = false, vipExpiredIn = now + the product's period), and only when it names an order
     * this server opened for that same user (pay/order's orderNo, as innerOrderId) that no purchase paid
     * yet, a non-empty purchaseToken not used before, and a product on sale (productCode + skuCode). The
     * store's token itself can't be checked here, so the opened order is the proof. pay/restore finds the
     * verified purchase of that token and product and gives the restoring user its plan and expiry.
     */
    private fun pay(ex: HttpExchange, user: User, path: String, params: JsonObject): Reply = when (path) {
        "pay/products" -> {
            val grouping = ex.requestURI.query.orEmpty().split("&").map { it.substringAfter("grouping=", "") }
                .firstOrNull { it.isNotEmpty() }
            val group = products["groups"].asJsonObject[grouping ?: ""] ?: return Reply(404, null)
            Reply(200, listOf(mapOf("skus" to group.asJsonArray.map { sku ->
                (gson.fromJson(sku, Map::class.java) as Map<String, Any?>) + ("grouping" to grouping)
            })))
        }
        "pay/order" -> {
            val orderNo = "o${user.orders.size + 1}-${UUID.randomUUID().toString().take(8)}"
            user.orders[orderNo] = mutableMapOf("orderNo" to orderNo, "userId" to user.id)
            Reply(200, mapOf("orderNo" to orderNo))
        }
        "pay/verify" -> {
            val order = user.orders[params["innerOrderId"]?.asString.orEmpty()] ?: return Reply(404, null)
            val token = params["purchaseToken"]?.asString.orEmpty()
            val sku = products["groups"].asJsonObject.entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
                .firstOrNull { it["productCode"].asString == params["productCode"]?.asString && it["skuCode"].asString == params["skuCode"]?.asString }
            when {
                token.isEmpty() -> Reply(400, null)
                order["purchaseToken"] != null || token in purchases -> Reply(409, null)
                sku == null -> Reply(404, null)
                else -> {
                    order["purchaseToken"] = token
                    order["productCode"] = sku["productCode"].asString
                    order["skuCode"] = sku["skuCode"].asString
                    purchases[token] = order
                    val days = products["periodDays"].asJsonObject[sku["periodType"].asString]?.asLong ?: 0L
                    order["vipExpiredIn"] = System.currentTimeMillis() / 1000 + days * 86400
                    order["subsPeriodType"] = sku["periodType"].asString.toInt()
                    grant(user, order)
                    Reply(200, null)
                }
            }
        }
        "pay/restore" -> {
            val order = purchases[params["purchaseToken"]?.asString.orEmpty()]
            val productId = (params["productId"] ?: params["subscriptionId"])?.asString
            if (order == null || order["productCode"] != productId) {
                Reply(404, null)
            } else {
                order["restoredBy"] = user.id
                grant(user, order)
                Reply(200, null)
            }
        }
        else -> page(params, user.productions.values.reversed().map { p ->
            val t = template(p["templateId"] as String)!!
            mapOf("mediaType" to p["mediaType"], "sourceMediaUrl" to p["mediaUrl"],
                "sourceMediaCoverUrl" to if (p["mediaType"] == "VIDEO") url + "media/" + cover(t) else p["mediaUrl"],
                "name" to p["name"], "bsize" to t["coverWidth"].asString, "lsize" to t["coverHeight"].asString)
        })
    }

    /** The user gets the plan and expiry a verified purchase (its order) paid for. */
    private fun grant(user: User, order: Map<String, Any?>) {
        user.vipExpiredIn = order["vipExpiredIn"] as Long
        user.vipIsExpired = user.vipExpiredIn <= System.currentTimeMillis() / 1000
        user.subsPeriodType = order["subsPeriodType"] as Int
    }

    private fun watermark(image: BufferedImage) {
        val g = image.createGraphics()
        g.color = Color(0, 0, 0, 128)
        g.fillRect(0, image.height * 7 / 8, image.width, image.height / 8)
        g.dispose()
    }

    private fun store(type: String, bytes: ByteArray, extension: String): String =
        "${UUID.randomUUID()}.$extension".also { media[it] = type to bytes }

    private fun read(mediaUrl: String): ByteArray = media[mediaUrl.substringAfterLast("media/")]?.second ?: ByteArray(0)

    private fun decode(bytes: ByteArray): BufferedImage? = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()
        ?.let { source -> BufferedImage(source.width, source.height, BufferedImage.TYPE_INT_RGB).also { it.createGraphics().drawImage(source, 0, 0, null) } }

    private fun png(image: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

    /** The bytes of the multipart part named "file". */
    private fun filePart(ex: HttpExchange, raw: ByteArray): ByteArray? {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: return null
        val text = String(raw, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("name=\"file\"") } ?: return null
        val start = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return null
        return part.substring(start + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        private val WATERMARK = "watermark".toByteArray()

        /** Starts a server on 127.0.0.1, on the given port or else a free one. */
        fun start(port: Int = 0): LocalServer =
            LocalServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0))
    }
}
