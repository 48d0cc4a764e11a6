/*
 * Replacement for the Qiniu upload SDK (com.qiniu.android): the upload settings. Its cloud can't be
 * had, so uploads go to the stand-in server (see UploadManager); useHttps has no effect there, as
 * the server's address (the "tongban.server" setting) names its own scheme.
 */
package com.qiniu.android.storage;

public final class Configuration {

    /** Seconds allowed to connect. */
    final int connectTimeout;
    /** Seconds allowed to wait for the answer. */
    final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
