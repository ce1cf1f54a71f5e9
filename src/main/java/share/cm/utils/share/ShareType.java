/*
 * Integer codes for how a finished share is followed up.
 */
package share.cm.utils.share;

public class ShareType {
    public static final int SHARE_DEFAULT = 0;//默认分享
    public static final int SHARE_TWO_LEVEL = 1;//二级分享，成功后通知 MainVideoActivity
}
