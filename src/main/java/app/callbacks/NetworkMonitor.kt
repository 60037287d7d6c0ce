/*
 * Tracks whether the device has at least one network with verified internet access, and tells a
 * single listener whenever that state is re-evaluated. Callers chain init, setListener and
 * register; the system then invokes ConnectivityCallback, which probes each new internet-capable
 * network before adding it to a shared set. Every change to that set and every listener call runs
 * on the main thread. The listener hears onConnected while the set is non-empty and onDisconnected
 * otherwise.
 */
package app.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetworkMonitor {

    private var connectionListener: ConnectionListener? = null
    private var connectivityManager: ConnectivityManager? = null
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private var registered = false

    /**
     * Holds the networks that passed the probe; being a HashSet, a repeated onAvailable for one
     * network adds it only once.
     */
    private val activeNetworks = HashSet<Network>()

    /**
     * Runs after every change to the set, so the listener can hear onConnected again while already
     * connected; e.g. with Wi-Fi and cellular both active, losing Wi-Fi still reports connected.
     */
    private fun notifyConnectionState() {
        if (activeNetworks.isNotEmpty())
        {
            connectionListener?.onConnected()
        } else
        {
            connectionListener?.onDisconnected()
        }
    }

    fun createCallback(): ConnectivityCallback{
        return ConnectivityCallback()
    }


    /**
     * Must run before register, since registering and unregistering both go through this manager.
     */
    fun init(context: Context): NetworkMonitor {

        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return this
    }

    fun register(): NetworkMonitor {
        if (!registered)
        {
            registered = true
            networkCallback = createCallback()
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)

        }

        return this
    }
    fun setListener(connectionCallback: ConnectionListener): NetworkMonitor {

        connectionListener = connectionCallback

        return this
    }
    /**
     * The registered flag protects the lateinit networkCallback, which only register assigns.
     */
    fun unregister() {
        if (registered)
        {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
            registered = false
        }
    }

    class ConnectivityCallback : ConnectivityManager.NetworkCallback()
    {



        override fun onAvailable(network: Network)
        {
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
            {
                // Verify real reachability over this network before counting it as connected
                CoroutineScope(Dispatchers.IO).launch {
                    val socketFactory = network.socketFactory
                    if (NetworkChecker.hasInternetConnection(socketFactory))
                    {
                        withContext(Dispatchers.Main) {
                            // Rechecks after the probe because the network may have gone away
                            // while it ran; a network that is gone reports no capabilities, so it
                            // is not added.
                            if (connectivityManager?.getNetworkCapabilities(network) != null)
                            {
                                activeNetworks.add(network)
                                notifyConnectionState()
                            }
                        }
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            CoroutineScope(Dispatchers.Main).launch {
                activeNetworks.remove(network)
                notifyConnectionState()
            }
        }
    }
}
