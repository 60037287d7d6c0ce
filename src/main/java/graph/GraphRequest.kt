package graph

import android.content.Context
import android.os.Handler
import android.os.Looper
import m.A_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Sends a GET to Microsoft Graph with the signed-in account's token and hands the JSON reply, or
 * the failure, to the callbacks on the main thread.
 */
object GraphRequest {

    private val client = OkHttpClient()

    fun send(
        context: Context,
        url: String,
        accessToken: String,
        onResponse: (JSONObject?) -> Unit,
        onError: (A_2) -> Unit
    ) {
        val mainHandler = Handler(context.mainLooper ?: Looper.getMainLooper())
        val request = Request.Builder().url(url).header("Authorization", "Bearer $accessToken").get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onError(A_2(e.message, e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                if (!response.isSuccessful) {
                    mainHandler.post { onError(A_2("HTTP ${response.code}: $body")) }
                    return
                }
                val json = try {
                    JSONObject(body ?: "")
                } catch (e: Exception) {
                    mainHandler.post { onError(A_2(e.message, e)) }
                    return
                }
                mainHandler.post { onResponse(json) }
            }
        })
    }
}
