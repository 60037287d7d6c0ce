/*
 * Implements Base64Transcoder on android.util.Base64 in both the standard and URL-safe alphabets,
 * always without '=' padding or line breaks.
 */
package base64;

import codec.Base64Transcoder;

import android.util.Base64;

public class Base64Codec implements Base64Transcoder {
    @Override
    public String encodeUrlSafe(byte[] data) {
        // URL_SAFE swaps '+' and '/' for '-' and '_'; with NO_PADDING, 4 bytes (32 bits) encode to
        // 6 characters rather than the padded 8.
        return Base64.encodeToString(data, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @Override
    public byte[] decodeStandard(String input) {
        // Android's decoder throws IllegalArgumentException on malformed input, and that exception
        // reaches the caller.
        return Base64.decode(input, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public String encodeStandard(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public byte[] decodeUrlSafe(String input) {
        return Base64.decode(input, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
