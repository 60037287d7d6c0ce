/*
 * Base fragment that wires a BiometricPrompt to three abstract hooks that a subclass implements.
 * onCreate builds the manager, a main-thread executor, the prompt and its texts. authenticate and
 * canUseBiometricAuthentication use these fields, so they need onCreate to have run first. Prompt
 * results arrive on the main thread through the executor.
 */
package com.ralridor.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import dagger.android.support.DaggerFragment;

import java.util.concurrent.Executor;

public abstract class DaggerBiometricAuthenticationFragment extends DaggerFragment {
    public BiometricManager biometricManager;
    public Executor executor;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;

    public abstract void onAuthError(String onAuthenticationError, int errorCode);

    public abstract void onAuthSuccess();

    public abstract void onAuthFailed();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBiometric();
    }

    private void setupBiometric() {
        biometricManager = BiometricManager.from(getActivity());
        executor = ContextCompat.getMainExecutor(getActivity());
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // The message comes first and the code second, the reverse of this callback's own
                // order; pressing the negative button also ends up here as an error.
                onAuthError(errString.toString(), errorCode);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult
                                                          result) {
                super.onAuthenticationSucceeded(result);
                onAuthSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // Called when a biometric is read but not recognized; the prompt stays open, so
                // this can fire several times before a success or an error.
                onAuthFailed();
            }
        });

        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for my app")
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText("Use account password")
                .build();
    }

    public void authenticate() {
        biometricPrompt.authenticate(promptInfo);
    }

    public boolean canUseBiometricAuthentication() {
        // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, gives
        // false.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
