package stub.backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Server side of the backend stand-in's cryptography (part of the stand-in for the app's backend):
 * the RSA key pair whose public half ships in assets/bwtconfig.json (publicKey, extendPublicKey) and
 * assets/logkey.txt, and the checks the real backend makes on the app's requests.
 * <ul>
 * <li>request signature: Base64 of RSA/ECB/PKCS1 (public key) over the lower-case hex SHA-256 of
 * the signed text; the server decrypts it with the private key and compares digests;</li>
 * <li>random: Base64 of RSA/ECB/PKCS1 (public key) over the request's AES key (a 16 character
 * text, its UTF-8 bytes are the AES-128 key);</li>
 * <li>encrypted fields: AES/ECB/PKCS5Padding, written as hex;</li>
 * <li>response signature: Base64 of SHA256withRSA (private key) over the signed text.</li>
 * </ul>
 */
public final class Crypto {

    /** X.509 (SubjectPublicKeyInfo) public key, Base64: the app's copy is in bwtconfig.json. */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0gmz+u3COCfdi+WDzjqJhYnHPEpQlwCMYKbz/AZvGsKxDKSgueaN2RC3AdKYIKEeDCpTQLjfbOZqNcQC1U68G/VZBZIT5+EqDP0+n2p3cPbjDbHa20VbnKGlKNYXnCZNPCZ8sjfNwEjkCqV292K+jqACfo1Uj20dY1CZokd9q9IoFIEBLb4V6wyU7Z6A0wMtL0voBoV5rrU9OlJZ6/APMDKDebsHtFNcx1dJTlK+9T2XBLQfo3ycGULq8cenpxhqWauHcwh2O02obzgADrxEJMC+aBCkKjzuXiId/e0KyfmmK0DzgzLxWIikDzLM0l24w43R1eVlwA59OPZjro2wyQIDAQAB";

    private static final String PRIVATE_KEY =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDSCbP67cI4J92L5YPOOomFicc8SlCXAIxgpvP8Bm8awrEMpKC5"
            + "5o3ZELcB0pggoR4MKlNAuN9s5mo1xALVTrwb9VkFkhPn4SoM/T6fandw9uMNsdrbRVucoaUo1hecJk08JnyyN83ASOQKpXb3Yr6O"
            + "oAJ+jVSPbR1jUJmiR32r0igUgQEtvhXrDJTtnoDTAy0vS+gGhXmutT06Ulnr8A8wMoN5uwe0U1zHV0lOUr71PZcEtB+jfJwZQurx"
            + "x6enGGpZq4dzCHY7TahvOAAOvEQkwL5oEKQqPO5eIh397QrJ+aYrQPODMvFYiKQPMszSXbjDjdHV5WXADn049mOujbDJAgMBAAEC"
            + "ggEAZPsWRWOO93mvKcXQb1O0b3f0ync+NMMmOoe6EOa0/wwwnBAAWDBQ7VX8botl6XYc4KNuwFTB0nUbBjt1U0GV7ekxAh0fpeGa"
            + "2oDc3T8OKskAE8L5Ime/qlgK9E2uLzw48NzeIb7zlGlW/glcX4bhb+fdGyPuzkAbG3cSTjOJ55N1CjJPti++gQf0J6xPP8kriMYy"
            + "qHjaPEiDg19klD0El9FPB0fjqCDhBB6foX20P1IyfXgRP/fUDmXbsb2giPzXVkYV6MEzUZxIwZBso6apoxz9myWaYTj/5Y3fKxgl"
            + "48c/tzIh0BQbGUlaVVq+u/wJW4gAdK62L8gvxOVw/zAfWwKBgQDoOt+GJtvPRFLdp77f1NBgwXv+avQShrTq8n7J64ZWptv/5EAO"
            + "KlXGNO/SEF08INnUgVo38zZOAJhdxlXg4zWZW/PGY/Irri3WZToiG2VamoAAaqbVxKkkrqJJc+V9hm9+JrItPXH2OOM9g0pqj1ta"
            + "zE4uElUD3F9mqGYDTHWavwKBgQDniVSjFQaD225q+ukTF7sy8rH/YoL0lE+SgQBXum3l+tJfprrfaNhfE1TPKd0bNsb9S2tut9/u"
            + "t7ObFBuARxHkkRw6VsiNd/VYWvIUkJWSh4extUmvRaoCF2rUdEK3d/nYBHpKtXyTrwdcNtME23b2kbTCOOafwXN/FufbZDe+dwKB"
            + "gAXxQ7j+E4/ZMrmjSjoWCwL+0HpxKC+1LLn6XI40LarX+DczEwSJxsocnqpkas5YFNrgOHvICHK0hzGXGql3hu6WsMU513+QpHGh"
            + "A3zN8KkB3RalpAFCWAWtRk/U3GF66C11Ngf8U4c2a3Iugt/5LSBErBd3tp8zq2lIE9wvv66nAoGBAKEgIaUn0ZPbFVkfaSlfP2ey"
            + "GwqVXHql50YVvc5PL4F27gWgerVUOhbX1hIgmP0CPrIwVQAEt7JhZnzKHmVDkAEWtqUmlYRVcYheKc8D2wLQjC6v8Som+atg7ngQ"
            + "vAj/Vf/tBcmNyLbhe+bBRFJCA+SM+1SZ0mxkbGKJ5yn28Q/7AoGBAMP+DKpt3ayUp+l19Kzkn1b1qhDKJf1whaLB1bPtmcBGMY6V"
            + "7bENPvXYSF02wL6wUiwelgO67oShV2qkT049a6/7BCaxQEb0mXuolf4Un0o+LsypkzoiaAbKvn6vYm9W277FcaMSrLJ0ahd5lGYj"
            + "z34h7H0W/Hs6cApE6yeNLG4d";

    private static PrivateKey sPrivateKey;
    private static PublicKey sPublicKey;

    private Crypto() {
    }

    private static synchronized PrivateKey privateKey() throws Exception {
        if (sPrivateKey == null) {
            sPrivateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        }
        return sPrivateKey;
    }

    private static synchronized PublicKey publicKey() throws Exception {
        if (sPublicKey == null) {
            sPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
        }
        return sPublicKey;
    }

    /** Decrypts a Base64 RSA ciphertext made with the public key; null when it is not one. */
    public static String rsaDecrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts with the public key, as the app does (used by tests and tools talking to the server). */
    public static String rsaEncrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when signature is the app's request signature of signedText. */
    public static boolean verifyRequest(String signedText, String signature) {
        String digest = rsaDecrypt(signature);
        return digest != null && digest.equalsIgnoreCase(sha256Hex(signedText));
    }

    /** The response signature of signedText (SHA256withRSA, Base64). */
    public static String signResponse(String signedText) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(privateKey());
            s.update(signedText.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signature of signedText with the server's private key in the given algorithm (e.g. SHA1withRSA), Base64. */
    public static String sign(String algorithm, String signedText) {
        try {
            Signature s = Signature.getInstance(algorithm);
            s.initSign(privateKey());
            s.update(signedText.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when signature (Base64) is the server key's signature of signedText in the given algorithm. */
    public static boolean verify(String algorithm, String signedText, String signature) {
        try {
            Signature s = Signature.getInstance(algorithm);
            s.initVerify(publicKey());
            s.update(signedText.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getMimeDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    public static String sha256Hex(String text) {
        return hex(digest("SHA-256", text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String md5Hex(byte[] data) {
        return hex(digest("MD5", data));
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts an AES/ECB/PKCS5 hex text with the given key text; null when it can't. */
    public static String aesDecryptHex(String hexText, String key) {
        if (hexText == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(unhex(hexText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts with AES/ECB/PKCS5 and the given key text, written as upper-case hex. */
    public static String aesEncryptHex(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return hex(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static byte[] unhex(String hexText) {
        int len = hexText.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int hi = Character.digit(hexText.charAt(i), 16);
            int lo = Character.digit(hexText.charAt(i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex");
            }
            out[i / 2] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
