/*
 * Sends HTTP and HTTPS requests through HttpURLConnection and, for most calls, returns a
 * ResponseBean holding the status code and the body text. The entry points delete, getStream,
 * postJson, postStreamUrlEncoded, putJson and putStreamUrlEncoded build a query string or a
 * request body. Each then asks isHttps whether to call the plain or the TLS variant of the same
 * verb. Each variant opens a connection, copies the caller's headers onto it, writes the body it
 * was given, and reads either the normal or the error stream through PrintStream. No state is
 * shared between calls apart from the TIME_OUT constant.
 */
package com.ralridor.utils;

import android.app.Activity;

import com.ralridor.security.TrustManager;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder;
import cz.msebera.android.httpclient.message.BasicHeader;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

/**
 * All members are static and the class keeps no fields besides TIME_OUT, so calls from different
 * threads touch only their own connection objects.
 */
public class HttpUtils {

    /**
     * Read and connect timeout in milliseconds (20 seconds) used by getHttp, getHttps,
     * deleteHttps, postHttps and putHttps; deleteHttp, postHttp and putHttp set no timeout and
     * keep the connection's default.
     */
    private static final int TIME_OUT = 20000;

    /**
     * Drains the stream line by line into one string decoded as UTF-8; the stream is left open,
     * and only getHttp and getHttps close it afterwards.
     */
    public static String PrintStream(InputStream is) throws Exception {
        // A null stream comes from getErrorStream when an error status carries no body, so such
        // responses end up with an empty response text rather than a failure.
        if (is == null) return "";
        InputStreamReader isReader = new InputStreamReader(is, Charset.forName("UTF-8"));
        BufferedReader bufReader = new BufferedReader(isReader);
        StringBuilder builder = new StringBuilder();

        String userInput;
        // readLine strips each line ending and the loop adds back a single newline, so "a\r\nb"
        // becomes "a\nb\n": line endings are normalised and a trailing newline is always present
        // when the body is not empty.
        while ((userInput = bufReader.readLine()) != null) {
            builder.append(userInput + "\n");
        }
        return builder.toString();
    }

    /**
     * Sends a DELETE whose body is the key/value pairs encoded as an HTML form, for example keys
     * {"a","b"} with values {"1","x y"} give the body "a=1&b=x+y".
     */
    public static ResponseBean delete(String url, String key[], String valueArr[], HashMap<String, String> headers, boolean allowHost, boolean hasSsl)
            throws Exception {
        List<NameValuePair> pairs = new ArrayList<>();
        // key and valueArr are parallel arrays: valueArr needs at least key.length entries, and a
        // null key array throws NullPointerException here.
        for (int i = 0; i < key.length; i++) {
            NameValuePair nameValuePair = new BasicNameValuePair(key[i], valueArr[i]);
            pairs.add(nameValuePair);
        }
        // The form entity is handed to the json parameter of the variants, which accepts it
        // because UrlEncodedFormEntity is a StringEntity; the variants send only its length, so
        // the Content-Type set on it reaches the server only if the caller's headers also carry
        // one.
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, Charset.forName("UTF-8"));
        entity.setContentType(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
        // isHttps decides the transport; the allowHost and hasSsl flags matter only on the HTTPS
        // branch.
        if (isHttps(url))
            return deleteHttps(url, headers, null, entity, allowHost, hasSsl);
        else
            return deleteHttp(url, headers, null, entity);
    }

    /**
     * Plain-HTTP DELETE; at most one of files and json should be non-null, because the first body
     * written starts the request and later header changes are then refused.
     */
    public static ResponseBean deleteHttp(String path, HashMap<String, String> headers, MultipartEntityBuilder files, StringEntity json)
            throws Exception {
        OutputStream os = null;
        URL url = new URL(path);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setDoInput(true);
        // Output must be enabled before getOutputStream can be used for the body below.
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        urlConnection.setRequestMethod("DELETE");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        /*添加各種headers*/
        if (headers != null && headers.size() > 0) {
            // Caller headers are copied before any body is written, since request properties can
            // no longer be set once the connection is open; a null key or value here throws
            // NullPointerException from toString.
            for (Map.Entry<String, String> entry : headers.entrySet())
                urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        // Multipart path: building the entity fixes its boundary, and that boundary is carried in
        // the content-type header set just below, so both headers come from the same built entity.
        if (files != null) {
            HttpEntity entity = files.build();
            urlConnection.setRequestProperty("Content-length", "" + entity.getContentLength());
            urlConnection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            // Calling getOutputStream opens the connection, so all headers have to be in place by
            // this point; this is why files and json cannot both be sent.
            os = urlConnection.getOutputStream();
            entity.writeTo(urlConnection.getOutputStream());
            os.close();
            // The connection is already open after the body was written, so this connect call is
            // ignored by HttpURLConnection.
            urlConnection.connect();
        }
        // String path used for JSON and form bodies; only Content-length is taken from the entity,
        // which is why postJson and putJson put the content type into the headers map themselves.
        if (json != null) {
            urlConnection.setRequestProperty("Content-length", "" + json.getContentLength());
            os = urlConnection.getOutputStream();
            json.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        ResponseBean result = new ResponseBean();
        // getResponseCode sends the request if no body was written and waits for the status line;
        // later calls return the same cached code.
        result.setCode(urlConnection.getResponseCode());
        // Statuses below 400 are read from the normal stream and all others from the error stream,
        // so a 404 with body "missing" yields code 404 and response "missing\n".
        if (urlConnection.getResponseCode() < 400)
            result.setResponse(PrintStream(urlConnection.getInputStream()));
        else
            result.setResponse(PrintStream(urlConnection.getErrorStream()));
        return result;
    }

    /**
     * DELETE over TLS with the same body rules as deleteHttp, plus the 20 second timeouts and an
     * optional custom socket setup chosen by hasSsl.
     */
    public static ResponseBean deleteHttps(String path, HashMap<String, String> headers, MultipartEntityBuilder files, StringEntity json,
                                           final boolean allowHost, boolean hasSsl) throws Exception {
        // The SSL context is built from a single com.ralridor.security.TrustManager instance and
        // is used only when hasSsl is true.
        TrustManager[] trustManagers = new TrustManager[]{new TrustManager()};
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException ex) {
        }
        try {
            context.init(null, trustManagers, null);
        } catch (KeyManagementException ex) {
        }

        // Host name checks are delegated to the platform's default verifier, so host matching
        // behaves the same as on a connection without the custom setup.
        HostnameVerifier hostNameVerifier = new HostnameVerifier() {
            public boolean verify(String urlHostName, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(urlHostName, session);
            }
        };
        OutputStream os = null;
        URL url = new URL(path);
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        // With hasSsl false the connection keeps the platform's default socket factory and host
        // name verifier, and the context built above is not used.
        if (hasSsl) {
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
            urlConnection.setHostnameVerifier(hostNameVerifier);
        }

        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        // Both timeouts are 20 seconds; a connect or read that takes longer throws
        // SocketTimeoutException out of this method.
        urlConnection.setReadTimeout(TIME_OUT);
        urlConnection.setConnectTimeout(TIME_OUT);
        urlConnection.setRequestMethod("DELETE");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        /*添加各種headers*/
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet())
                urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        if (files != null) {
            HttpEntity entity = files.build();
            urlConnection.setRequestProperty("Content-length", "" + entity.getContentLength());
            urlConnection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            os = urlConnection.getOutputStream();
            entity.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        if (json != null) {
            urlConnection.setRequestProperty("Content-length", "" + json.getContentLength());
            os = urlConnection.getOutputStream();
            json.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }

        ResponseBean result = new ResponseBean();
        // The status split and body reading match deleteHttp: below 400 from the input stream,
        // otherwise from the error stream, with a missing error body giving "".
        result.setCode(urlConnection.getResponseCode());
        if (urlConnection.getResponseCode() < 400)
            result.setResponse(PrintStream(urlConnection.getInputStream()));
        else
            result.setResponse(PrintStream(urlConnection.getErrorStream()));
        return result;
    }

    /**
     * Plain-HTTP GET that sends only headers; the activity parameter is not read.
     */
    public static ResponseBean getHttp(Activity activity, String urlStr, HashMap<String, String> hashMap) throws Exception {
        URL url = new URL(urlStr);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setReadTimeout(TIME_OUT);
        httpURLConnection.setConnectTimeout(TIME_OUT);
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.setDoInput(true);
        // A null map means no extra headers; a map entry with a null value is passed straight to
        // setRequestProperty.
        if (hashMap != null) {
            Iterator<Map.Entry<String, String>> it = hashMap.entrySet().iterator();
            Map.Entry<String, String> entry;
            while (it.hasNext()) {
                entry = it.next();
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // The connection is opened explicitly here because no body is written, then the status
        // decides which stream to read.
        httpURLConnection.connect();
        InputStream is = null;
        if (httpURLConnection.getResponseCode() < 400)
            is = httpURLConnection.getInputStream();
        else
            is = httpURLConnection.getErrorStream();

        ResponseBean result = new ResponseBean();
        result.setCode(httpURLConnection.getResponseCode());
        // A null stream, such as an error status with no body, gives an empty response instead of
        // an exception, and a stream that was read is closed here.
        if (is != null) {
            result.setResponse(PrintStream(is));
            is.close();
        } else
            result.setResponse("");
        return result;
    }

    /**
     * HTTPS counterpart of getHttp with the same header and stream handling, plus the optional
     * context and verifier from hasSsl.
     */
    public static ResponseBean getHttps(Activity activity, String urlStr, HashMap<String, String> hashMap, final boolean allowHost, boolean hasSsl)
            throws Exception {
        TrustManager[] trustManagers = new TrustManager[]{new TrustManager()};
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException ex) {
        }
        try {
            context.init(null, trustManagers, null);
        } catch (KeyManagementException ex) {
        }

        HostnameVerifier hostNameVerifier = new HostnameVerifier() {
            public boolean verify(String urlHostName, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(urlHostName, session);
            }
        };

        URL url = new URL(urlStr);
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        // The custom socket factory and verifier must be set before connect below, because they
        // are applied when the TLS handshake happens.
        if (hasSsl) {
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
            urlConnection.setHostnameVerifier(hostNameVerifier);
        }
        urlConnection.setReadTimeout(TIME_OUT);
        urlConnection.setConnectTimeout(TIME_OUT);
        urlConnection.setRequestMethod("GET");
        urlConnection.setDoInput(true);
        if (hashMap != null) {
            Iterator<Map.Entry<String, String>> it = hashMap.entrySet().iterator();
            Map.Entry<String, String> entry;
            while (it.hasNext()) {
                entry = it.next();
                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // connect performs the handshake; with 20 second timeouts a slow server throws
        // SocketTimeoutException from here or from getResponseCode.
        urlConnection.connect();
        InputStream is = null;
        if (urlConnection.getResponseCode() < 400)
            is = urlConnection.getInputStream();
        else
            is = urlConnection.getErrorStream();

        ResponseBean result = new ResponseBean();
        result.setCode(urlConnection.getResponseCode());
        if (is != null) {
            result.setResponse(PrintStream(is));
            is.close();
        } else
            result.setResponse("");
        return result;
    }

    /**
     * Builds a GET query string from parallel key and value arrays, then sends it through getHttp
     * or getHttps.
     */
    public static ResponseBean getStream(Activity activity, String url, String key[], String valueArr[], HashMap<String, String> headers,
                                         boolean allowHost, boolean hasSsl) throws Exception {
        // With a null key array the url is used unchanged and valueArr is ignored.
        if (key != null) {
            // A '?' is added only when the url has none; if it already has one, the pairs are
            // appended directly after the existing text, so such a url should end in '?' or '&'.
            if (url.indexOf('?') < 0)
                url += "?";
            for (int i = 0; i < key.length; i++) {
                url += URLEncoder.encode(key[i], "UTF-8") + "=" + URLEncoder.encode(valueArr[i], "UTF-8") + "&";
            }
        }
        // The final url, including any query values, is written to standard output on every call.
        System.out.println(">>>>>>>>>>>getStream>>>>>>>>url>>>>>>>>>>>>>>>" + url);
        // The decision is made on the final url, so the appended query does not change the scheme
        // that was chosen.
        if (isHttps(url)) {
            return getHttps(activity, url, headers, allowHost, hasSsl);
        } else
            return getHttp(activity, url, headers);
    }

    public static boolean isHttps(String url) {
        URL urlObj = null;
        try {
            urlObj = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed url gives false, which sends callers down the plain-HTTP path, where new
            // URL throws MalformedURLException for the same string.
            return false;
        }
        // The comparison is case-sensitive on the protocol string that java.net.URL reports.
        return "http".equals(urlObj.getProtocol()) ? false : true;
    }

    /**
     * Plain-HTTP POST with the same body rules as deleteHttp: headers first, then at most one of
     * files or json, then the status and body.
     */
    public static ResponseBean postHttp(String path, HashMap<String, String> headers, MultipartEntityBuilder files, StringEntity json)
            throws Exception {
        OutputStream os = null;
        URL url = new URL(path);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        // The verb is the only difference from deleteHttp and putHttp; no timeouts are set, so the
        // connection's defaults apply.
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        /*添加各種headers*/
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet())
                urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        if (files != null) {
            HttpEntity entity = files.build();
            urlConnection.setRequestProperty("Content-length", "" + entity.getContentLength());
            urlConnection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            os = urlConnection.getOutputStream();
            entity.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        if (json != null) {
            urlConnection.setRequestProperty("Content-length", "" + json.getContentLength());
            os = urlConnection.getOutputStream();
            json.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        ResponseBean result = new ResponseBean();
        result.setCode(urlConnection.getResponseCode());
        if (urlConnection.getResponseCode() < 400)
            result.setResponse(PrintStream(urlConnection.getInputStream()));
        else
            result.setResponse(PrintStream(urlConnection.getErrorStream()));
        return result;
    }

    /**
     * POST over TLS used by postJson and postStreamUrlEncoded; the context and verifier are
     * installed only when hasSsl is true, and both timeouts are TIME_OUT.
     */
    public static ResponseBean postHttps(String path, HashMap<String, String> headers, MultipartEntityBuilder files, StringEntity json,
                                         final boolean allowHost, boolean hasSsl) throws Exception {
        TrustManager[] trustManagers = new TrustManager[]{new TrustManager()};
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException ex) {
        }
        try {
            context.init(null, trustManagers, null);
        } catch (KeyManagementException ex) {
        }

        HostnameVerifier hostNameVerifier = new HostnameVerifier() {
            public boolean verify(String urlHostName, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(urlHostName, session);
            }
        };
        OutputStream os = null;
        URL url = new URL(path);
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        if (hasSsl) {
            // Setting the factory and the verifier together means a custom handshake always comes
            // with the default host check rather than none.
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
            urlConnection.setHostnameVerifier(hostNameVerifier);
        }
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        urlConnection.setReadTimeout(TIME_OUT);
        urlConnection.setConnectTimeout(TIME_OUT);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        /*添加各種headers*/
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet())
                urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        if (files != null) {
            HttpEntity entity = files.build();
            urlConnection.setRequestProperty("Content-length", "" + entity.getContentLength());
            urlConnection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            os = urlConnection.getOutputStream();
            entity.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        if (json != null) {
            urlConnection.setRequestProperty("Content-length", "" + json.getContentLength());
            os = urlConnection.getOutputStream();
            json.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        ResponseBean result = new ResponseBean();
        result.setCode(urlConnection.getResponseCode());
        if (urlConnection.getResponseCode() < 400)
            result.setResponse(PrintStream(urlConnection.getInputStream()));
        else
            result.setResponse(PrintStream(urlConnection.getErrorStream()));
        return result;
    }

    /**
     * Same as postHttps except that timeOut, in milliseconds, replaces TIME_OUT for both the
     * connect and the read timeout.
     */
    public static ResponseBean postHttpsCustomTimeOut(String path, HashMap<String, String> headers, MultipartEntityBuilder files, StringEntity json,
                                                      final boolean allowHost, boolean hasSsl, int timeOut) throws Exception {
        TrustManager[] trustManagers = new TrustManager[]{new TrustManager()};
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException ex) {
        }
        try {
            context.init(null, trustManagers, null);
        } catch (KeyManagementException ex) {
        }

        HostnameVerifier hostNameVerifier = new HostnameVerifier() {
            public boolean verify(String urlHostName, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(urlHostName, session);
            }
        };
        OutputStream os = null;
        URL url = new URL(path);
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        if (hasSsl) {
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
            urlConnection.setHostnameVerifier(hostNameVerifier);
        }
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        // HttpURLConnection treats a timeout of 0 as no limit and throws IllegalArgumentException
        // for a negative value, so timeOut should be zero or positive.
        urlConnection.setReadTimeout(timeOut);
        urlConnection.setConnectTimeout(timeOut);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        /*添加各種headers*/
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet())
                urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        if (files != null) {
            HttpEntity entity = files.build();
            urlConnection.setRequestProperty("Content-length", "" + entity.getContentLength());
            urlConnection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            os = urlConnection.getOutputStream();
            entity.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        if (json != null) {
            urlConnection.setRequestProperty("Content-length", "" + json.getContentLength());
            os = urlConnection.getOutputStream();
            json.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        ResponseBean result = new ResponseBean();
        result.setCode(urlConnection.getResponseCode());
        if (urlConnection.getResponseCode() < 400)
            result.setResponse(PrintStream(urlConnection.getInputStream()));
        else
            result.setResponse(PrintStream(urlConnection.getErrorStream()));
        return result;
    }

    /**
     * Multipart POST over TLS that returns the raw response stream instead of a ResponseBean; the
     * caller must read and close it.
     */
    public static InputStream postHttpsInpuStream(String path, HashMap<String, String> headers, MultipartEntityBuilder files,
                                                  final boolean allowHost, boolean hasSsl) throws Exception {
        TrustManager[] trustManagers = new TrustManager[]{new TrustManager()};
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException ex) {
        }
        try {
            context.init(null, trustManagers, null);
        } catch (KeyManagementException ex) {
        }

        HostnameVerifier hostNameVerifier = new HostnameVerifier() {
            public boolean verify(String urlHostName, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(urlHostName, session);
            }
        };
        OutputStream os = null;
        URL url = new URL(path);
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

        // The custom socket factory and verifier are installed on every call here, whatever hasSsl
        // says.
        urlConnection.setSSLSocketFactory(context.getSocketFactory());
        urlConnection.setHostnameVerifier(hostNameVerifier);

        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        // Uses a fixed 40 second timeout for connecting and reading rather than TIME_OUT.
        urlConnection.setReadTimeout(40000);
        urlConnection.setConnectTimeout(40000);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        /*添加各種headers*/
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet())
                urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        // With files null no body is written, and the request is sent when getInputStream is
        // called below.
        if (files != null) {
            HttpEntity entity = files.build();
            urlConnection.setRequestProperty("Content-length", "" + entity.getContentLength());
            urlConnection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            os = urlConnection.getOutputStream();
            entity.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }

        // Only the normal stream is returned, so for a status of 400 or above getInputStream
        // throws an IOException and no status code reaches the caller.
        return urlConnection.getInputStream();
    }

    /**
     * Posts valueStr as a UTF-8 JSON body and lets isHttps pick postHttps or postHttp.
     */
    public static ResponseBean postJson(String url, String valueStr, HashMap<String, String> headers, boolean allowHost, boolean hasSsl)
            throws Exception {
        // The content headers are written into the caller's map, so headers must be non-null and
        // mutable, and existing entries under these exact keys are replaced.
        headers.put("Content-type", "application/json;charset=UTF-8");
        headers.put("Accept", "application/json");

        // The string is encoded as UTF-8, so the Content-length sent by the variants counts bytes,
        // for example "{\"a\":\"é\"}" is 10 bytes for 9 characters.
        StringEntity entity = new StringEntity(valueStr, "UTF-8");
        entity.setContentType(new BasicHeader("Content-Type", "application/json;charset=UTF-8"));

        if (isHttps(url))
            return postHttps(url, headers, null, entity, allowHost, hasSsl);
        else
            return postHttp(url, headers, null, entity);
    }

    /**
     * POST counterpart of delete: the parallel key and value arrays become a form body, for
     * example {"a"} and {"1"} give "a=1".
     */
    public static ResponseBean postStreamUrlEncoded(String url, String key[], String valueArr[], HashMap<String, String> headers, boolean allowHost, boolean hasSsl)
            throws Exception {
        List<NameValuePair> pairs = new ArrayList<>();
        for (int i = 0; i < key.length; i++) {
            NameValuePair nameValuePair = new BasicNameValuePair(key[i], valueArr[i]);
            pairs.add(nameValuePair);
        }
        // As in delete, the entity's content type is not copied to the request, so a form content
        // type reaches the server only through the caller's headers.
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, Charset.forName("UTF-8"));
        entity.setContentType(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
        if (isHttps(url))
            return postHttps(url, headers, null, entity, allowHost, hasSsl);
        else
            return postHttp(url, headers, null, entity);
    }

    /**
     * Plain-HTTP PUT; identical to postHttp except for the verb, including the rule that only one
     * of files and json should be given.
     */
    public static ResponseBean putHttp(String path, HashMap<String, String> headers, MultipartEntityBuilder files, StringEntity json)
            throws Exception {
        OutputStream os = null;
        URL url = new URL(path);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        urlConnection.setRequestMethod("PUT");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        /*添加各種headers*/
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet())
                urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        if (files != null) {
            HttpEntity entity = files.build();
            urlConnection.setRequestProperty("Content-length", "" + entity.getContentLength());
            urlConnection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            os = urlConnection.getOutputStream();
            entity.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        if (json != null) {
            urlConnection.setRequestProperty("Content-length", "" + json.getContentLength());
            os = urlConnection.getOutputStream();
            json.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        ResponseBean result = new ResponseBean();
        result.setCode(urlConnection.getResponseCode());
        if (urlConnection.getResponseCode() < 400)
            result.setResponse(PrintStream(urlConnection.getInputStream()));
        else
            result.setResponse(PrintStream(urlConnection.getErrorStream()));
        return result;
    }

    /**
     * PUT over TLS, identical to postHttps except for the verb; used by putJson and
     * putStreamUrlEncoded.
     */
    public static ResponseBean putHttps(String path, HashMap<String, String> headers, MultipartEntityBuilder files, StringEntity json,
                                        final boolean allowHost, boolean hasSsl) throws Exception {
        TrustManager[] trustManagers = new TrustManager[]{new TrustManager()};
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException ex) {
        }
        try {
            context.init(null, trustManagers, null);
        } catch (KeyManagementException ex) {
        }

        HostnameVerifier hostNameVerifier = new HostnameVerifier() {
            public boolean verify(String urlHostName, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(urlHostName, session);
            }
        };
        OutputStream os = null;
        URL url = new URL(path);
        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        // hasSsl chooses between the context built above with the default host check and the
        // platform's own TLS setup.
        if (hasSsl) {
            urlConnection.setSSLSocketFactory(context.getSocketFactory());
            urlConnection.setHostnameVerifier(hostNameVerifier);
        }
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setUseCaches(false);
        urlConnection.setReadTimeout(TIME_OUT);
        urlConnection.setConnectTimeout(TIME_OUT);
        urlConnection.setRequestMethod("PUT");
        urlConnection.setRequestProperty("Connection", "Keep-Alive");
        /*添加各種headers*/
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet())
                urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        if (files != null) {
            HttpEntity entity = files.build();
            urlConnection.setRequestProperty("Content-length", "" + entity.getContentLength());
            urlConnection.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            os = urlConnection.getOutputStream();
            entity.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        if (json != null) {
            urlConnection.setRequestProperty("Content-length", "" + json.getContentLength());
            os = urlConnection.getOutputStream();
            json.writeTo(urlConnection.getOutputStream());
            os.close();
            urlConnection.connect();
        }
        ResponseBean result = new ResponseBean();
        result.setCode(urlConnection.getResponseCode());
        if (urlConnection.getResponseCode() < 400)
            result.setResponse(PrintStream(urlConnection.getInputStream()));
        else
            result.setResponse(PrintStream(urlConnection.getErrorStream()));
        return result;
    }

    /**
     * PUT version of postJson: it adds the same two JSON headers to the caller's map, which
     * therefore must be non-null and mutable.
     */
    public static ResponseBean putJson(String url, String valueStr, HashMap<String, String> headers, boolean allowHost, boolean hasSsl)
            throws Exception {
        headers.put("Content-type", "application/json;charset=UTF-8");
        headers.put("Accept", "application/json");

        StringEntity entity = new StringEntity(valueStr, "UTF-8");
        entity.setContentType(new BasicHeader("Content-Type", "application/json;charset=UTF-8"));
        // The scheme check routes an https url to putHttps with the caller's flags, and a plain
        // http or malformed url to putHttp.
        if (isHttps(url))
            return putHttps(url, headers, null, entity, allowHost, hasSsl);
        else
            return putHttp(url, headers, null, entity);
    }

    /**
     * PUT version of postStreamUrlEncoded; key and valueArr must be non-null and valueArr at least
     * as long as key.
     */
    public static ResponseBean putStreamUrlEncoded(String url, String key[], String valueArr[], HashMap<String, String> headers, boolean allowHost, boolean hasSsl)
            throws Exception {
        List<NameValuePair> pairs = new ArrayList<>();
        for (int i = 0; i < key.length; i++) {
            NameValuePair nameValuePair = new BasicNameValuePair(key[i], valueArr[i]);
            pairs.add(nameValuePair);
        }
        // The pairs are encoded as UTF-8, so a value such as "é" is sent as "%C3%A9".
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, Charset.forName("UTF-8"));
        entity.setContentType(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));
        if (isHttps(url))
            return putHttps(url, headers, null, entity, allowHost, hasSsl);
        else
            return putHttp(url, headers, null, entity);
    }
}
