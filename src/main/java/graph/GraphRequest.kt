/*
 * Runs one authorised GET per call on its own thread, using a shared client. The result is posted
 * through a main-thread Handler. A successful body parsed as a JSON object goes to onResponse. A
 * failing status or any exception goes to onError as a GraphRequestException.
 */
package graph

import android.content.Context
import android.os.Handler
import android.os.Looper
import m.GraphRequestException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Calls Microsoft Graph with the signed-in account's access token, off the main thread, and hands
 * the JSON answer (or the failure) to the callbacks on the main thread.
 */
object GraphRequest {

    /**
     * callTimeout caps the whole call, including reading the body, at 30 seconds.
     */
    private val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()

    fun send(
        context: Context,
        url: String,
        accessToken: String?,
        onResponse: (JSONObject?) -> Unit,
        onError: (GraphRequestException) -> Unit
    ) {
        // Uses the process main looper when the context gives none.
        val main = Handler(context.mainLooper ?: Looper.getMainLooper())
        Thread {
            try {
                val request = Request.Builder().url(url).header("Authorization", "Bearer $accessToken").build()
                // use closes the response once the body is read.
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    if (response.isSuccessful) {
                        // A non-JSON or empty body throws here and reaches onError through the
                        // catch.
                        val json = JSONObject(body)
                        main.post { onResponse(json) }
                    } else {
                        // For example, a 401 reports statusCode 401 with the body text in the
                        // message.
                        main.post { onError(GraphRequestException("Graph answered ${response.code}: $body", response.code)) }
                    }
                }
            } catch (e: Exception) {
                // Status 0 marks a failure with no usable answer: a timeout, no network, a bad URL
                // or an unparsable body.
                main.post { onError(GraphRequestException(e.message, 0, e)) }
            }
        }.start()
    }
}
