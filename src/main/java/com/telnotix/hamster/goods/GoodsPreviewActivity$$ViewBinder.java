/*
 * Binds a GoodsPreviewActivity to its inflated layout. bind looks up each required view by id in
 * source, casts it into the matching activity field, and gives nine of those views a click
 * listener built from this binder and the target. A GoodsPreviewUnbinder is created before any
 * lookup, and each of the nine views is stored on it as it is bound; bind then returns that
 * unbinder. Calling unbind on it nulls the activity's bound fields and removes the nine listeners,
 * and a second call throws. Because clearBindings dereferences the stored views, unbind is only
 * valid on an unbinder whose bind call ran to the end.
 */
package com.telnotix.hamster.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.component.view.TelnoTixTopView;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Type parameter T lets a subclass of GoodsPreviewActivity reuse these bindings, since every field
 * written here is declared on GoodsPreviewActivity.
 */
public class GoodsPreviewActivity$$ViewBinder<T extends GoodsPreviewActivity> implements ViewBinder<T> {
  /**
   * Any view id missing from the layout makes findRequiredView fail, so the whole bind stops at
   * the first absent id; the quoted description names the field or method in that failure message.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any view is looked up so that each clickable view can be recorded
    // on it right after its listener is installed.
    GoodsPreviewUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the declared field type, here TelnoTixTopView, and
    // the same description string is reused in a cast failure.
    target.goodsdetailTopview = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_topview, "field 'goodsdetailTopview'"), R.id.goodsdetail_topview, "field 'goodsdetailTopview'");
    target.tvGoodsPreviewName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_name, "field 'tvGoodsPreviewName'"), R.id.tv_goods_preview_name, "field 'tvGoodsPreviewName'");
    target.tvGoodsPreviewPublished = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_published, "field 'tvGoodsPreviewPublished'"), R.id.tv_goods_preview_published, "field 'tvGoodsPreviewPublished'");
    // The raw view is held in a local because it is needed three times: to fill the typed field,
    // to record on the unbinder, and to receive the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_preview_main, "field 'ivGoodsPreviewMain' and method 'onClick'");
    target.ivGoodsPreviewMain = finder.castView(view, R.id.iv_goods_preview_main, "field 'ivGoodsPreviewMain'");
    // The unbinder keeps its own reference because clearBindings nulls target.ivGoodsPreviewMain
    // and then needs another way to reach the view to remove its listener.
    unbinder.goodsMainView = view;
    // The listener receives both this binder and the target; the description above shows this view
    // is bound to the activity's onClick as well as to a field.
    view.setOnClickListener(new PreviewMainClickListener(this, target));
    target.ivGoodsPreviewPromotion = finder.castView(finder.findRequiredView(source, R.id.iv_goods_preview_promotion, "field 'ivGoodsPreviewPromotion'"), R.id.iv_goods_preview_promotion, "field 'ivGoodsPreviewPromotion'");
    target.tvGoodsPreviewPrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_price, "field 'tvGoodsPreviewPrice'"), R.id.tv_goods_preview_price, "field 'tvGoodsPreviewPrice'");
    target.tvGoodsPreviewPromotinStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_promotin_start_time, "field 'tvGoodsPreviewPromotinStartTime'"), R.id.tv_goods_preview_promotin_start_time, "field 'tvGoodsPreviewPromotinStartTime'");
    target.tvGoodsPreviewPromotinEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_promotin_end_time, "field 'tvGoodsPreviewPromotinEndTime'"), R.id.tv_goods_preview_promotin_end_time, "field 'tvGoodsPreviewPromotinEndTime'");
    target.tvGoodsPreviewShopPrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_shop_price, "field 'tvGoodsPreviewShopPrice'"), R.id.tv_goods_preview_shop_price, "field 'tvGoodsPreviewShopPrice'");
    target.tvGoodsPreviewStock = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_stock, "field 'tvGoodsPreviewStock'"), R.id.tv_goods_preview_stock, "field 'tvGoodsPreviewStock'");
    target.tvGoodsPreviewCategory = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_category, "field 'tvGoodsPreviewCategory'"), R.id.tv_goods_preview_category, "field 'tvGoodsPreviewCategory'");
    target.tvGoodsPreviewShopCategory = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_shop_category, "field 'tvGoodsPreviewShopCategory'"), R.id.tv_goods_preview_shop_category, "field 'tvGoodsPreviewShopCategory'");
    target.cbGoodsPreviewNormal = finder.castView(finder.findRequiredView(source, R.id.cb_goods_preview_normal, "field 'cbGoodsPreviewNormal'"), R.id.cb_goods_preview_normal, "field 'cbGoodsPreviewNormal'");
    target.cbGoodsPreviewFreePost = finder.castView(finder.findRequiredView(source, R.id.cb_goods_preview_free_post, "field 'cbGoodsPreviewFreePost'"), R.id.cb_goods_preview_free_post, "field 'cbGoodsPreviewFreePost'");
    // The field name rlv_goods_preview_album is used as it is declared on the activity; this view
    // follows the same field-plus-listener pattern as the main image.
    view = finder.findRequiredView(source, R.id.rlv_goods_preview_album, "field 'rlv_goods_preview_album' and method 'onClick'");
    target.rlv_goods_preview_album = finder.castView(view, R.id.rlv_goods_preview_album, "field 'rlv_goods_preview_album'");
    unbinder.albumView = view;
    view.setOnClickListener(new PreviewAlbumClickListener(this, target));
    target.rlvGoodsPreviewPhoto = finder.castView(finder.findRequiredView(source, R.id.rlv_goods_preview_photo, "field 'rlvGoodsPreviewPhoto'"), R.id.rlv_goods_preview_photo, "field 'rlvGoodsPreviewPhoto'");
    target.rlv_goods_preview_Txt = finder.castView(finder.findRequiredView(source, R.id.rlv_goods_preview_Txt, "field 'rlv_goods_preview_Txt'"), R.id.rlv_goods_preview_Txt, "field 'rlv_goods_preview_Txt'");
    target.tvGoodsPreviewDesc = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_desc, "field 'tvGoodsPreviewDesc'"), R.id.tv_goods_preview_desc, "field 'tvGoodsPreviewDesc'");
    target.ivGoodsPreviewHot = finder.castView(finder.findRequiredView(source, R.id.iv_goods_preview_hot, "field 'ivGoodsPreviewHot'"), R.id.iv_goods_preview_hot, "field 'ivGoodsPreviewHot'");
    target.tvGoodsPreviewHot = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_hot, "field 'tvGoodsPreviewHot'"), R.id.tv_goods_preview_hot, "field 'tvGoodsPreviewHot'");
    target.ivGoodsPreviewNew = finder.castView(finder.findRequiredView(source, R.id.iv_goods_preview_new, "field 'ivGoodsPreviewNew'"), R.id.iv_goods_preview_new, "field 'ivGoodsPreviewNew'");
    target.tvGoodsPreviewNew = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_new, "field 'tvGoodsPreviewNew'"), R.id.tv_goods_preview_new, "field 'tvGoodsPreviewNew'");
    target.ivGoodsPreviewBest = finder.castView(finder.findRequiredView(source, R.id.iv_goods_preview_best, "field 'ivGoodsPreviewBest'"), R.id.iv_goods_preview_best, "field 'ivGoodsPreviewBest'");
    target.tvGoodsPreviewBest = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_best, "field 'tvGoodsPreviewBest'"), R.id.tv_goods_preview_best, "field 'tvGoodsPreviewBest'");
    target.llGoodsPreviewShopCategoryPart = finder.castView(finder.findRequiredView(source, R.id.ll_goods_preview_shop_category_part, "field 'llGoodsPreviewShopCategoryPart'"), R.id.ll_goods_preview_shop_category_part, "field 'llGoodsPreviewShopCategoryPart'");
    // From here on the seven views have no activity field at all, so the unbinder's reference is
    // the only one kept and is what lets their listeners be removed later.
    view = finder.findRequiredView(source, R.id.ll_goods_preview_category, "method 'onClick'");
    unbinder.categoryView = view;
    view.setOnClickListener(new PreviewCategoryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_goods_preview_shop_category, "method 'onClick'");
    unbinder.shopCategoryView = view;
    view.setOnClickListener(new PreviewShopCategoryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_goods_preview_desc, "method 'onClick'");
    unbinder.descView = view;
    view.setOnClickListener(new PreviewDescClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_goods_preview_hot, "method 'onClick'");
    unbinder.hotView = view;
    view.setOnClickListener(new PreviewHotClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_goods_preview_new, "method 'onClick'");
    unbinder.newView = view;
    view.setOnClickListener(new PreviewNewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_goods_preview_best, "method 'onClick'");
    unbinder.bestView = view;
    view.setOnClickListener(new PreviewBestClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_goods_preview_more, "method 'onClick'");
    unbinder.moreView = view;
    view.setOnClickListener(new PreviewMoreClickListener(this, target));
    // The returned unbinder is the caller's only handle for clearing these bindings.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder subclass, for example one whose
   * clearBindings also clears extra fields, while bind still fills the nine view references.
   */
  protected GoodsPreviewUnbinder<T> createUnbinder(T target) {
    return new GoodsPreviewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and keeps the nine listener-bearing views that bind recorded on
   * it.
   */
  protected static class GoodsPreviewUnbinder<T extends GoodsPreviewActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; unbind tests and then sets it.
     */
    private T target;

    /**
     * Filled by bind; along with the eight fields below, each is read by clearBindings to detach a
     * click listener.
     */
    View goodsMainView;

    View albumView;

    View categoryView;

    View shopCategoryView;

    View descView;

    View hotView;

    View newView;

    View bestView;

    View moreView;

    protected GoodsPreviewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so that the single-use check and the reset of target cannot be bypassed;
     * subclasses customize clearBindings instead.
     */
    @Override
    public final void unbind() {
      // A second unbind call ends here instead of running clearBindings on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Cleared only after clearBindings returns, so an exception thrown inside clearBindings
      // leaves target set.
      target = null;
    }

    /**
     * Receives the target as a parameter because the field is still set at this point; each bound
     * field is nulled and each of the nine stored views gets a null click listener.
     */
    protected void clearBindings(T target) {
      target.goodsdetailTopview = null;
      target.tvGoodsPreviewName = null;
      target.tvGoodsPreviewPublished = null;
      // Detaching the listener goes through the stored view, so it works no matter what the
      // activity field currently holds.
      goodsMainView.setOnClickListener(null);
      target.ivGoodsPreviewMain = null;
      target.ivGoodsPreviewPromotion = null;
      target.tvGoodsPreviewPrice = null;
      target.tvGoodsPreviewPromotinStartTime = null;
      target.tvGoodsPreviewPromotinEndTime = null;
      target.tvGoodsPreviewShopPrice = null;
      target.tvGoodsPreviewStock = null;
      target.tvGoodsPreviewCategory = null;
      target.tvGoodsPreviewShopCategory = null;
      target.cbGoodsPreviewNormal = null;
      target.cbGoodsPreviewFreePost = null;
      albumView.setOnClickListener(null);
      target.rlv_goods_preview_album = null;
      target.rlvGoodsPreviewPhoto = null;
      target.rlv_goods_preview_Txt = null;
      target.tvGoodsPreviewDesc = null;
      target.ivGoodsPreviewHot = null;
      target.tvGoodsPreviewHot = null;
      target.ivGoodsPreviewNew = null;
      target.tvGoodsPreviewNew = null;
      target.ivGoodsPreviewBest = null;
      target.tvGoodsPreviewBest = null;
      target.llGoodsPreviewShopCategoryPart = null;
      categoryView.setOnClickListener(null);
      shopCategoryView.setOnClickListener(null);
      descView.setOnClickListener(null);
      hotView.setOnClickListener(null);
      newView.setOnClickListener(null);
      bestView.setOnClickListener(null);
      moreView.setOnClickListener(null);
    }
  }
}
