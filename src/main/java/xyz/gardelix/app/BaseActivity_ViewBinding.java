/*
 * Looks up the optional views of a BaseActivity by id, stores them in its fields and nulls them
 * again on unbind. The one-argument constructor searches the whole window through the decor view,
 * while the two-argument form searches a given view.
 */
package xyz.gardelix.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookups yield null for an absent id, and BaseActivity handles that with null checks
    // before use.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.listDrawer = Utils.findOptionalViewAsType(source, R.id.listDrawer, "field 'listDrawer'", RecyclerView.class);
    target.vLogout = source.findViewById(R.id.vLogout);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Dropping the target first makes a second unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawerLayout = null;
    target.content = null;
    target.listDrawer = null;
    target.vLogout = null;
  }
}
