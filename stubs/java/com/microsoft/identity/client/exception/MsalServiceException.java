// Stand-in for Microsoft sign-in (MSAL; a sign-in service is not rebuilt): a sign-in failure.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    public MsalServiceException(String errorCode, String message) {
        super(errorCode, message);
    }

}
