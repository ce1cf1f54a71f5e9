/*
 * Looks up the version-name text view and the agreements list in an AboutActivity's view tree,
 * stores them in the activity's fields, and clears those fields on unbind. Both lookups are
 * optional, so a view missing from the layout leaves its field null instead of failing the bind.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public final class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.versionName = Utils.findOptionalViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
        target.aboutAgreements = Utils.findOptionalViewAsType(source, R.id.about_agreements, "field 'aboutAgreements'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Unbind can run only once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionName = null;
        target.aboutAgreements = null;
    }
}
