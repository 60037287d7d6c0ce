package com.ralridor.security;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks only server chains, by handing each one to the platform's default X509 trust managers;
 * getAcceptedIssuers returns an empty array.
 */
public class TrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // throw null raises a NullPointerException, so a null or empty chain never reaches the
        // default managers.
        if (chain == null) throw null;
        if (!(chain.length > 0)) throw null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
            trustManagerFactory.init((KeyStore) null);
            // Every default manager must accept the chain; any exception from one becomes a
            // CertificateException.
            for (javax.net.ssl.TrustManager trustManager : trustManagerFactory.getTrustManagers())
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw e;
        } catch (Exception e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
