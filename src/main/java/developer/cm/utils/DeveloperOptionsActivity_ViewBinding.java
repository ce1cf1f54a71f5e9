/*
 * Binds developerOptionsRV of a DeveloperOptionsActivity to the RecyclerView with id
 * developer_options_RV, and clears that field again on unbind.
 */
package developer.cm.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class DeveloperOptionsActivity_ViewBinding implements Unbinder {
  private DeveloperOptionsActivity target;

  @UiThread
  public DeveloperOptionsActivity_ViewBinding(DeveloperOptionsActivity target) {
    // With no root view given, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeveloperOptionsActivity_ViewBinding(DeveloperOptionsActivity target, View source) {
    this.target = target;

    target.developerOptionsRV = Utils.findRequiredViewAsType(source, R.id.developer_options_RV, "field 'developerOptionsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperOptionsActivity target = this.target;
    // target is nulled before the field is cleared, so a second unbind call finds it null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.developerOptionsRV = null;
  }
}
