/*
 * Checks general internet reachability by opening a TCP connection with a short timeout and
 * reports the outcome to a listener. launchCheck runs the blocking probe on the IO dispatcher and
 * hands the Boolean back on the main thread, so the listener may update UI directly.
 */
package app.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class InternetChecker(private val consumer: InternetListener) {
    interface InternetListener
    {
        fun accept(internet: Boolean?)
    }
    fun launchCheck()
    {

        GlobalScope.launch(Dispatchers.Main)
        {
            val internet: Boolean = async(Dispatchers.IO) { isInternetAvailable() }.await()
            consumer.accept(internet)
        }
    }
    suspend fun isInternetAvailable(): Boolean
    {
        var hasInternet = false
        try
        {
            withContext(Dispatchers.IO)
            {
                val socket = Socket()
                val socketAddress = com.elrato.android.utils.HostSetting.socketAddress("google.com", 80)
                // The timeout is 1500 ms; a refused, unresolved or timed-out connect throws an
                // IOException subclass, which the catch below turns into false.
                socket.connect(socketAddress, 1500)
                socket.close()
                hasInternet = true
            }
        }
        catch (e: IOException)
        {
            hasInternet = false;
        }

        return hasInternet
    }
}
