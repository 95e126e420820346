/*
 * Builds a share request for the goods shown in GoodDetailActivity and opens ShareActivity with
 * it. It takes the goods' image address, and stops with a centred message dialog when the image
 * check fails. Otherwise it builds a goods page link from the shop config's site URL, and a text
 * from the shop name, two resource strings and the goods name. These travel as intent extras,
 * together with type, id, name and the goods as JSON.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telnotix.component.request.ShopConfigRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.model.PHOTO;
import com.telnotix.util.LogUtil;
import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;

class GoodDetailShareListener implements View.OnClickListener {
    final GoodDetailActivity activity;

    GoodDetailShareListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String goods_name = activity.detailRequest.goods.getName();
        String sale = activity.context.getString(R.string.detail_sale);
        String good = activity.context.getString(R.string.detail_good);

        //从small，thumb,url里面获取图片地址
        PHOTO photo=activity.detailRequest.goods.getImg();
        String []imgurl=new String[]{photo.getSmall(),photo.getThumb(),photo.getUrl()};
        String url = null;
        if (0      < imgurl.length) {
            // url takes the small image address, the first of the three entries; the thumb and url
            // addresses are not read after this.
            url = imgurl[0];
            UMImage image = new UMImage(activity, url);
            // A failed image check ends the click here, so no intent is built and the share screen
            // is not opened.
            if (activity.isImageMissing(image)) {
                MessageDialog dialog = new MessageDialog(activity, activity.context.getString(R.string.share_pic_null));
                dialog.setPosition(Gravity.CENTER, 0, 0);
                dialog.show();
                return;
            }
            LogUtil.warn(url);
        }
        String goodsurl = "";
        // With an empty site URL, goodsurl stays empty and shopName keeps its earlier value, which
        // then starts the share text.
        if (!TextUtils.isEmpty(ShopConfigRequest.getInstance().shopConfig.getSiteUrl())) {
            goodsurl = ShopConfigRequest.getInstance().shopConfig.getSiteUrl() + "/sites/touch/index.php?m=goods&c=index&a=init&id=" + activity.goodsId;
            activity.shopName = ShopConfigRequest.getInstance().shopConfig.getShopName();
        }
        final String mycontent =
                activity.shopName
                        + sale
                        + goods_name
                        + good;
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("mycontent", mycontent);
        intent.putExtra("goodurl", url);
        intent.putExtra("goodsurl", goodsurl);
        intent.putExtra("type", activity.type);
        intent.putExtra("goodid", activity.goodsId);
        intent.putExtra("goodsname", goods_name);
        // If the goods cannot be turned into JSON, the stack trace is printed and the share still
        // starts without the data extra.
        try {
            intent.putExtra("data", activity.detailRequest.goods.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);

    }
}
