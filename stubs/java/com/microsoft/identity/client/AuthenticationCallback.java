// Stand-in for Microsoft sign-in (MSAL; a sign-in service is not rebuilt): told how an interactive sign-in ended.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface AuthenticationCallback extends SilentAuthenticationCallback {
    void onCancel();
}
