/*
 * Binds the checkbox image and text view of an AdapterFilterChild.MyViewHolder from its row.
 * unbind nulls both fields after dropping the holder reference, so calling unbind twice throws an
 * IllegalStateException.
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

public class AdapterFilterChild$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterFilterChild.MyViewHolder target;

  @UiThread
  public AdapterFilterChild$MyViewHolder_ViewBinding(AdapterFilterChild.MyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a row layout missing either id fails at bind time instead of
    // leaving a null field.
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.ivBox, "field 'ivBox'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFilterChild.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBox = null;
    target.tvText = null;
  }
}
