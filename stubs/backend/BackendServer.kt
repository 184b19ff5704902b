// Stand-in for the app's backend, which ApiService calls and which can't be had here: an HTTP server
// on loopback holding the app records (JSON) by key that whoever starts it gives.
// GET /api/v1/apps/{key} answers the record in the GenericResponse envelope, or 404.
package backend

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

class BackendServer(private val records: Map<String, String>) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val requests = AtomicInteger()
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/v1/apps/") { exchange ->
            requests.incrementAndGet()
            val record = records[exchange.requestURI.path.removePrefix("/api/v1/apps/")]
            val body = if (record != null) """{"status":200,"success":true,"data":$record}"""
                       else """{"status":404,"success":false}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (record != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
