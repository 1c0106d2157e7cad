// HTTP plumbing for the test stand-in of the app's backend (not the real service).
package com.nordatra.stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Thrown by an endpoint to answer with an error status; Retrofit turns any such status into an
 * HttpException in the app, which is how the app learns "no" (e.g. no review, no push).
 */
internal class HttpError(val status: Int, message: String) : Exception(message)

// Without HTML escaping the bodies read as written (base64 keys keep their "=" and html its tags).
private val gson = GsonBuilder().disableHtmlEscaping().create()

/**
 * Wraps an endpoint. The JDK server routes by path prefix, so the exact path is checked here; the
 * block's result is sent as JSON with 200, and failures become {"error": ...} with their status.
 */
internal fun endpoint(method: String, path: String, block: (HttpExchange) -> Any): HttpHandler =
    HttpHandler { exchange ->
        val (status, body) = try {
            if (exchange.requestURI.path != path) throw HttpError(404, "No such path")
            if (exchange.requestMethod != method) throw HttpError(405, "Use $method")
            if (Backend.isDown(path)) throw HttpError(503, "Unavailable")
            200 to block(exchange)
        } catch (error: HttpError) {
            error.status to mapOf("error" to error.message)
        } catch (error: Exception) {
            // A bug in the stand-in should be loud in the test output, not just a 500 in the app.
            System.err.println("Backend: ${exchange.requestMethod} ${exchange.requestURI} failed")
            error.printStackTrace()
            500 to mapOf("error" to error.toString())
        }
        val bytes = gson.toJson(body).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

/**
 * The request body as a JSON object; anything else is the client's fault, hence 400.
 */
internal fun HttpExchange.jsonBody(): JsonObject {
    val text = requestBody.use { it.readBytes().toString(StandardCharsets.UTF_8) }
    val element = try {
        JsonParser.parseString(text)
    } catch (error: JsonParseException) {
        throw HttpError(400, "Malformed JSON")
    }
    if (!element.isJsonObject) throw HttpError(400, "Expected a JSON object")
    return element.asJsonObject
}

internal fun HttpExchange.query(name: String): String? =
    requestURI.rawQuery
        ?.split('&')
        ?.map { it.split('=', limit = 2) }
        ?.firstOrNull { URLDecoder.decode(it[0], StandardCharsets.UTF_8) == name }
        ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, StandardCharsets.UTF_8) }

internal fun JsonObject.string(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString

internal fun JsonObject.long(name: String): Long? =
    get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong

internal fun JsonObject.requireString(name: String): String =
    string(name)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing $name")

internal fun JsonObject.requireInt(name: String): Int =
    long(name)?.toInt() ?: throw HttpError(400, "Missing or non-numeric $name")
