/*
 * Looks up the two views ShareActivity uses by id and stores them on its fields, failing with a
 * message naming the field if either is missing. unbind clears them and may run only once; a
 * second call throws IllegalStateException.
 */
package share.cm.utils.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Without an explicit root view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.shareLL = Utils.findRequiredView(source, R.id.share_LL, "field 'shareLL'");
    target.shareRv = Utils.findRequiredViewAsType(source, R.id.share_rv, "field 'shareRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareLL = null;
    target.shareRv = null;
  }
}
