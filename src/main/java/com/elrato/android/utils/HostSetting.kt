package com.elrato.android.utils

import java.net.InetSocketAddress

/**
 * The one setting that points the app's fixed hosts (backend, api, portal, assets, Graph and the
 * connectivity probes) at another machine: the system property "elrato.host", a base URL such as
 * "http://127.0.0.1:8080". Unset, every coded address is used as written.
 */
object HostSetting {
    const val PROPERTY = "elrato.host"

    private val base: String?
        get() = System.getProperty(PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** The coded URL, with its scheme, host and port replaced by the setting's when it is set. */
    @JvmStatic
    fun url(coded: String): String = base?.let { coded.replaceFirst(Regex("^[A-Za-z]+://[^/]+"), it) } ?: coded

    /** The coded probe address, or the setting's host and port when it is set. */
    @JvmStatic
    fun socketAddress(host: String, port: Int): InetSocketAddress {
        val uri = base?.let { java.net.URI(it) } ?: return InetSocketAddress(host, port)
        return InetSocketAddress(uri.host, if (uri.port != -1) uri.port else if (uri.scheme == "https") 443 else 80)
    }
}
