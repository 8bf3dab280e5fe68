// Stand-in for the app's server (tw.com.talrolor.sydavik): the app's own request hash rule.
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Same rule as the app's tool/HashTool.kt: md5 as lower-case hex padded to 32 characters. */
public final class Hash {
    private Hash() {}

    public static String md5(String content) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            return String.format("%32s", new BigInteger(1, bytes).toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** HashTool.gpHash: the placeholder prefix and secret are used literally, as the app has them. */
    public static String gpHash(String content) {
        return md5("<HASH_PREFIX>" + content + "<HASH_SECRET>");
    }
}
