/*
 * Generated ButterKnife binding for LoginActivity. The constructor finds the captcha, login and
 * close views in source, assigns the captcha view to mCaptchaView and routes clicks on all three
 * to LoginActivity.onClick. unbind clears the field, removes the listeners and drops the
 * references, and it can run only once.
 */
package com.draledor.travel.core.pc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.travel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View captchaView;

  private View loginView;

  private View closeView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.captcha, "field 'mCaptchaView' and method 'onClick'");
    target.mCaptchaView = Utils.castView(view, R.id.captcha, "field 'mCaptchaView'", TextView.class);
    captchaView = view;
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptchaView = null;

    captchaView.setOnClickListener(null);
    captchaView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
