/*
 * Connects DashboardActivity's four Butter Knife fields to views found by id under a root view,
 * and clears them again on unbind. The base-class binding is set up first and torn down last.
 */
package xyz.gardelix.app;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

public class DashboardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent under source. The quoted text names the field in
    // that error.
    target.vSearch = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch'");
    target.mainList = Utils.findRequiredViewAsType(source, R.id.mainList, "field 'mainList'", RecyclerView.class);
    target.btnFilter = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind fails fast, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.mainList = null;
    target.btnFilter = null;
    target.root = null;

    super.unbind();
  }
}
