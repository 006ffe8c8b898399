package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts the pay info that the purchase server sends: AES (ECB), Base64 encoded, under the SDK's pay key (a hidden string). */
public final class Encryptor2 {

    private Encryptor2() {
    }

    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(StringDecoder.decode("").getBytes(), "AES"));
        // Bad Base64 or bad padding throws to the caller. The bytes become text in the default
        // charset.
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)));
    }
}
