package com.smaato.sdk.nativead;

/**
 * Stand-in for Smaato's SDK: what a native ad request asks for.
 */
public class NativeAdRequest {
    final String adSpaceId;
    final boolean returnUrlsForImageAssets;

    private NativeAdRequest(Builder builder) {
        adSpaceId = builder.adSpaceId;
        returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String adSpaceId;
        private boolean returnUrlsForImageAssets = true;

        public Builder adSpaceId(String adSpaceId) {
            this.adSpaceId = adSpaceId;
            return this;
        }

        public Builder shouldReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
