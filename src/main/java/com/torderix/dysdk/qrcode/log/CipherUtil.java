/*
 * Signs, verifies and encrypts bytes for requests and codes, parsing the key text again on every
 * call. RSA work goes through the JCA KeyFactory, Cipher and Signature classes. SM2 work uses
 * Bouncy Castle's SM2Signer over one shared sm2p256v1 domain, with keyBytes, sm2PrivateKey,
 * sm2PublicKey and withId feeding sm2Sign and sm2Verify. sm2SignPlain and sm2VerifyPlain let
 * exceptions through; every other public method catches them and answers null or false.
 */
package com.torderix.dysdk.qrcode.log;

import android.text.TextUtils;
import android.util.Base64;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA and SM2 for requests and codes.
 * <ul>
 * <li>RSA keys: Base64 PKCS#8 (private) and X.509 (public); signatures SHA1withRSA, Base64.</li>
 * <li>SM2 keys (curve sm2p256v1): private as 64 hex digits, raw 32 bytes in Base64, or PKCS#8;
 * public as hex "04X Y", 65 raw bytes in Base64, or X.509. Request signatures are Base64 of the
 * DER form; the signer id is the SM2 default one unless given.</li>
 * </ul>
 */
public class CipherUtil {

    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String RSA_SIGNATURE = "SHA1withRSA";
    /**
     * Used when an SM2 call has no signer id; signer and verifier must use the same id, because
     * SM2 hashes it into every signature.
     */
    static final byte[] DEFAULT_SM2_ID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);

    private static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");
    /**
     * One domain built from the sm2p256v1 curve, generator, order and cofactor, shared by every
     * raw SM2 key parsed below.
     */
    private static final ECDomainParameters SM2_DOMAIN = new ECDomainParameters(
            SM2_CURVE.getCurve(), SM2_CURVE.getG(), SM2_CURVE.getN(), SM2_CURVE.getH());

    // ------------------------------------------------------------------ key parsing

    private static byte[] keyBytes(String key) {
        // Text that DataEncoder.isHex accepts is read as hex digits; any other text is decoded as
        // Base64 without line breaks, which throws IllegalArgumentException on bad input.
        String k = key.trim();
        if (DataEncoder.isHex(k)) {
            return DataEncoder.toBytes(k);
        }
        return Base64.decode(k, Base64.NO_WRAP);
    }

    private static PublicKey rsaPublicKey(String key) throws Exception {
        // RSA keys skip the hex check and are always Base64; the public key must be an X.509
        // SubjectPublicKeyInfo and the private key PKCS#8.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key.trim(), Base64.NO_WRAP)));
    }

    private static PrivateKey rsaPrivateKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key.trim(), Base64.NO_WRAP)));
    }

    static ECPrivateKeyParameters sm2PrivateKey(String key) throws Exception {
        byte[] bytes = keyBytes(key);
        // 32 bytes is a raw scalar, for example from 64 hex digits; 33 bytes with a leading zero
        // is the same scalar carrying the sign byte that BigInteger.toByteArray adds. new
        // BigInteger(1, ...) reads both as positive.
        if (bytes.length == 32 || (bytes.length == 33 && bytes[0] == 0)) {
            return new ECPrivateKeyParameters(new BigInteger(1, bytes), SM2_DOMAIN);
        }
        // Any other length is parsed as PKCS#8; a key of another algorithm makes the cast throw.
        return (ECPrivateKeyParameters) PrivateKeyFactory.createKey(bytes);
    }

    static ECPublicKeyParameters sm2PublicKey(String key) throws Exception {
        byte[] bytes = keyBytes(key);
        // 65 bytes led by 0x04 is an uncompressed point; 33 bytes led by 0x02 or 0x03 is a
        // compressed one.
        if ((bytes.length == 65 && bytes[0] == 0x04) || (bytes.length == 33 && (bytes[0] == 0x02 || bytes[0] == 0x03))) {
            return new ECPublicKeyParameters(SM2_CURVE.getCurve().decodePoint(bytes), SM2_DOMAIN);
        }
        if (bytes.length == 64) {
            // 64 bytes are taken as bare X||Y and given the 0x04 prefix, so decodePoint reads them
            // as uncompressed.
            byte[] point = new byte[65];
            point[0] = 0x04;
            System.arraycopy(bytes, 0, point, 1, 64);
            return new ECPublicKeyParameters(SM2_CURVE.getCurve().decodePoint(point), SM2_DOMAIN);
        }
        // Anything else is parsed as an X.509 SubjectPublicKeyInfo.
        return (ECPublicKeyParameters) PublicKeyFactory.createKey(bytes);
    }

    private static CipherParameters withId(CipherParameters key, byte[] id) {
        return new ParametersWithID(key, id == null || id.length == 0 ? DEFAULT_SM2_ID : id);
    }

    static byte[] sm2Sign(byte[] data, String privateKey, byte[] id, boolean plain) throws Exception {
        // plain selects the fixed 64-byte r||s form; otherwise the signature is DER, whose length
        // varies with the leading bits of r and s.
        SM2Signer signer = new SM2Signer(plain ? PlainDSAEncoding.INSTANCE : StandardDSAEncoding.INSTANCE);
        signer.init(true, withId(sm2PrivateKey(privateKey), id));
        signer.update(data, 0, data.length);
        return signer.generateSignature();
    }

    static boolean sm2Verify(byte[] data, byte[] signature, String publicKey, byte[] id, boolean plain) throws Exception {
        SM2Signer signer = new SM2Signer(plain ? PlainDSAEncoding.INSTANCE : StandardDSAEncoding.INSTANCE);
        signer.init(false, withId(sm2PublicKey(publicKey), id));
        signer.update(data, 0, data.length);
        // A well-formed but wrong signature gives false; a bad key throws instead.
        return signer.verifySignature(signature);
    }

    /**
     * SM2 signature as the 64-byte r||s value.
     */
    public static byte[] sm2SignPlain(byte[] data, String privateKey, byte[] id) throws Exception {
        // Unlike signSm2, exceptions from key parsing or signing reach the caller.
        return sm2Sign(data, privateKey, id, true);
    }

    public static boolean sm2VerifyPlain(byte[] data, byte[] signature, String publicKey, byte[] id) throws Exception {
        return sm2Verify(data, signature, publicKey, id, true);
    }

    // ------------------------------------------------------------------ RSA encryption

    /**
     * Base64 of the text encrypted with an RSA public key; null when the key is empty or unusable.
     */
    public static String encrypt(String data, String publicKey) {
        if (data == null || TextUtils.isEmpty(publicKey)) {
            return null;
        }
        return encryptBytes(data.getBytes(StandardCharsets.UTF_8), publicKey);
    }

    public static String rsaEncrypt(String data, String publicKey) {
        return encrypt(data, publicKey);
    }

    /**
     * Base64 of the bytes encrypted with an RSA public key.
     */
    public static String encryptBytes(byte[] data, String publicKey) {
        if (data == null || TextUtils.isEmpty(publicKey)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey(publicKey));
            // PKCS#1 v1.5 padding limits one call to the key size minus 11 bytes: a 2048-bit key
            // takes at most 245 bytes, and longer input makes doFinal throw, which returns null.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The bytes encrypted with an RSA private key (PKCS#1 type 1), which the holder of the public
     * key can open to check them.
     */
    public static byte[] encrypt(byte[] data, String privateKey) {
        // A null literal as the first argument would match both encrypt overloads and not compile;
        // callers pass a typed value.
        if (data == null || TextUtils.isEmpty(privateKey)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            // Same transformation as encryptBytes but keyed with the PKCS#8 private key; the
            // output is raw bytes, not Base64.
            cipher.init(Cipher.ENCRYPT_MODE, rsaPrivateKey(privateKey));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ signatures

    public static String signRsa(byte[] data, String privateKey) {
        if (data == null || TextUtils.isEmpty(privateKey)) {
            return null;
        }
        try {
            Signature signature = Signature.getInstance(RSA_SIGNATURE);
            signature.initSign(rsaPrivateKey(privateKey));
            signature.update(data);
            // SHA1withRSA hashes the data itself, so the caller passes the message, not a digest;
            // the result is Base64 without line breaks.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean verifyRsa(String data, String sign, String publicKey) {
        if (data == null || TextUtils.isEmpty(sign) || TextUtils.isEmpty(publicKey)) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance(RSA_SIGNATURE);
            signature.initVerify(rsaPublicKey(publicKey));
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            // A sign value that is not valid Base64 throws IllegalArgumentException, which is
            // caught below as false, the same as a mismatch.
            return signature.verify(Base64.decode(sign, Base64.NO_WRAP));
        } catch (Exception e) {
            return false;
        }
    }

    public static String signSm2(byte[] data, String privateKey) {
        if (data == null || TextUtils.isEmpty(privateKey)) {
            return null;
        }
        try {
            // DER form with the default id; any failure gives null.
            return Base64.encodeToString(sm2Sign(data, privateKey, null, false), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean verifySm2(String data, String sign, String publicKey) {
        // A null signer id means the default id.
        return verifySm2(data, sign, publicKey, null);
    }

    /**
     * SM2 check of a Base64 DER signature over the UTF-8 text, with the given signer id (the
     * default id when empty).
     */
    public static boolean verifySm2(String data, String sign, String publicKey, String signerId) {
        if (data == null || TextUtils.isEmpty(sign) || TextUtils.isEmpty(publicKey)) {
            return false;
        }
        try {
            // The signer id is taken as its UTF-8 bytes; an empty one falls back to the default in
            // withId.
            byte[] id = TextUtils.isEmpty(signerId) ? null : signerId.getBytes(StandardCharsets.UTF_8);
            return sm2Verify(data.getBytes(StandardCharsets.UTF_8), Base64.decode(sign, Base64.NO_WRAP), publicKey, id, false);
        } catch (Exception e) {
            return false;
        }
    }
}
