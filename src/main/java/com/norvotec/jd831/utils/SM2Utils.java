package com.norvotec.jd831.utils;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * SM2 encryption of request parameters with the key the server hands out (getLoginKey / login's
 * publicKey): mode C1C3C2, hex in and out, so the cipher text can stand in a URL.
 */
public class SM2Utils {

    private static String canShuString = "";

    /**
     * Encrypts plainText with a public key given as hex of the uncompressed point ("04" + x + y,
     * the "04" may be left off). Returns "" when there is no key or the key is not a point.
     */
    public static String encrypt(String publicKey, String plainText) {
        canShuString = plainText;
        if (publicKey == null || publicKey.isEmpty() || plainText == null) {
            return "";
        }
        try {
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN());
            String key = publicKey.length() == 128 ? "04" + publicKey : publicKey;
            ECPublicKeyParameters pub = new ECPublicKeyParameters(curve.getCurve().decodePoint(Hex.decode(key)), domain);
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(true, new ParametersWithRandom(pub, new SecureRandom()));
            byte[] in = plainText.getBytes(StandardCharsets.UTF_8);
            return Hex.toHexString(engine.processBlock(in, 0, in.length));
        } catch (Exception e) {
            return "";
        }
    }

    /** The last plain parameter string given to encrypt, for error logs. */
    public static String getCanShuString() {
        return canShuString;
    }
}
