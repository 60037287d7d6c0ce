package app.net.request

import org.json.JSONObject
import java.net.URL

/**
 * The base class for an HTTP request.
 *
 * It contains the information to send a HttpRequest, [url],
 * [headers] to include in the request and the [body] of the request.
 * <br>The body is represented in the form of a separate component
 * called [HttpRequest.Body]
 *
 */
abstract class HttpRequest : RequestPart {

    /** The URL of the request */
    abstract var url: URL

    /** The HTTP headers to be sent to the server for this request */
    abstract var headers: Map<String, String>

    /** The body of the HTTP request */
    abstract val body: Body

    /**
     * The base class representing the body part of a [HttpRequest]
     *  The body part represents the data being sent to the server in the
     *  Http request, the [Body] class contains the [content] of the body
     */
    abstract class Body : RequestPart {
        /**
         * The [content] to be sent as the body
         */
        abstract val content: String
    }

    /**
     * The extension can be called on any Map, but only the argument is serialized, e.g. {"k":"v"}
     * for mapOf("k" to "v").
     */
    companion object {
        /** Serializes [map] (not the receiver) to a JSON string. */
        fun <K, V> Map<K, V>.toJson(map: Map<String, String>): String = JSONObject(map).toString()
    }
}
