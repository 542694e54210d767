// Stand-in for the device's Android keystore (the "AndroidKeyStore" JCA provider), which Robolectric lacks: keys kept in memory.
package stubs.keystore;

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

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreStandIn {
    private AndroidKeyStoreStandIn() {}

    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    /**
     * Robolectric has no "AndroidKeyStore" (the app keeps its login token AES/GCM-encrypted under such a key): installs, once per JVM,
     * an in-memory provider of that name with a KeyStore and an "AES" KeyGenerator that keeps the key under its KeyGenParameterSpec alias.
     */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") != null) return;
        Security.addProvider(new MemoryKeyStoreProvider());
    }

    private static final class MemoryKeyStoreProvider extends Provider {
        MemoryKeyStoreProvider() {
            super("AndroidKeyStore", "1.0", "in-memory stand-in of the AndroidKeyStore");
            putService(new Service(this, "KeyStore", "AndroidKeyStore", MemoryKeyStore.class.getName(), null, null) {
                @Override public Object newInstance(Object param) { return new MemoryKeyStore(); }
            });
            putService(new Service(this, "KeyGenerator", "AES", AliasKeyGenerator.class.getName(), null, null) {
                @Override public Object newInstance(Object param) { return new AliasKeyGenerator(); }
            });
        }
    }

    private static final class AliasKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Accepted silently, where the Android keystore's generator refuses to start without a
         * KeyGenParameterSpec; here the key is then returned but not stored.
         */
        @Override protected void engineInit(SecureRandom random) {}
        @Override protected void engineInit(int keysize, SecureRandom random) {}
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try { // KeyGenParameterSpec, read by reflection: Robolectric may load it in another class loader than this class's
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
            } catch (ReflectiveOperationException e) { throw new IllegalArgumentException(e); }
        }
        @Override protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator g = KeyGenerator.getInstance("AES", "SunJCE");
                // Always 256 bits, ignoring any key size the spec sets, which Android's generator
                // honours.
                g.init(256);
                SecretKey key = g.generateKey();
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (java.security.GeneralSecurityException e) { throw new IllegalStateException(e); }
        }
    }

    private static final class MemoryKeyStore extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * The current time, not when the key was stored.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Keys live only in KEYS for the life of the JVM, so storing and loading do nothing here.
         */
        @Override public void engineStore(java.io.OutputStream stream, char[] password) {}
        @Override public void engineLoad(java.io.InputStream stream, char[] password) {}
    }
}
