/*
 * Stand-in for the Pangle ad SDK's AdSlot: the request settings of one ad load, built with
 * AdSlot.Builder. The stand-in loader only reads how many ads were asked for.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    int adCount = 1;

    private AdSlot() {
    }

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
