// Stand-in backend (stubs/server): SM2 key pairs and decryption, the counterpart of the app's SM2Utils
// (BouncyCastle, mode C1C3C2, keys and cipher text in hex).
package stub.server;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

final class Sm2 {

    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN());

    /** A key pair: public = hex of the uncompressed point ("04…"), private = hex of d. */
    record Keys(String publicKey, String privateKey) {
    }

    static Keys newKeys() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(DOMAIN, new SecureRandom()));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        return new Keys(Hex.toHexString(((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false)),
                ((ECPrivateKeyParameters) pair.getPrivate()).getD().toString(16));
    }

    /** The plain text, or null when the text was not encrypted with this key. */
    static String decrypt(Keys keys, String cipherHex) {
        try {
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(false, new ECPrivateKeyParameters(new BigInteger(keys.privateKey(), 16), DOMAIN));
            byte[] in = Hex.decode(cipherHex);
            return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
