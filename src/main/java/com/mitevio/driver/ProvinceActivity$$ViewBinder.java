/*
 * Binds ProvinceActivity's title label, search box and grid view to its fields by resource id, and
 * undoes that on unbind. bind fetches each required view from the source, casts it to the field's
 * type and hands back an unbinder that remembers the target. unbind clears the three fields and
 * forgets the target, and calling it a second time throws.
 */
package com.mitevio.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProvinceActivity$$ViewBinder<T extends ProvinceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The field is editQuery while the id is edit_query; the quoted description names the field,
    // so a failed lookup reports which one was missing.
    view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery'");
    target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProvinceActivity> implements Unbinder {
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
      target.title = null;
      target.editQuery = null;
      target.gridview = null;
    }
  }
}
