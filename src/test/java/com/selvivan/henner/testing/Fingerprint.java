/*
 * Prepares a Robolectric device for fingerprint use: a secure keyguard, a detected reader with one
 * enrolled fingerprint, the fingerprint system feature, and a successful touch on demand. The host
 * JVM has no Android key store, so enroll registers a security provider named AndroidKeyStore. Its
 * key store and its AES key generator share one static map of keys by alias. Keys the app
 * generates through KeyGenerator land in that map and are read back through KeyStore, and enroll
 * clears the map so each test starts with no keys.
 */
package com.selvivan.henner.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * A device with a fingerprint reader, one fingerprint enrolled and a screen lock, whose Android key
 * store keeps its keys in memory (the host has none).
 */
public final class Fingerprint {

    private Fingerprint() {
    }

    /** Sets the device up; call it before the screens that ask whether fingerprints can be used. */
    public static void enroll(Context context) {
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        reader(context).setIsHardwareDetected(true);
        reader(context).setDefaultFingerprints(1);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // The provider is bound to this test's classes: it replaces one from an earlier test
        Security.removeProvider(KeyStoreProvider.NAME);
        Security.addProvider(new KeyStoreProvider());
        // Keys generated in earlier tests are dropped so every alias starts unused.
        MemoryKeyStore.KEYS.clear();
    }

    /** The member lays an enrolled finger on the reader. */
    public static void touch(Context context) {
        // Makes the shadow reader report a successful authentication to the callback the app
        // registered.
        reader(context).authenticationSucceeds();
    }

    private static ShadowFingerprintManager reader(Context context) {
        return Shadow.extract(context.getSystemService(FingerprintManager.class));
    }

    /** The "AndroidKeyStore" provider: a key store and AES keys generated into it. */
    static final class KeyStoreProvider extends Provider {
        static final String NAME = "AndroidKeyStore";

        KeyStoreProvider() {
            super(NAME, "1.0", "In-memory Android key store");
            // Each entry maps a service type and algorithm to a class name that the JCA
            // instantiates by reflection. That is why both SPI classes are public with no-argument
            // constructors.
            put("KeyStore." + NAME, MemoryKeyStore.class.getName());
            put("KeyGenerator.AES", AesKeyGenerator.class.getName());
        }
    }

    /** The keys generated, by alias. */
    public static final class MemoryKeyStore extends KeyStoreSpi {
        /**
         * The map is static and concurrent so that the key store and generator instances, each
         * created anew by the JCA, all see the same keys.
         */
        static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are kept, never certificates, so certificate queries give null or
            // false.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The password and chain are ignored, and a new key under an existing alias replaces
            // the old one.
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /** AES keys of the size and alias of their KeyGenParameterSpec, kept in the key store. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * The size is 256 bits unless an init sets another.
         */
        private int size = 256;

        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only a KeyGenParameterSpec is accepted; any other parameter spec throws
            // ClassCastException.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // A non-positive size counts as unset and falls back to 256.
            size = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            // Only the size changes here; the alias keeps what an earlier spec set, or stays null.
            size = keySize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // size / 8 bytes, so 256 bits gives a 32-byte key and 128 bits gives 16.
            byte[] bytes = new byte[size / 8];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // The key is stored under the spec's alias, which is how the app later finds it
            // through the key store.
            MemoryKeyStore.KEYS.put(alias, key);
            return key;
        }
    }
}
