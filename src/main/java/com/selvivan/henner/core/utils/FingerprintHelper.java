/*
 * Encrypts a password with an AES key held in the Android KeyStore and stores the result in
 * AuthPreferences, in two passes. generateAesKey2 must run first; otherwise encrypt returns false
 * and decrypt clears the stored data. On the first pass, with a null cipher, encrypt or decrypt
 * only initializes a Cipher from the key and hands it to the CipherCallback with its mode. The
 * caller then passes that cipher back, and the second pass does the real doFinal. The saved form
 * is the Base64 IV, then "]", then the Base64 ciphertext.
 */
package com.selvivan.henner.core.utils;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class FingerprintHelper {

    public static final String KEY_NAME = "HennerAESKeyAlias";
    private static final String LOG_FINGERPRINT = "henner.fingerprint";
    /**
     * "]" is outside the Base64 alphabet, so splitting on it cannot cut through the IV or the
     * ciphertext, even with the newlines Base64.DEFAULT adds.
     */
    private static final String SEPARATOR_SAVE_AES = "]";

    /**
     * Called only by decryptWithAes2, and only when the KeyStore reports the key as permanently
     * invalidated.
     */
    public interface ErrorCallback {
        void onInvalidated(AuthError error);
    }

    /**
     * Receives a freshly initialized cipher with Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE, so
     * the caller knows which method to call back with it.
     */
    public interface CipherCallback {
        void onCipherReady(Cipher cipher, int operationMode);
    }

    public enum AuthError {
        INVALIDATED_KEY
    }

    private final CipherCallback cipherCallback;

    public FingerprintHelper(CipherCallback mCipherCallback) {
        cipherCallback = mCipherCallback;
    }

    /**
     * Returns true only when both system services exist, a secure lock screen is set and at least
     * one fingerprint is enrolled. A SecurityException from a missing permission counts as
     * unavailable.
     */
    public static boolean isFingerprintAvailable(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null) {
            Log.w(LOG_FINGERPRINT, "getSystemService(KEYGUARD_SERVICE) returned null");
            return false;
        }
        // Check if the fingerprint sensor is present
        FingerprintManager fingerprintManager =
                (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null) {
            Log.w(LOG_FINGERPRINT, "getSystemService(FINGERPRINT_SERVICE) returned null");
            return false;
        }
        try {
            if (!keyguardManager.isKeyguardSecure()) {
                // No lock screen set up.
                return false;
            } else {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    // No fingerprints registered.
                    return false;
                }
            }
        } catch (SecurityException e) { // Permission not granted
            return false;
        }
        return true;
    }

    /**
     * Generates a symmetric key in the Android KeyStore
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean generateAesKey2() {
        try {
            // Builds a 256-bit AES/CBC/PKCS7 key that requires user authentication, so a cipher
            // built from it must be authenticated before doFinal succeeds.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT);
            builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setKeySize(256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true);
            KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore instance must be loaded before use; null is the normal parameter for
            // AndroidKeyStore.
            keystore.load(null);
            // Using the AndroidKeyStore provider stores the generated key under KEY_NAME inside
            // the keystore, so the key returned by generateKey is not needed here.
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
            return true;
        } catch (NoSuchAlgorithmException | NoSuchProviderException |
                InvalidAlgorithmParameterException | CertificateException | KeyStoreException |
                IOException e) {
            Log.e(LOG_FINGERPRINT, "generateAesKey() Exception" + e.getMessage());
            return false;
        }
    }

    /**
     * Encrypt the string "password" with the key stored in AndroidKeyStore.
     * If the cipher variable is not null, it's used to do the encryption directly, otherwise
     * we use the fingerprint method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean encryptWithAes2(String password, Cipher cipher) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(FingerprintHelper.KEY_NAME)) {
                byte[] encryption;
                // First pass: the password argument is ignored. Because no IV is given in encrypt
                // mode, the cipher creates its own IV.
                if (cipher == null) {
                    final SecretKey secretKey = (SecretKey) keyStore.getKey(FingerprintHelper.KEY_NAME, null);
                    cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                            KeyProperties.BLOCK_MODE_CBC + "/" +
                            KeyProperties.ENCRYPTION_PADDING_PKCS7);

                    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                    // Returns true right after this hand-off, and nothing is saved yet.
                    cipherCallback.onCipherReady(cipher, Cipher.ENCRYPT_MODE);
                } else {
                    encryption = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
                    // The IV is saved with the ciphertext because CBC decryption needs the same
                    // IV, which decryptWithAes2 reads back from parts[0].
                    AuthPreferences.setPreviousPassword(Base64.encodeToString(cipher.getIV(), Base64.DEFAULT) +
                            SEPARATOR_SAVE_AES +
                            Base64.encodeToString(encryption, Base64.DEFAULT));
                }
                return true;
            }
            return false;
        } catch (BadPaddingException | KeyStoreException | UnrecoverableKeyException |
                NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException |
                IllegalBlockSizeException | CertificateException | IOException e) {
            Log.e(LOG_FINGERPRINT, "encryptWithAes() Exception" + e.getMessage());
            return false;
        }
    }

    /**
     * Decrypt the saved password with the key stored in AndroidKeyStore.
     * If the cipher variable is not null, it's used to do the decryption directly, otherwise
     * we use the fingerprint method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public String decryptWithAes2(Cipher cipher, ErrorCallback errorCallback) {
        String toDecrypt = AuthPreferences.getPreviousPassword();
        if (toDecrypt == null) {
            Log.e(LOG_FINGERPRINT, "No ciphered password saved in preferences");
            return null;
        }
        // For example, "QUJD\n]REVG\n" splits into the IV part "QUJD\n" and the ciphertext part
        // "REVG\n". A string without "]" gives one part and is rejected below.
        String[] parts = toDecrypt.split(SEPARATOR_SAVE_AES);
        if (parts.length < 2) {
            Log.e(LOG_FINGERPRINT, "Invalid password saved in preferences");
            return null;
        }

        try {
            byte[] decrypted;
            // Malformed Base64 throws IllegalArgumentException here, which is caught below and
            // clears the stored password.
            byte[] iv = Base64.decode(parts[0], Base64.DEFAULT);
            byte[] root = Base64.decode(parts[1], Base64.DEFAULT);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(FingerprintHelper.KEY_NAME)) {
                if (cipher == null) {
                    final SecretKey secretKey = (SecretKey) keyStore.getKey(FingerprintHelper.KEY_NAME, null);
                    cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                            KeyProperties.BLOCK_MODE_CBC + "/" +
                            KeyProperties.ENCRYPTION_PADDING_PKCS7);
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                    cipherCallback.onCipherReady(cipher, Cipher.DECRYPT_MODE);
                    // An empty string means the cipher was handed to the callback. null always
                    // means failure, so callers must tell the two apart.
                    return "";
                } else {
                    decrypted = cipher.doFinal(root);
                    return new String(decrypted, StandardCharsets.UTF_8);
                }
            } else {
                Log.e(LOG_FINGERPRINT, "No key in keystore");
                clearStoredKey();
                return null;
            }
        } catch (KeyPermanentlyInvalidatedException e) {
            Log.e(LOG_FINGERPRINT, "decryptWithAes() Exception: " + e.toString());
            AuthPreferences.setFingerprintAlreadySuggested(false);
            clearStoredKey();
            errorCallback.onInvalidated(AuthError.INVALIDATED_KEY);
            return null;
        } catch (IllegalBlockSizeException | BadPaddingException | IllegalArgumentException | KeyStoreException |
                UnrecoverableKeyException | NoSuchPaddingException | NoSuchAlgorithmException |
                InvalidKeyException | CertificateException | IOException | InvalidAlgorithmParameterException e) {
            Log.e(LOG_FINGERPRINT, "decryptWithAes() Exception: " + e.toString());
            clearStoredKey();
            return null;
        }
    }

    /**
     * Leaves the KeyStore entry in place; it only turns off the fingerprint flag and erases the
     * saved encrypted password.
     */
    private void clearStoredKey() {
        AuthPreferences.setFingerprintEnabled(false);
        AuthPreferences.setPreviousPassword(null);
    }

}
