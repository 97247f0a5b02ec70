/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a fixed key string
 * in the code. encrypt takes a random 16-character IV from a UUID, prepends it to the Base64
 * ciphertext, and returns both as one string. decrypt splits that string and reverses the steps.
 * Both print the stack trace and return null on any exception.
 */
package com.torvador.lvnuo.util;

import android.util.Base64;
import android.util.Log;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {


    public static String encrypt(String key, String data) {
        try {
            // Without dashes a UUID is 32 hex characters. The first 16 become the IV, which is 16
            // UTF-8 bytes, one AES block.
            final String uuid = UUID.randomUUID().toString().replace("-", "");

            IvParameterSpec iv = new IvParameterSpec(uuid.substring(0, 16).getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // The plaintext is encoded here with the platform default charset, and decrypt
            // rebuilds it with new String, which uses the same default.
            byte[] encrypted = cipher.doFinal(data.getBytes());
            // Example: a 5-byte input pads to one 16-byte block, which is 24 Base64 characters, so
            // the result is 40 characters long.
            String result = uuid.substring(0, 16) + android.util.Base64.encodeToString(encrypted, Base64.NO_WRAP);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Expects the encrypt format: a 16-character IV prefix, then Base64 with no line breaks.
     * Any failure is printed and the method returns null.
     */
    public static String decrypt(String data) {
        try {
            String code = data.substring(0, 16);
            data = data.replace(code ,"");
            byte[] encrypted1 = android.util.Base64.decode(data, Base64.NO_WRAP);
            IvParameterSpec iv = new IvParameterSpec(code.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original);
            // Only the length of the plaintext is logged, never its content.
            Log.e("tag","decrypted " + originalString.length() + " characters");
            return originalString;

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
