package app.sdk.common;

import app.sdk.common.SdkLog.Logger;

/**
 * Stand-in for the QQ Open SDK's usage reports. The QQ report server cannot be reached here, so a
 * report is written to the log only.
 */
public final class Reports {
    private Reports() {
    }

    public static final class Reporter {
        private static final Reporter INSTANCE = new Reporter();

        public static Reporter getInstance() {
            return INSTANCE;
        }

        public void report(int type, String event, String code, String appId, String result, Long time,
                           int count, int rate, String detail) {
            Logger.info("openSDK_LOG.Reporter", event + " " + code + " appid=" + appId + " result=" + result
                    + " at " + time + " (" + count + "/" + rate + "): " + detail);
        }
    }
}
