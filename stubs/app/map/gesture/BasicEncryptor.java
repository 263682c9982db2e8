package app.map.gesture;

/**
 * Stand-in for the AMap SDK's first encryptor of a chain (an SDK internal). AMap's keys are not
 * here, so it hands the bytes on unchanged; steps set as its next do the encrypting.
 */
public class BasicEncryptor extends Encryptor {
    @Override
    public byte[] encrypt(byte[] content) {
        return content;
    }
}
