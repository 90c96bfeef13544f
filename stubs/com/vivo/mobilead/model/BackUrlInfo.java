package com.vivo.mobilead.model;

/**
 * Stand-in for vivo's ad SDK: the page an ad click leads back to.
 */
public class BackUrlInfo {
    private final String url;
    private final String name;

    public BackUrlInfo(String url, String name) {
        this.url = url;
        this.name = name;
    }

    @Override
    public String toString() {
        return url + " (" + name + ")";
    }
}
