// Stand-in for the PGCircle backend, which can't be had here: a small in-memory server for runs and
// tests, written from the app's API interfaces and DTOs. Not part of the app.
package pgcircle.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Serves the auth, student and marketplace endpoints on a loopback port. Hostels, hot deals and
 * known users come from [dataFile]; codes, sessions and new users live in memory.
 */
class StandInServer(dataFile: File, private val otpSeconds: Int = 300) {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val hostels = data.getValue("hostels").jsonArray.map { it.jsonObject }
    private val deals = data.getValue("hot_deals").jsonArray.map { it.jsonObject }
    private val users = ConcurrentHashMap<String, JsonObject>() // by phone
    private val codes = ConcurrentHashMap<String, Pair<String, Long>>() // phone -> code, expiry millis
    private val sessions = ConcurrentHashMap<String, String>() // token -> phone
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** While true every request gets 503, as a server down for maintenance would answer. */
    @Volatile var maintenance = false

    init {
        data.getValue("users").jsonArray.forEach { users[it.str("phone")!!] = it.jsonObject }
    }

    /** Starts on [port] (0 picks a free one) and returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() = server?.stop(0)

    private fun handle(ex: HttpExchange) {
        if (maintenance) return send(ex, 503, error("Down for maintenance"))
        val path = ex.requestURI.path.trim('/')
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            k to URLDecoder.decode(v, "UTF-8")
        }
        val body by lazy { Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject }
        val phone = ex.requestHeaders.getFirst("X-PGC-Session")?.let { sessions[it] }
        val (status, answer) = when ("${ex.requestMethod} $path") {
            "POST api/auth/send-otp" -> sendOtp(body.str("phone").orEmpty())
            "POST api/auth/verify-otp" -> verifyOtp(body)
            "GET api/auth/me" -> phone?.let { 200 to ok { put("user", user(it)) } } ?: signedOut()
            "POST api/auth/logout" -> phone?.let {
                sessions.remove(ex.requestHeaders.getFirst("X-PGC-Session"))
                200 to ok {}
            } ?: signedOut()
            "GET api/student/dashboard" -> phone?.let { 200 to dashboard(users.getValue(it)) } ?: signedOut()
            "GET api/marketplace/hostels" -> {
                val found = hostels.filter { h ->
                    matches(query["area"], h.str("area")) && matches(query["gender"], h.str("gender_type"))
                }
                200 to ok { put("total", found.size); put("hostels", JsonArray(found)) }
            }
            "GET api/marketplace/hot-deals" -> 200 to JsonArray(deals.mapNotNull { hotDeal(it, query["area"]) })
            else -> {
                val id = path.removePrefix("api/marketplace/hostels/")
                    .takeIf { ex.requestMethod == "GET" && it != path }?.toIntOrNull()
                val h = id?.let(::hostel)
                if (h != null) 200 to ok { put("hostel", h) } else 404 to error(if (id != null) "No such PG" else "Not found")
            }
        }
        send(ex, status, answer)
    }

    private fun sendOtp(phone: String): Pair<Int, JsonElement> {
        if (!phone.matches(Regex("\\d{10}"))) return 200 to error("Enter a valid 10-digit mobile")
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[phone] = code to System.currentTimeMillis() + otpSeconds * 1000L
        return 200 to ok {
            put("sent", true); put("channel", "sms"); put("expires_in", otpSeconds)
            put("user_exists", users.containsKey(phone)); put("debug_code", code); put("demo_mode", true)
        }
    }

    private fun verifyOtp(req: JsonObject): Pair<Int, JsonElement> {
        val phone = req.str("phone").orEmpty()
        val pending = codes[phone]
        if (pending == null || pending.first != req.str("code") || pending.second < System.currentTimeMillis()) {
            return 200 to error("Wrong or expired code")
        }
        if (!users.containsKey(phone)) {
            val name = req.str("full_name")?.trim()
            if (name.isNullOrEmpty()) return 200 to error("Tell us your name to create an account")
            val id = (users.values.maxOfOrNull { it.getValue("id").jsonPrimitive.int } ?: 0) + 1
            users[phone] = buildJsonObject {
                put("id", id); put("phone", phone); put("full_name", name)
                put("role", req.str("role") ?: "student"); put("status", "active"); put("trust_score", 50)
            }
        }
        codes.remove(phone)
        val token = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        sessions[token] = phone
        val user = user(phone)
        return 200 to ok { put("token", token); put("user", user); put("role", user["role"] ?: JsonNull) }
    }

    private fun dashboard(u: JsonObject): JsonObject = ok {
        put("profile", JsonObject(u.filterKeys { it in setOf("id", "full_name", "email", "phone") }))
        val booking = u["current_booking"] as? JsonObject
        put("current_booking", booking?.let { b ->
            val h = hostel(b.getValue("hostel_id").jsonPrimitive.int)
            JsonObject(b + mapOf("hostel_name" to (h?.get("name") ?: JsonNull), "area" to (h?.get("area") ?: JsonNull)))
        } ?: JsonNull)
        put("notifications_unread", u["notifications_unread"]?.jsonPrimitive?.intOrNull ?: 0)
        put("trust_score", u["trust_score"]?.jsonPrimitive?.intOrNull ?: 0)
    }

    /** A deal joined with its hostel's name, area and rent; null when the area doesn't match. */
    private fun hotDeal(d: JsonObject, area: String?): JsonObject? {
        val h = hostel(d.getValue("hostel_id").jsonPrimitive.int) ?: return null
        if (!matches(area, h.str("area"))) return null
        return JsonObject(d + mapOf("hostel_name" to h.getValue("name"), "area" to (h["area"] ?: JsonNull),
            "starting_rent" to (h["starting_rent"] ?: JsonNull)))
    }

    /** A missing filter matches everything; a given one matches its value, ignoring case. */
    private fun matches(filter: String?, value: String?) = filter == null || filter.equals(value, ignoreCase = true)

    private fun hostel(id: Int) = hostels.firstOrNull { it.getValue("id").jsonPrimitive.int == id }

    private fun user(phone: String) =
        JsonObject(users.getValue(phone).filterKeys { it in setOf("id", "email", "phone", "full_name", "role", "status") })

    private fun signedOut() = 401 to error("Not signed in")

    private fun ok(fill: JsonObjectBuilder.() -> Unit) =
        buildJsonObject { put("ok", true); fill() }

    private fun error(message: String) = buildJsonObject { put("ok", false); put("error", message) }

    private fun send(ex: HttpExchange, status: Int, answer: JsonElement) {
        val bytes = answer.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun JsonElement.str(key: String) = (jsonObject[key] as? JsonPrimitive)?.contentOrNull
}

/** Runs the stand-in alone: [data file] [port], by default stubs/pgcircle-data.json on 8080. */
fun main(args: Array<String>) {
    val server = StandInServer(File(args.getOrElse(0) { "stubs/pgcircle-data.json" }))
    val port = server.start(args.getOrNull(1)?.toInt() ?: 8080)
    println("PGCircle stand-in server on http://127.0.0.1:$port/ (Ctrl-C stops it)")
    Thread.currentThread().join()
}
