/*
 * Binds the single text view of an AdapterFilterCategory.MyViewHolder from its row and clears it
 * on unbind; a second unbind throws because the target reference is dropped first.
 */
package xyz.gardelix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xyz.gardelix.app.R;

public class AdapterFilterCategory$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterFilterCategory.MyViewHolder target;

  @UiThread
  public AdapterFilterCategory$MyViewHolder_ViewBinding(AdapterFilterCategory.MyViewHolder target,
      View source) {
    this.target = target;

    // This lookup is required, so a row layout without tvText fails at bind time instead of
    // leaving the field null.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFilterCategory.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
