package com.telmerex.mobile.sdk.storage;

import com.telmerex.mobile.sdk.error.CoreErrorCode;
import com.telmerex.mobile.sdk.error.SdkUtils;
import com.telmerex.mobile.sdk.model.StoreException;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the backend's seData with the secret the wallet shares with the backend before it is
 * sent back: AES-128-CBC with PKCS#5 padding under the first 16 bytes of the secret's SHA-256, a
 * random IV, and Base64 of IV followed by the cipher text.
 */
public class SeDataCodec {
    private final byte[] key;

    public SeDataCodec(String secret) {
        // The key is derived once per codec, from the secret's UTF-8 bytes.
        key = Arrays.copyOf(SdkUtils.sha256(SdkUtils.toUtf8Bytes(secret)), 16);
    }

    public String encrypt(String data) throws StoreException {
        try {
            byte[] iv = new byte[16];
            // A fresh IV per call, so equal data encrypts differently each time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(SdkUtils.toUtf8Bytes(data));
            // IV first: 20 bytes of data pad to 32, and 16 + 32 = 48 bytes give 64 Base64
            // characters.
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return SdkUtils.encodeBase64(out);
        } catch (Exception e) {
            // Any failure, even a missing cipher, is reported as GENERAL_ERROR.
            throw new StoreException(SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error while encrypting seData", e));
        }
    }
}
