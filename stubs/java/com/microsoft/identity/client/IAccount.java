// Stand-in for Microsoft sign-in (MSAL; a sign-in service is not rebuilt): the signed-in account.
package com.microsoft.identity.client;

public interface IAccount {
    String getId();

    String getUsername();
}
