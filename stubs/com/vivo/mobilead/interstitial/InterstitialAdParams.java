package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for vivo's ad SDK: what an interstitial ad is asked for with.
 */
public class InterstitialAdParams {
    private String posId;
    private BackUrlInfo backUrlInfo;
    private String gameId;

    @Override
    public String toString() {
        return "posId=" + posId + " backUrl=" + backUrlInfo + " gameId=" + gameId;
    }

    public static class Builder {
        private final InterstitialAdParams params = new InterstitialAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
        }

        public void setGameId(String gameId) {
            params.gameId = gameId;
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
