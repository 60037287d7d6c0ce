// Stand-in for Microsoft sign-in (MSAL; a sign-in service is not rebuilt): told how a sign-in ended.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface SilentAuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);
}
