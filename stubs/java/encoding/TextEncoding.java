package encoding;

import java.util.Base64;

/** Stand-in for the base64 text encoding of binary payloads. */
public final class TextEncoding {

    public static final TextEncoding DEFAULT = new TextEncoding(Base64.getEncoder());

    private final Base64.Encoder encoder;

    private TextEncoding(Base64.Encoder encoder) {
        this.encoder = encoder;
    }

    public String encode(byte[] bytes) {
        return encoder.encodeToString(bytes);
    }
}
