/*
 * Wires three views of PhotoZoomActivity's layout into its fields and clears them again. bind
 * looks up the pager and the two counter labels by id in the given source, casts each one to its
 * field's type and returns an unbinder that holds the target. That unbinder's unbind nulls the
 * same three fields, and it can do so only once.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitevio.driver.customerview.ViewPagerFixed;

public class PhotoZoomActivity$$ViewBinder<T extends PhotoZoomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // source, so a layout without this view stops binding here.
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.current, "field 'current'");
    target.current = finder.castView(view, R.id.current, "field 'current'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoZoomActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared."); 
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mViewPager = null;
      target.current = null;
      target.total = null;
    }
  }
}
