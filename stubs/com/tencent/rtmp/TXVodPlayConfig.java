// Stand-in for the Tencent LiteAV player's VOD config; it only holds the values set.
package com.tencent.rtmp;

/**
 * Holds the cache extension, cache item count and progress interval, returning each exactly as
 * set.
 */
public class TXVodPlayConfig {
    private String cacheMp4ExtName;
    private int maxCacheItems;
    private int progressInterval;

    public String getCacheMp4ExtName() {
        return cacheMp4ExtName;
    }

    public void setCacheMp4ExtName(String cacheMp4ExtName) {
        this.cacheMp4ExtName = cacheMp4ExtName;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public int getProgressInterval() {
        return progressInterval;
    }

    public void setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
    }
}
