/*
 * Binds the splash screen's pager, launch image, enter button and indicator layout into a
 * SplashActivity, and returns an Unbinder that clears them. Each view is required by id and cast
 * into its field. The enter button also gets a debounced click handler that calls
 * target.onClick(), and its view is held on the unbinder so the listener can be removed later. The
 * unbinder works once and then refuses further calls.
 */
package com.mitevio.driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.iv, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.enterBtn, "field 'enterBtn' and method 'onClick'");
    target.enterBtn = finder.castView(view, R.id.enterBtn, "field 'enterBtn'");
    // Kept apart from target.enterBtn so unbind can reach the view whose listener it must clear.
    unbinder.enterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    View enterBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPager = null;
      target.mImageView = null;

      // The listener is cleared through the stored view before the enterBtn field is nulled.
      enterBtnView.setOnClickListener(null);
      target.enterBtn = null;
      target.bottomLayout = null;
    }
  }
}
