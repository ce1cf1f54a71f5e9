/*
 * Connects ChatActivity to its layout: it looks up the refresh layout, the list and the input
 * field under a root view and assigns them, and it routes clicks on send_iv and image_iv to
 * delayOnclick through debouncing listeners. unbind clears the fields and detaches the listeners.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view7f0904f8;

  private View view7f09026b;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or has the wrong type, so a layout
    // without these views fails at bind time.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_iv, "method 'delayOnclick'");
    // The clickable views are kept only so that unbind can remove their listeners.
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_iv, "method 'delayOnclick'");
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRv = null;
    target.mEt = null;

    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
  }
}
