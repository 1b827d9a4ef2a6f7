// Stand-in for the SportID sign-in server (not available here): an HTTP server on 127.0.0.1 with accounts
// in memory, answering the endpoints of app.auth.network.SportIdApi (a password change is a user update
// with current_password and new_password) with the fields of its models.
package nu.veldezo.stubs

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

class SignInServer {
    class Account(val id: Long, var email: String, var password: String, val fields: MutableMap<String, Any?>)

    val accounts = mutableListOf<Account>()
    /** Access and refresh tokens still valid, each to its account. */
    val tokens = mutableMapOf<String, Account>()
    val refreshTokens = mutableMapOf<String, Account>()
    /** Paths and headers of the requests received, in order. */
    val requests = mutableListOf<Pair<String, Map<String, String>>>()

    private val json = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { synchronized(this@SignInServer) { handle(it) } }
        start()
    }
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    /** Adds an account and returns the token pair that signs it in. */
    @Synchronized fun addAccount(email: String, password: String): Map<String, Any?> =
        issue(Account(accounts.size + 1L, email, password, mutableMapOf()).also { accounts += it })

    /** Lets every access token expire (refresh tokens stay valid). */
    @Synchronized fun expireTokens() = tokens.clear()

    @Synchronized fun revokeRefreshTokens() = refreshTokens.clear()

    private fun issue(account: Account): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[token] = account
        refreshTokens[refresh] = account
        return mapOf("value" to token, "refresh_token" to refresh)
    }

    private fun user(a: Account) = mapOf("id" to a.id, "email" to a.email,
        "first_name" to a.fields["first_name"], "last_name" to a.fields["last_name"])

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        requests += path to ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val text = ex.requestBody.readBytes().decodeToString()
        val body = if (text.startsWith("{")) json.fromJson(text).orEmpty() else emptyMap()
        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val signedIn = bearer?.let { tokens[it] }
        val (code, reply) = when (path) {
            "v2/auth/register" -> {
                val email = body["email"] as? String
                if (email.isNullOrBlank() || accounts.any { it.email == email }) 422 to mapOf("message" to "This e-mail address is already in use")
                else {
                    val a = Account(accounts.size + 1L, email, body["password"] as String, body.toMutableMap()).also { accounts += it }
                    200 to mapOf("user" to user(a), "token" to issue(a))
                }
            }
            "v2/auth/login" -> {
                val a = accounts.find { it.email == (body["email"] ?: body["username"]) }
                if (a == null || a.password != body["password"]) 401 to mapOf("message" to "Wrong e-mail address or password")
                else 200 to mapOf("user" to user(a), "token" to issue(a))
            }
            "v1/token/refresh" -> refreshTokens.remove(body["refresh_token"])
                ?.let { a -> tokens.remove(body["token"]); 200 to mapOf("user" to user(a), "token" to issue(a)) }
                ?: (400 to mapOf("message" to "Invalid refresh token"))
            "v2/auth/logout" -> { tokens.remove(body["token"]); refreshTokens.remove(body["refresh_token"]); 200 to emptyMap() }
            "v1/forgot-password/request" -> 200 to emptyMap()
            "v2/auth/email/resend" -> accounts.find { it.email == body["email"] }
                ?.let { 200 to mapOf("data" to user(it)) } ?: (404 to mapOf("message" to "Unknown e-mail address"))
            "v1/user/update" -> if (signedIn == null) 401 to mapOf("message" to "Unauthenticated")
                else if ("new_password" in body && body["current_password"] != signedIn.password) 422 to mapOf("message" to "The current password is wrong")
                else {
                    (body["new_password"] as String?)?.let { signedIn.password = it }
                    signedIn.fields.putAll(body - "current_password" - "new_password"); 200 to mapOf("data" to user(signedIn))
                }
            else -> 404 to mapOf("message" to "Not found")
        }
        val bytes = json.toJson(reply).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
