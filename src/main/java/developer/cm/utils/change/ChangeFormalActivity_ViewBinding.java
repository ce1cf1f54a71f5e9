/*
 * Assigns the activity's four annotated view fields by looking up their ids in the source view,
 * requiring each view to exist with the stated type. On unbind it sets those fields back to null.
 */
package developer.cm.utils.change;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class ChangeFormalActivity_ViewBinding implements Unbinder {
  private ChangeFormalActivity target;

  @UiThread
  public ChangeFormalActivity_ViewBinding(ChangeFormalActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFormalActivity_ViewBinding(ChangeFormalActivity target, View source) {
    this.target = target;

    target.baixiu = Utils.findRequiredViewAsType(source, R.id.baixiu, "field 'baixiu'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.currenturl = Utils.findRequiredViewAsType(source, R.id.currenturl, "field 'currenturl'", TextView.class);
    target.rec_config = Utils.findRequiredViewAsType(source, R.id.rec_config, "field 'rec_config'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFormalActivity target = this.target;
    // Clearing target first makes a repeated unbind throw, rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baixiu = null;
    target.change = null;
    target.currenturl = null;
    target.rec_config = null;
  }
}
