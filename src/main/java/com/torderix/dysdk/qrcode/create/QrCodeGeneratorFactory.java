package com.torderix.dysdk.qrcode.create;

import com.torderix.dysdk.qrcode.entity.CertInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Picks the native creator for a certificate by its criterion_type:
 * CITY, ENCODED, FZ, JSON, MAC, NJMETRO, SIGNED, SIGNER, CUSTOM.
 * An empty criterion type uses JSON (keys read from the JSON user secret).
 */
public class QrCodeGeneratorFactory {

    private final Map<String, QrCodeGenerator> generators = new HashMap<>();

    private QrCodeGeneratorFactory() {
        generators.put("CITY", new CityQrCodeCreator());
        generators.put("ENCODED", new EncodedQrCodeCreator());
        generators.put("FZ", new FzOfflineQrCodeCreator());
        generators.put("JSON", new JsonSecretQrCodeCreator());
        generators.put("MAC", new MacQrCodeCreator());
        generators.put("NJMETRO", new NjMetroQrCodeCreator());
        generators.put("SIGNED", new SignedPayloadQrCodeCreator());
        generators.put("SIGNER", new SignerQrCodeCreator());
        generators.put("CUSTOM", new CustomDataQrCodeCreator());
    }

    private static final class Holder {
        private static final QrCodeGeneratorFactory INSTANCE = new QrCodeGeneratorFactory();
    }

    public static QrCodeGeneratorFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * @throws IllegalArgumentException for a null certificate or an unknown criterion type
     */
    public QrCodeGenerator getGenerator(CertInfo certInfo) {
        if (certInfo == null) {
            throw new IllegalArgumentException("certInfo is null");
        }
        String type = certInfo.getCriterionType();
        String key = type == null || type.trim().length() == 0 ? "JSON" : type.trim().toUpperCase(Locale.ROOT);
        QrCodeGenerator generator = generators.get(key);
        if (generator == null) {
            throw new IllegalArgumentException("criterion_type " + type + " is not supported");
        }
        return generator;
    }
}
