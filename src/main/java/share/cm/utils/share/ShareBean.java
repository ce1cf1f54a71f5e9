/*
 * Pairs one share channel with the content to send through it. It only holds values and checks
 * none of them, so any String may be null or empty. The sharing code decides which fields a given
 * shareType needs.
 */
package share.cm.utils.share;

/**
 * 一个分享渠道和要分享的内容：渠道名（微信、朋友圈、微博、QQ，ShareUtils 按名称分享）、
 * 渠道图标，以及标题、文字、链接、小程序路径、网络图片、本地图片和分享类型（ShareType）。
 */
public class ShareBean {
    private String name;//渠道名
    private int icos;//渠道图标
    private String title;
    private String msg;
    private String url;
    private String wxPath;//小程序路径
    private String imageUrl;
    /**
     * Kept alongside imageUrl. The bean does not choose between a local and a remote image.
     */
    private String imagePath;//本地图片路径
    /**
     * An int code with no range check. Whatever the constructor or setter receives is stored.
     */
    private int shareType;

    /**
     * Every value must be passed in this fixed order. Seven of the nine are Strings, so two
     * swapped arguments still compile and only show up as wrong content.
     */
    public ShareBean(String name, int icos, String title, String msg, String url, String wxPath,
                     String imageUrl, String imagePath, int shareType) {
        this.name = name;
        this.icos = icos;
        this.title = title;
        this.msg = msg;
        this.url = url;
        this.wxPath = wxPath;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.shareType = shareType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcos() {
        return icos;
    }

    public void setIcos(int icos) {
        this.icos = icos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
