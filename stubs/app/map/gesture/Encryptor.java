package app.map.gesture;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/** Stand-in for the AMap SDK's chained encryptor (an SDK internal): apply runs the next step, then this one. */
public abstract class Encryptor {
    public Encryptor next;

    public abstract byte[] encrypt(byte[] content) throws CertificateException, NoSuchAlgorithmException,
            IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException;

    public byte[] apply(byte[] content) throws CertificateException, NoSuchAlgorithmException,
            IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        return encrypt(next != null ? next.apply(content) : content);
    }
}
