package com.talronia.helpers

import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * The app's hash for the SMS Retriever: an SMS that ends with it is handed to this app. It is the
 * first 9 bytes of SHA-256 over "<package> <signing certificate hex>", in Base64, 11 characters.
 */
class AppSignatureHelper(private val context: ContextWrapper) {
    val appSignatures: ArrayList<String>
        get() {
            val packageName = context.packageName
            @Suppress("DEPRECATION")
            val signatures = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
            return ArrayList(signatures.map { hash(packageName, it.toCharsString()) })
        }

    private fun hash(packageName: String, signature: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$packageName $signature".toByteArray(Charsets.UTF_8))
        // 9 bytes are 72 bits, or 12 Base64 characters. Keeping 11 leaves a 66-bit hash.
        return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
