package app.location.cell;

/** Stand-in for the location SDK's collection settings (an SDK internal): the executor and each channel's settings; a channel left null is not collected. */
public class ServiceConfig {
    public device.task.TaskExecutor executor;
    public Channel scanConfig;
    public Channel cellConfig;
    public Channel wifiConfig;
    public Channel gpsConfig;
    public Channel stateConfig;

    public static class Channel {
    }
}
