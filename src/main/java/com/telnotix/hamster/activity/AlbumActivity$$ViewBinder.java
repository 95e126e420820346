/*
 * Looks up the two views AlbumActivity uses by id and casts them into its fields. It returns an
 * unbinder that clears those fields again; findRequiredView fails when either id is absent from
 * the layout.
 */
package com.telnotix.hamster.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class AlbumActivity$$ViewBinder<T extends AlbumActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.goodsbasicinfoTopview = finder.castView(finder.findRequiredView(source, R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'"), R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'");
    target.saveButton = finder.castView(finder.findRequiredView(source, R.id.login_baocun, "field 'saveButton'"), R.id.login_baocun, "field 'saveButton'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that clears more fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends AlbumActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws, because target is nulled after the first one.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.goodsbasicinfoTopview = null;
      target.saveButton = null;
    }
  }
}
