/*
 * Starts ShareActivity with the share data packed as Intent extras, through one lazily created
 * shared instance. The extra keys must match the ones ShareActivity.initConfig reads, including
 * "ShareType" with its capital S.
 */
package share.cm.utils.share;

import android.content.Intent;

import com.cm.shop.framwork.base.BaseActivity;

public class ShareToActivity {

    private static ShareToActivity mShareUtils;

    private ShareToActivity() {

    }

    public static ShareToActivity getInstance() {
        // Checked again inside the class lock, so two threads that both pass the first test still
        // create only one instance.
        if (mShareUtils == null) {
            synchronized (ShareToActivity.class) {
                if (mShareUtils == null) {
                    mShareUtils = new ShareToActivity();
                }
            }
        }
        return mShareUtils;
    }

    /**
     * @param title        分享标题
     * @param msg          分享内容
     * @param url          分享地址
     * @param imageUrl     分享图片地址
     * @param shareTo      分享类型，见 ShareType
     */
    public void setShare(BaseActivity context, String title, String msg, String url, String wxPath,
                         String imageUrl,String imagePath, int shareTo) {
        Intent intent=new Intent(context, ShareActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("msg",msg);
        intent.putExtra("url",url);
        intent.putExtra("wxPath",wxPath);
        intent.putExtra("imageUrl",imageUrl);
        intent.putExtra("imagePath",imagePath);
        intent.putExtra("ShareType",shareTo);
        context.startActivity(intent,"1");
    }

    /**
     * Same as the full overload with ShareType.SHARE_DEFAULT, so a completed share triggers no
     * MainVideoActivity update.
     */
    public void setShare(BaseActivity context, String title, String msg, String url, String wxPath,
                         String imageUrl,String imagePath) {
        setShare(context,title,msg,url,wxPath,imageUrl,imagePath,ShareType.SHARE_DEFAULT);
    }
}
