package com.talronia.encryptDecrypt

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps a small secret (the smart-home PIN) on the device encrypted with AES-GCM under a key made
 * once for the app; values are stored by name in private preferences.
 */
object EncryptionDecryption {
    /**
     * Stored values and the key live in separate preference files, so clearing the values keeps
     * the key.
     */
    private const val VALUES = "encryptedValues"
    private const val KEYS = "encryptionKey"

    /**
     * The key is made once on first use and kept Base64 under "aes". If it is replaced, every
     * stored value fails its GCM check on read.
     */
    private fun secretKey(context: Context): SecretKeySpec {
        val prefs = context.getSharedPreferences(KEYS, Context.MODE_PRIVATE)
        var encoded = prefs.getString("aes", null)
        if (encoded == null) {
            encoded = Base64.encodeToString(KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().encoded, Base64.NO_WRAP)
            prefs.edit().putString("aes", encoded).apply()
        }
        return SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES")
    }

    fun encryptData(key: String, value: String, context: Context) {
        // A fresh random 12-byte IV for every write, since GCM must never reuse an IV under one
        // key.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(context), GCMParameterSpec(128, iv))
        // Stored layout is the IV, then ciphertext, then the 16-byte tag. A 4-byte PIN takes 12 +
        // 4 + 16 = 32 bytes.
        val sealed = iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        context.getSharedPreferences(VALUES, Context.MODE_PRIVATE).edit().putString(key, Base64.encodeToString(sealed, Base64.NO_WRAP)).apply()
    }

    /** The value stored under key, or null when none is. */
    fun decryptData(key: String, context: Context): String? {
        val stored = context.getSharedPreferences(VALUES, Context.MODE_PRIVATE).getString(key, null) ?: return null
        val sealed = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes are the IV. doFinal throws when the tag does not match, so an altered
        // value fails instead of decoding.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(context), GCMParameterSpec(128, sealed, 0, 12))
        return String(cipher.doFinal(sealed, 12, sealed.size - 12), Charsets.UTF_8)
    }
}
