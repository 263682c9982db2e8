package app.map.gesture;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Stand-in for the AMap SDK's cipher step (an SDK internal): a step that encrypts; the step given is not kept here. */
public abstract class CipherBase {
    protected CipherBase(CipherBase base) {
    }

    public abstract byte[] encrypt(byte[] content) throws GeneralSecurityException, IOException;
}
