/*
 * Connects RegisterFragment to its inflated layout by looking up each annotated view by id,
 * assigning it to the fragment's field, and routing clicks on ivDurbean, btnRegister and vLogin to
 * onViewClicked. The constructor does all the binding, and unbind undoes it. BaseFragment keeps
 * this object as its Unbinder and calls unbind from onDestroyView.
 */
package xyz.gardelix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.gardelix.app.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * target is set to null on unbind, which marks the bindings as cleared.
   */
  private RegisterFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131361952;

  private View view2131361839;

  private View view2131362155;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so a layout mismatch fails at bind time.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etFName = Utils.findRequiredViewAsType(source, R.id.etFName, "field 'etFName'", EditText.class);
    target.etLName = Utils.findRequiredViewAsType(source, R.id.etLName, "field 'etLName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // The view is fetched untyped first, because it is needed both for the field cast and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.ivDurbean, "field 'ivDurbean' and method 'onViewClicked'");
    target.ivDurbean = Utils.castView(view, R.id.ivDurbean, "field 'ivDurbean'", ImageView.class);
    view2131361952 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap cannot call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    view2131361839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAccTxt = Utils.findRequiredViewAsType(source, R.id.tvAccTxt, "field 'tvAccTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vLogin, "field 'vLogin' and method 'onViewClicked'");
    target.vLogin = Utils.castView(view, R.id.vLogin, "field 'vLogin'", RelativeLayout.class);
    view2131362155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, android.support.design.R.id.container, "field 'container'", LinearLayout.class);
    target.vPassword = Utils.findRequiredViewAsType(source, R.id.vPassword, "field 'vPassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding on to the destroyed view hierarchy.
    target.textView = null;
    target.etFName = null;
    target.etLName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.ivDurbean = null;
    target.btnRegister = null;
    target.tvAccTxt = null;
    target.vLogin = null;
    target.container = null;
    target.vPassword = null;

    // The anonymous listeners refer to target, so they are removed from the views along with the
    // stored references.
    view2131361952.setOnClickListener(null);
    view2131361952 = null;
    view2131361839.setOnClickListener(null);
    view2131361839 = null;
    view2131362155.setOnClickListener(null);
    view2131362155 = null;
  }
}
