package com.smaato.sdk.nativead;

/**
 * Stand-in for Smaato's SDK: what a native ad request asks for.
 */
public class NativeAdRequest {
    final String adSpaceId;

    private NativeAdRequest(Builder builder) {
        adSpaceId = builder.adSpaceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String adSpaceId;

        public Builder adSpaceId(String adSpaceId) {
            this.adSpaceId = adSpaceId;
            return this;
        }

        /**
         * Ignored in this stub. In Smaato's SDK, true gives image URIs without downloaded
         * drawables.
         */
        public Builder shouldReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
