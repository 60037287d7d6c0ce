/*
 * Builds changed copies of request and parameter objects through their builders and leaves each
 * input untouched. Most helpers swap the scope list and carry the correlation id across. One
 * helper maps a token request onto SDK initialization parameters, and another replaces the scopes
 * and the correlation id together.
 */
package auth.request;

import parameters.AcquireTokenRequest;
import parameters.TokenRequest;
import parameters.SdkInitializeParameters;
import parameters.RequestParameters;

import com.microsoft.identity.common.java.request.SdkType;

import java.util.List;

public class RequestUtils {
  // region object transformation

  public static AcquireTokenRequest withScopes(
      final AcquireTokenRequest aquireTokenRequest,
      final List<String> newScopes
  ){
    // The correlation id is set again from the source request, so the copy keeps the same id as
    // the request it came from and only the scope list differs.
    return aquireTokenRequest
        .toBuilder()
        .scopes(newScopes)
        .correlationId(aquireTokenRequest.getCorrelationId())
        .build();
  }

  /**
   * Applies the same scope swap to a TokenRequest and keeps that request's correlation id.
   */
  public static TokenRequest withScopesForToken(
      final TokenRequest tokenRequest,
      final List<String> newScopes
  ){
    return tokenRequest
        .toBuilder()
        .scopes(newScopes)
        .correlationId(tokenRequest.getCorrelationId())
        .build();
  }

  /**
   * Most fields are copied straight from the request, but the SDK type is always MSAL, and the
   * broker package and correlation id come from the arguments, so any correlation id on the
   * request is ignored.
   */
  public static SdkInitializeParameters toSdkInitializeParameters(
      final AcquireTokenRequest acquireTokenBehalfOfRequest,
      final String correlationId,
      final String brokerPackage) {
    return SdkInitializeParameters.builder()

        // direct mappings from the request
        .platformComponents(acquireTokenBehalfOfRequest.getPlatformComponents())
        .applicationName(acquireTokenBehalfOfRequest.getApplicationName())
        .applicationVersion(acquireTokenBehalfOfRequest.getApplicationVersion())
        .clientId(acquireTokenBehalfOfRequest.getClientId())
        .isSharedDevice(acquireTokenBehalfOfRequest.isSharedDevice())
        .redirectUri(acquireTokenBehalfOfRequest.getRedirectUri())
        .oAuth2TokenCache(acquireTokenBehalfOfRequest.getOAuth2TokenCache())
        .requiredBrokerProtocolVersion(acquireTokenBehalfOfRequest.getRequiredBrokerProtocolVersion())
        .sdkType(SdkType.MSAL)
        .sdkVersion(acquireTokenBehalfOfRequest.getSdkVersion())
        .powerOptCheckEnabled(acquireTokenBehalfOfRequest.isPowerOptCheckEnabled())

        .authority(acquireTokenBehalfOfRequest.getAuthority())
        .brokerPackage(brokerPackage)

        .loginHint(acquireTokenBehalfOfRequest.getLoginHint())

        .scopes(acquireTokenBehalfOfRequest.getScopes())

        // correlation id
        .correlationId(correlationId)

        .prompt(acquireTokenBehalfOfRequest.getPrompt())
        .build();
  }

  /**
   * Unlike the other helpers, this one replaces the correlation id too, rather than carrying it
   * over from the input.
   */
  public static SdkInitializeParameters withScopesAndCorrelationId(
      final SdkInitializeParameters sdkInitializeParameters,
      final String newCorrelationId,
      final List<String> newScopes
  ) {
    return sdkInitializeParameters
        .toBuilder()
        .scopes(newScopes)
        .correlationId(newCorrelationId)
        .build();
  }

  public static RequestParameters withScopesForRequest(
      final RequestParameters requestParameters,
      final List<String> newScopes) {

    return requestParameters.toBuilder()
        .scopes(newScopes)
        .correlationId(requestParameters.getCorrelationId())
        .build();
  }
  // endregion
}
