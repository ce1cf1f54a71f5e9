/*
 * Binds the list, link field and start button of a UrlJumpActivity to the views with ids
 * url_jump_RV, url_jump_url and url_jump_start, and clears all three fields on unbind.
 */
package developer.cm.utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class UrlJumpActivity_ViewBinding implements Unbinder {
  private UrlJumpActivity target;

  @UiThread
  public UrlJumpActivity_ViewBinding(UrlJumpActivity target) {
    // With no root view given, the views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlJumpActivity_ViewBinding(UrlJumpActivity target, View source) {
    this.target = target;

    // Each lookup also casts the view to the field's type; the quoted text names the field when
    // the view cannot be found.
    target.urlJumpRV = Utils.findRequiredViewAsType(source, R.id.url_jump_RV, "field 'urlJumpRV'", RecyclerView.class);
    target.urlJumpUrl = Utils.findRequiredViewAsType(source, R.id.url_jump_url, "field 'urlJumpUrl'", EditText.class);
    target.urlJumpStart = Utils.findRequiredViewAsType(source, R.id.url_jump_start, "field 'urlJumpStart'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlJumpActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlJumpRV = null;
    target.urlJumpUrl = null;
    target.urlJumpStart = null;
  }
}
