/*
 * Fills the four view fields of an AdapterDrawer.MyViewHolder from an inflated row and clears them
 * again on unbind. The constructor looks up each view by id in the source view. unbind drops the
 * holder reference first, so a second unbind call throws instead of clearing twice.
 */
package xyz.gardelix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.gardelix.app.R;

public class AdapterDrawer$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterDrawer.MyViewHolder target;

  @UiThread
  public AdapterDrawer$MyViewHolder_ViewBinding(AdapterDrawer.MyViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, so header and menu rows
    // can share this one holder class.
    target.ivImage = Utils.findOptionalViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vLine = source.findViewById(R.id.vLine);
    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDrawer.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.vLine = null;
    target.ivIcon = null;
  }
}
