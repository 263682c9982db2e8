/*
 * Encrypts content in two stages: the head encryptor's optional next stage is applied to the input
 * first, and the head encryptor then encrypts that result. The filter wraps the CipherBase passed
 * to its constructor.
 */
package app.map.gesture;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 加密过滤器
 */
public class EncryptionFilter extends CipherBase {
    /**
     * Head of the chain, read once per encrypt call; being public, it can be swapped for another
     * Encryptor.
     */
    public Encryptor encryptor = new BasicEncryptor();

    @Override
    public byte[] encrypt(byte[] content) throws CertificateException, NoSuchAlgorithmException,
            IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        // Held in a local so that the head and its next stage both come from the same encryptor,
        // even if the field is reassigned during the call.
        Encryptor encryptor = this.encryptor;
        Encryptor next = encryptor.next;
        // With no next stage, the raw content goes straight to the head encryptor.
        return encryptor.encrypt(next != null ? next.apply(content) : content);
    }

    public EncryptionFilter(CipherBase base) {
        super(base);
    }
}
