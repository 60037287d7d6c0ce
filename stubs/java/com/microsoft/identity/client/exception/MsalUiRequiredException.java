// Stand-in for Microsoft sign-in (MSAL; a sign-in service is not rebuilt): a sign-in failure.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalServiceException {
    public MsalUiRequiredException(String errorCode, String message) {
        super(errorCode, message);
    }

}
