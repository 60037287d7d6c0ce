// Stand-in for Microsoft sign-in (MSAL; a sign-in service is not rebuilt): the single-account application.
// Sign-in succeeds for the account that the system property "elrato.ms.account" names (an e-mail
// address; without it the sign-in is cancelled). The access token names that account, and the
// stub server's Graph /me reads it back ("ms." + URL-safe Base64 of "id|e-mail").
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.microsoft.identity.client.exception.MsalClientException;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    public static final String ACCOUNT_PROPERTY = "elrato.ms.account";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private IAccount account;

    private PublicClientApplication() {
    }

    /**
     * configFileResourceId is ignored in this stub; in MSAL the application reads its client
     * configuration from that resource.
     */
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
                                                                  ISingleAccountApplicationCreatedListener listener) {
        MAIN.post(() -> listener.onCreated(new PublicClientApplication()));
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        MAIN.post(() -> {
            if (account != null) {
                callback.onError(new MsalClientException("invalid_parameter", "An account is already signed in."));
                return;
            }
            String email = System.getProperty(ACCOUNT_PROPERTY);
            if (email == null || email.isEmpty()) {
                callback.onCancel();
                return;
            }
            String mail = email.trim().toLowerCase(Locale.ROOT);
            String id = UUID.nameUUIDFromBytes(mail.getBytes(StandardCharsets.UTF_8)).toString();
            IAccount signedIn = new IAccount() {
                @Override
                public String getId() {
                    return id;
                }

                @Override
                public String getUsername() {
                    return mail;
                }
            };
            account = signedIn;
            String token = "ms." + Base64.encodeToString((id + "|" + mail).getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            callback.onSuccess(new IAuthenticationResult() {
                @Override
                public String getAccessToken() {
                    return token;
                }

                @Override
                public IAccount getAccount() {
                    return signedIn;
                }
            });
        });
    }

    @Override
    public void signOut(SignOutCallback callback) {
        MAIN.post(() -> {
            account = null;
            callback.onSignOut();
        });
    }
}
