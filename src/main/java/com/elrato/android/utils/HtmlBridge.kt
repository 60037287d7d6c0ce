/*
 * Carries values from page JavaScript into Kotlin: receiveValueFromJs passes a value and its tag
 * to getHtml, and valueChanges passes a changed value to getHtmlChnages on onGetHtmlListener.
 */
package com.elrato.android.utils

import android.webkit.JavascriptInterface
import com.elrato.android.utils.AppUtils.Navigator

 class HtmlBridge (
    var onGetHtmlListener: HtmlCallback?,
    var tag: String?,
) {
    interface HtmlCallback {
        fun getHtml(html: String?, tag: String?)
        fun getHtmlChnages(html: String?)
    }
    @JavascriptInterface
    fun receiveValueFromJs(str: String, tag: String) {
        Navigator.logDebug("getHtmlValueByTag>>>>>>>>>>>>>>>>>>>>>>>>>Interfacecall>>>>>${onGetHtmlListener}")
        // With no listener set the value is dropped; the tag passed on comes from the JavaScript
        // call, not from the tag property.
        onGetHtmlListener?.getHtml(str, tag)
    }
    @JavascriptInterface
    fun valueChanges(str: String) {
        Navigator.logDebug("getHtmlValueByTag>>>>>>>>>>>>>>>>>>>>>>>>>Interfacecall>>>>>${onGetHtmlListener}")
        onGetHtmlListener?.getHtmlChnages(str)
    }
}
