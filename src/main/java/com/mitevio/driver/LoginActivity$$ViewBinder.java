/*
 * Binds the login screen's back button, title, phone field, code button and code field to the
 * activity's fields. Clicks on the code button and the commit button go to the activity's onClick
 * through debouncing listeners. The returned InnerUnbinder keeps both click views so that unbind
 * can detach their listeners and null every bound field. Unbinding works only once, and a second
 * call throws IllegalStateException.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginActivity$$ViewBinder<T extends com.mitevio.driver.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    // verification_tv is both a field and a click target, so one lookup serves both. The
    // description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.verification_tv, "field 'verificationTv' and method 'onClick'");
    target.verificationTv = finder.castView(view, R.id.verification_tv, "field 'verificationTv'");
    // The click view is kept separately because unbind nulls target.verificationTv yet still needs
    // the view to remove its listener.
    unbinder.verificationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verification_et, "field 'verificationEt'");
    target.verificationEt = finder.castView(view, R.id.verification_et, "field 'verificationEt'");
    // commit has no field in the activity, so only the unbinder holds its view.
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mitevio.driver.LoginActivity> implements Unbinder {
    private T target;

    View verificationTvView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so the second call fails before
      // touching the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.backBtn = null;
      target.title = null;
      target.phoneEt = null;

      verificationTvView.setOnClickListener(null);

      target.verificationTv = null;
      target.verificationEt = null;

      commitView.setOnClickListener(null);
    }
  }
}
