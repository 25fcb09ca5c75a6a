/*
 * Stand-in for the game's server (not to be had here): GraphQL over MSL, the device ID header the MSL
 * responses carry, the push WebSocket, and Widevine provisioning for the device stand-in. One plain HTTPS server (OkHttp's MockWebServer) on 127.0.0.1:443
 * that keeps what the client sends in memory for the run and answers from it; no canned answer per test.
 *
 * How the app reaches it: the code's own host names (EndpointRegistryProvider, *.service.example, no port,
 * so 443) are mapped to 127.0.0.1 by the test JVM's host settings in the pom (surefire argLine):
 * -Djdk.net.hosts.file=src/test/resources/hosts, and -Djavax.net.ssl.trustStore naming the PKCS12 key
 * store that the build writes with keytool (exec-maven-plugin); this server presents that store's
 * self-signed certificate, and the client trusts it through the same file.
 * Tests start it before the app: AppStartTestRunner calls start() and keeps the package `gameserver`
 * out of Robolectric's sandbox, so one server (loaded once, outside the sandbox) serves every test.
 *
 * On the wire (the MSL stand-in carries the payload unchanged): a POST whose body is Apollo's JSON
 * {"operationName": …, "variables": {…}, "extensions": …} (persisted queries: no document), to
 * https://<ngp host>/graphql or https://<api host>/msl/…; the answer is the GraphQL response body.
 *
 * API for the domain handlers:
 *   - GameServer.operations[operationName] = { variables: JSONObject -> JSONObject }: gets the request's
 *     variables (org.json), returns the whole GraphQL body: data(…) for {"data":…}, errors(…) for {"errors":…}.
 *   - each domain lives in a file beside this one as an `object` with its own in-memory state and a
 *     `fun install(ops: MutableMap<String, (JSONObject) -> JSONObject>)`; start() calls every install
 *     (add yours to the list in start() with one line).
 *   - header(name, value) from a handler adds a response header (every answer carries X-Netflix-DeviceIdToken).
 *   - requests are handled one at a time (under this object's lock): handlers need no locking of their own.
 *   - push(text) sends a text frame to every authenticated push WebSocket client (wss://push…/ws).
 *   - tests run inside Robolectric's sandbox, where org.json is another class: from a test, touch only
 *     members typed with Kotlin/Java types (String, List, Map…), never a JSONObject of this package.
 */
package gameserver

import java.net.InetAddress
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import java.security.KeyStore
import java.security.Security
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

object GameServer {
    const val PORT = 443

    /** Handlers by GraphQL operation name. */
    val operations: MutableMap<String, (JSONObject) -> JSONObject> = HashMap()

    /** Every GraphQL operation name received, in order. */
    val received: MutableList<String> = ArrayList()

    /** The HTTP headers of the last GraphQL request received, by lower-case name. */
    @Volatile
    var lastRequestHeaders: Map<String, List<String>>? = null

    /** The device ID the server gave this device (the X-Netflix-DeviceIdToken response header). */
    val deviceIdToken = "device-id-token-" + java.util.UUID.randomUUID()

    private var server: MockWebServer? = null
    private var portLock: FileLock? = null
    private val sockets: MutableList<WebSocket> = ArrayList()

    /** Text frames the clients sent on the push WebSocket (read it under synchronized(GameServer)). */
    val pushReceived: MutableList<String> = ArrayList()

    /**
     * Starts the server once per JVM; later calls do nothing. Port 443 is the machine's: test JVMs run
     * side by side take turns, each waiting here (up to 10 minutes) for the one before it to end (the file
     * lock ends with it).
     */
    @Synchronized
    fun start() {
        if (server != null) return
        if (portLock == null) {
            val channel = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "gameserver-$PORT.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE)
            var lock = channel.tryLock()
            for (second in 1..600) {
                if (lock != null) break
                Thread.sleep(1000)
                lock = channel.tryLock()
            }
            portLock = lock ?: throw IllegalStateException("port $PORT stays taken by another test JVM")
        }
        Platform.install(operations)
        Accounts.install(operations)
        PlayerConfig.install(operations)
        Progression.install(operations)
        Social.install(operations)
        Messaging.install(operations)
        Discovery.install(operations)
        Menu.install(operations)
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
            }
            useHttps(sslContext().also(::initTls).socketFactory, false)
            start(InetAddress.getByName("127.0.0.1"), PORT)
        }
    }

    /** Sends [text] to every push WebSocket client that authenticated; returns how many got it. */
    fun push(text: String): Int = synchronized(sockets) { sockets.count { it.send(text) } }

    /** Push WebSocket clients connected and authenticated now. */
    fun pushClients(): Int = synchronized(sockets) { sockets.size }

    /** Breaks every authenticated push connection without a close handshake (a dropped connection); returns how many. */
    fun dropPushClients(): Int = synchronized(sockets) { sockets.onEach(::breakConnection).size.also { sockets.clear() } }

    /**
     * OkHttp's WebSocket.cancel() cancels the client's call: a server-side WebSocket has none. Closing its
     * connection's output closes the TLS socket under it, so the client reads an end of stream, not a close frame.
     */
    private fun breakConnection(webSocket: WebSocket) {
        val streams = webSocket.javaClass.getDeclaredField("streams").apply { isAccessible = true }.get(webSocket)
        (streams as? RealWebSocket.Streams)?.sink?.close()
    }

    /** A GraphQL body with [data]. */
    fun data(data: JSONObject): JSONObject = JSONObject().put("data", data)

    /** A GraphQL body with one error. */
    fun errors(message: String, code: String? = null): JSONObject = JSONObject().put(
        "errors", JSONArray().put(JSONObject().put("message", message).apply {
            if (code != null) put("extensions", JSONObject().put("code", code))
        }))

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.path.orEmpty()
        if (path.startsWith("/ws")) return MockResponse().withWebSocketUpgrade(pushListener)
        val body = request.body.readUtf8()
        // Widevine provisioning (the device's DRM names this server): the device certificate for its signed request.
        if (path.startsWith("/certificateprovisioning/")) return MockResponse().setBody(
            JSONObject().put("signedResponse", "certificate for " + JSONObject(body).getString("signedRequest")).toString())
        if (request.method != "POST" || !body.trimStart().startsWith("{")) return MockResponse().setResponseCode(404)
        val json = JSONObject(body)
        val name = json.optString("operationName").ifEmpty { nameInDocument(json.optString("query")) }
        val variables = json.optJSONObject("variables") ?: JSONObject()
        val response = MockResponse()
            .setHeader("Content-Type", "application/json")
            .setHeader("X-Netflix-DeviceIdToken", deviceIdToken)
        val answer = synchronized(this) {
            received += name
            lastRequestHeaders = request.headers.toMultimap()
            headers.clear()
            val handler = operations[name]
            val answer = if (handler == null) {
                System.err.println("gameserver: no handler for operation $name")
                errors("no handler for operation $name", "NOT_IMPLEMENTED")
            } else {
                // variables a handler cannot read answer as a bad request, in GraphQL's error shape
                runCatching { handler(variables) }.getOrElse { errors("$name: ${it.message}", "BAD_REQUEST") }
            }
            headers.forEach { (key, value) -> response.setHeader(key, value) }
            answer
        }
        return response.setBody(answer.toString())
    }

    private val headers = LinkedHashMap<String, String>()

    /** Adds a response header (e.g. X-Netflix-SsoToken) to the answer of the operation being handled. */
    fun header(name: String, value: String) {
        headers[name] = value
    }

    /** The operation name of a GraphQL document: `query Name(` / `mutation Name {`. */
    private fun nameInDocument(document: String): String =
        Regex("""\b(?:query|mutation|subscription)\s+(\w+)""").find(document)?.groupValues?.get(1).orEmpty()

    /**
     * The push WebSocket ("delayedAuth"): a client is sent events once its auth message
     * {"category","type":"auth","authToken",…} carries a WebSocket access token this server handed out
     * (Messaging); the answer echoes the category with msg "Authentication success" or "Authentication failed".
     */
    private val pushListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(this@GameServer) { pushReceived += text }
            val message = runCatching { JSONObject(text) }.getOrNull() ?: return
            if (message.optString("category") == "nrts") {
                if (synchronized(sockets) { webSocket in sockets }) synchronized(this@GameServer) { Messaging.onNrts(webSocket, message) }
                return
            }
            if (message.optString("type") != "auth") return
            val ok = synchronized(this@GameServer) { message.optString("authToken") in Messaging.webSocketTokens }
            if (ok) synchronized(sockets) { if (webSocket !in sockets) sockets += webSocket }
            webSocket.send(JSONObject().put("category", message.optString("category")).put("type", "auth")
                .put("msgId", message.opt("msgId")).put("msg", if (ok) "Authentication success" else "Authentication failed").toString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(sockets) { sockets -= webSocket }
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(sockets) { sockets -= webSocket }
        }
    }

    /**
     * Robolectric puts Conscrypt first among the JVM's security providers, and Conscrypt cannot describe
     * every curve the JDK's TLS classes list when they first load: let them load without it.
     */
    private fun initTls(context: SSLContext) {
        val providers = Security.getProviders()
        val conscrypt = providers.indexOfFirst { it.name == "Conscrypt" }
        if (conscrypt >= 0) Security.removeProvider("Conscrypt")
        try {
            context.socketFactory.createSocket().close()
        } finally {
            if (conscrypt >= 0) Security.insertProviderAt(providers[conscrypt], conscrypt + 1)
        }
    }

    /** TLS with the key pair of the store the JVM trusts (javax.net.ssl.trustStore, written at build). */
    private fun sslContext(): SSLContext {
        val file = System.getProperty("javax.net.ssl.trustStore")
            ?: throw IllegalStateException("javax.net.ssl.trustStore is not set: run under the pom's surefire settings")
        val password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray()
        val store = KeyStore.getInstance("PKCS12").apply { java.io.File(file).inputStream().use { load(it, password) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }
}
