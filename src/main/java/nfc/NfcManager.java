/*
 * Combines an NfcReader for tag reading with an NfcService for discovery. The reader is optional:
 * the Context constructor tries to build one and stores null if NfcReader's constructor throws
 * NfcException. With no reader, startListening throws its own NfcException and stopListening does
 * nothing. Discovery and close go straight to the service.
 */
package nfc;

import F4.h_2;

import reader.NfcOptions;
import reader.NfcReader;

import discovery.NfcService;

import android.app.Activity;
import android.content.Context;

import callback.ResultCallback;

import reader.NfcEvent;
import reader.NfcException;
import discovery.DiscoveryRequest;
import discovery.DiscoveryEvent;

public final class NfcManager {
    @h_2
    public final NfcReader nfcAdapter;
    public final NfcService nfcService;

    public NfcManager(Context context) {
        // Both collaborators receive the application context, so neither keeps a reference to the
        // context passed in, such as an Activity.
        this(new NfcService(context.getApplicationContext()), createNfcAdapter(context.getApplicationContext()));
    }

    public NfcManager(NfcService nfcService, @h_2 NfcReader nfcAdapter) {
        this.nfcService = nfcService;
        this.nfcAdapter = nfcAdapter;
    }

    public void startListening(NfcOptions nfcOptions, Activity activity, ResultCallback<? super NfcEvent> callback) throws NfcException {
        if (nfcAdapter == null) {
            // Failing here on each call, rather than in the constructor, lets a manager exist on
            // devices without NFC and reports the gap only when reading starts.
            throw new NfcException("NFC is not available on this device", false);
        }
        nfcAdapter.startReading(activity, nfcOptions, callback);
    }

    public void startDiscovery(DiscoveryRequest request, ResultCallback<? super DiscoveryEvent> callback) {
        nfcService.startDiscovery(request, callback);
    }

    public void stopListening(Activity activity) {
        if (nfcAdapter != null) {
            nfcAdapter.stopReading(activity);
        }
    }

    public void close() {
        // Closes only the service; reading begun with startListening is ended separately through
        // stopListening.
        nfcService.close();
    }

    @h_2
    public static NfcReader createNfcAdapter(Context context) {
        try {
            return new NfcReader(context, null);
        } catch (NfcException e) {
            return null;
        }
    }
}
