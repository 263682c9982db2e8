package device.info.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the AMap location SDK's string codec (an SDK internal): encodes log records and
 * stored ids as one-line Base64 of their UTF-8 bytes, and back.
 */
public final class StringCoder {

    private StringCoder() {
    }

    public static String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String code) {
        if (code == null) {
            return null;
        }
        try {
            return new String(Base64.decode(code, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
