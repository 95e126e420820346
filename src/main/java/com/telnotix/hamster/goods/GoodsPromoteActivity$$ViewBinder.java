/*
 * Butter Knife binder for GoodsPromoteActivity. bind looks up each required view, stores it in the
 * activity's field and attaches listeners to the start date, end date and save views. Those three
 * views are also stored in a PromoteUnbinder, which bind returns. Calling unbind once clears the
 * fields and listeners, and a second call throws.
 */
package com.telnotix.hamster.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.component.view.TelnoTixTopView;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Binds the promote screen's views and routes the date fields and the save button to the
 * activity's onClick. The returned unbinder holds the click views so their listeners can be
 * cleared.
 */
public class GoodsPromoteActivity$$ViewBinder<T extends GoodsPromoteActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if a view id is missing from source, so a layout lacking any of these
   * views fails here rather than leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so each click view can be recorded in it as soon as
    // it is found.
    PromoteUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.goodspromoteTopview = finder.castView(finder.findRequiredView(source, R.id.goodspromote_topview, "field 'goodspromoteTopview'"), R.id.goodspromote_topview, "field 'goodspromoteTopview'");
    target.ivGoodsPromote = finder.castView(finder.findRequiredView(source, R.id.iv_goods_promote, "field 'ivGoodsPromote'"), R.id.iv_goods_promote, "field 'ivGoodsPromote'");
    target.tvGoodsPromoteName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_promote_name, "field 'tvGoodsPromoteName'"), R.id.tv_goods_promote_name, "field 'tvGoodsPromoteName'");
    target.tvGoodsPromotePrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_promote_price, "field 'tvGoodsPromotePrice'"), R.id.tv_goods_promote_price, "field 'tvGoodsPromotePrice'");
    target.etGoodsPromotePrice = finder.castView(finder.findRequiredView(source, R.id.et_goods_promote_price, "field 'etGoodsPromotePrice'"), R.id.et_goods_promote_price, "field 'etGoodsPromotePrice'");
    // One lookup serves both the field and the click binding, which is why the description string
    // names the field and the onClick method.
    view = finder.findRequiredView(source, R.id.tv_goods_promote_start_date, "field 'tvGoodsPromoteStartDate' and method 'onClick'");
    target.tvGoodsPromoteStartDate = finder.castView(view, R.id.tv_goods_promote_start_date, "field 'tvGoodsPromoteStartDate'");
    // Kept so unbindViews can remove this listener later; the activity field alone is nulled and
    // could not be used for that.
    unbinder.startDateView = view;
    view.setOnClickListener(new StartDateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_goods_promote_end_date, "field 'tvGoodsPromoteEndDate' and method 'onClick'");
    target.tvGoodsPromoteEndDate = finder.castView(view, R.id.tv_goods_promote_end_date, "field 'tvGoodsPromoteEndDate'");
    unbinder.endDateView = view;
    view.setOnClickListener(new EndDateClickListener(this, target));
    // The save button only has a click binding and no field.
    view = finder.findRequiredView(source, R.id.btn_goods_basicinfo_preview, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(new PromoteSaveClickListener(this, target));
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own PromoteUnbinder that clears extra
   * bindings.
   */
  protected PromoteUnbinder<T> createUnbinder(T target) {
    return new PromoteUnbinder<T>(target);
  }

  /**
   * Holds the target and the three click views between bind and unbind; a null target marks
   * bindings as already cleared.
   */
  protected static class PromoteUnbinder<T extends GoodsPromoteActivity> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View saveView;

    protected PromoteUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the single-use check and the target reset cannot be skipped by subclasses,
     * which override unbindViews instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Depends on bind having set all three stored views. The save view has no activity field, so
     * only its listener is cleared.
     */
    protected void unbindViews(T target) {
      target.goodspromoteTopview = null;
      target.ivGoodsPromote = null;
      target.tvGoodsPromoteName = null;
      target.tvGoodsPromotePrice = null;
      target.etGoodsPromotePrice = null;
      startDateView.setOnClickListener(null);
      target.tvGoodsPromoteStartDate = null;
      endDateView.setOnClickListener(null);
      target.tvGoodsPromoteEndDate = null;
      saveView.setOnClickListener(null);
    }
  }
}
