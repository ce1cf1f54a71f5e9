/*
 * Binds the activity's RecyclerView field to the view with id developer_user_info_RV when
 * constructed, and sets it back to null on unbind.
 */
package developer.cm.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class UserInfoSpUtilsActivity_ViewBinding implements Unbinder {
  private UserInfoSpUtilsActivity target;

  @UiThread
  public UserInfoSpUtilsActivity_ViewBinding(UserInfoSpUtilsActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoSpUtilsActivity_ViewBinding(UserInfoSpUtilsActivity target, View source) {
    this.target = target;

    target.mBaseRv = Utils.findRequiredViewAsType(source, R.id.developer_user_info_RV, "field 'mBaseRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoSpUtilsActivity target = this.target;
    // The target is cleared before the field, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseRv = null;
  }
}
