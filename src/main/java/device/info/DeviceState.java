/*
 * Holds shared static state; LogWriter.ensureLogDir uses quaternaryId as its log subdirectory
 * name.
 */
package device.info;

public class DeviceState {

    public static volatile byte status = -1;
    public static volatile String primaryId;
    public static volatile String secondaryId;
    public static volatile String tertiaryId;
    public static volatile String quaternaryId;
}
