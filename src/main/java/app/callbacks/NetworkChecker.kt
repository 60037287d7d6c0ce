package app.callbacks

import android.util.Log

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

import javax.net.SocketFactory

object NetworkChecker {

    val TAG = this::class.java.name

    /**
     * Performs a ping to google DNS to check whether a internet connection is available.
     *
     * @return true if the device is online, false otherwise
     */
    fun hasInternetConnection(socketFactory: SocketFactory): Boolean {
        return try {
            val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
            // Blocks for up to 1500 ms while opening a TCP connection to port 53. Any IOException
            // counts as offline.
            socket.connect(com.elrato.android.utils.HostSetting.socketAddress("8.8.8.8", 53), 1500)
            socket.close()
            Log.e(TAG, "PING success.")
            true
        } catch (e: IOException) {
            Log.e(TAG, "No internet connection.")
            false
        }
    }

}
