/*
 * Binds the views of the goods basic-info screen into the activity's fields, wires two click
 * listeners and returns an Unbinder that reverses this work. bind looks up each required view by
 * id in source and casts it to the field's type. The image view and the submit view are also kept
 * on the unbinder, so that their listeners can be removed later. unbind may run only once; a
 * second call throws.
 */
package com.telnotix.hamster.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.component.view.TelnoTixTopView;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class GoodsBasicInfoActivity$$ViewBinder<T extends GoodsBasicInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that the views which get listeners can be recorded on it as
    // they are found.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    target.goodsbasicinfoTopview = finder.castView(finder.findRequiredView(source, R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'"), R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'");
    target.etGoodsBasicinfoName = finder.castView(finder.findRequiredView(source, R.id.et_goods_basicinfo_name, "field 'etGoodsBasicinfoName'"), R.id.et_goods_basicinfo_name, "field 'etGoodsBasicinfoName'");
    View view;
    // One lookup serves both the field and the click listener, and its message names both uses.
    view = finder.findRequiredView(source, R.id.iv_goods_preview_main, "field 'ivGoodsPreviewMain' and method 'onClick'");
    target.ivGoodsPreviewMain = finder.castView(view, R.id.iv_goods_preview_main, "field 'ivGoodsPreviewMain'");
    unbinder.mainImageView = view;
    view.setOnClickListener(new BasicInfoMainImageClickListener(this, target));
    target.etGoodsBasicinfoPrice = finder.castView(finder.findRequiredView(source, R.id.et_goods_basicinfo_price, "field 'etGoodsBasicinfoPrice'"), R.id.et_goods_basicinfo_price, "field 'etGoodsBasicinfoPrice'");
    target.etGoodsBasicinfoStock = finder.castView(finder.findRequiredView(source, R.id.et_goods_basicinfo_stock, "field 'etGoodsBasicinfoStock'"), R.id.et_goods_basicinfo_stock, "field 'etGoodsBasicinfoStock'");
    view = finder.findRequiredView(source, R.id.btn_goods_basicinfo_preview, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new BasicInfoSaveClickListener(this, target));
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, along with the two views whose listeners it must detach.
   */
  protected static class BindingUnbinder<T extends GoodsBasicInfoActivity> implements Unbinder {
    private T target;

    View mainImageView;

    View submitView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so this guard makes a second unbind fail instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.goodsbasicinfoTopview = null;
      target.etGoodsBasicinfoName = null;
      mainImageView.setOnClickListener(null);
      target.ivGoodsPreviewMain = null;
      target.etGoodsBasicinfoPrice = null;
      target.etGoodsBasicinfoStock = null;
      submitView.setOnClickListener(null);
    }
  }
}
