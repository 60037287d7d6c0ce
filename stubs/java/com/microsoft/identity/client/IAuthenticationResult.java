// Stand-in for Microsoft sign-in (MSAL; a sign-in service is not rebuilt): the result of a sign-in.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
