// Stand-in for the GDT ad SDK (not served): the user id and data a reward is verified with.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public String userId, customData;

    public static class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            options.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
