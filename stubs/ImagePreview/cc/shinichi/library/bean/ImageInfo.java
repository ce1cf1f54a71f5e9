/*
 * Stand-in for the cc.shinichi BigImageViewPager (ImagePreview) library, which no registry serves:
 * own code written from this app's callers.
 */
package cc.shinichi.library.bean;

import java.io.Serializable;

/**
 * One picture to preview: the full-size address and a smaller one shown first (URLs or local
 * paths).
 */
public class ImageInfo implements Serializable {

    private String originUrl;
    private String thumbnailUrl;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String toString() {
        return "ImageInfo{originUrl='" + originUrl + "', thumbnailUrl='" + thumbnailUrl + "'}";
    }
}
