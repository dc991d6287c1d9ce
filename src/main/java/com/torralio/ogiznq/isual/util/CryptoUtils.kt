/*
 * Hashes text to lowercase hex MD5: either a password alone, or a signature built from a sorted
 * map and a secret.
 */
package com.torralio.ogiznq.isual.util

import java.security.MessageDigest

object CryptoUtils {

    @JvmStatic
    fun encryptPassword(password: String?): String? {
        // A null password gives null rather than a hash.
        if (password == null) {
            return null
        }
        return md5(password)
    }

    /**
     * MD5 hex of every key and value in key order, followed by the secret.
     */
    @JvmStatic
    fun generateSignature(secret: String, map: Map<String?, String?>): String {
        val builder = StringBuilder()
        // Sorting fixes the order: {b=2, a=1} with secret s hashes "a1b2s". A null key sorts first
        // and is appended as "null".
        for (key in map.keys.sortedWith(nullsFirst())) {
            builder.append(key).append(map[key])
        }
        builder.append(secret)
        return md5(builder.toString())
    }

    private fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }
}
