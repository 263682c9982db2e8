package app.map.gesture;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Stand-in for the AMap SDK's cipher step (an SDK internal): a step that encrypts, wrapping the step given. */
public abstract class CipherBase {
    protected final CipherBase base;

    protected CipherBase(CipherBase base) {
        this.base = base;
    }

    public abstract byte[] encrypt(byte[] content) throws GeneralSecurityException, IOException;
}
