/*
 * Lets the user choose the stores an order is dispatched to, then sends that choice. onCreate
 * reads the order id, attaches this activity as listener to a ShippingApi and requests the store
 * list. notifyListeners copies the returned stores into storeList, which the adapter shares, and
 * refreshes the view. The confirm click joins the checked store ids and calls setGrab. On a
 * successful reply the screen shows a message, sets RESULT_OK and closes; on a failed reply it
 * shows the error text.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.ShippingApi;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.adapter.DispatchOrdersAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.STORE;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

public class DispatchOrdersActivity extends BaseActivity implements ApiResponseListener {

    @BindView(R.id.dispatch_orders_topview)
    TelnoTixTopView dispatchOrdersTopview;
    @BindView(R.id.lv_dispatch_orders)
    ListView lvDispatchOrders;
    @BindView(R.id.tv_dispatch_sure)
    TextView tvDispatchSure;

    DispatchOrdersAdapter adapter;

    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    ArrayList<STORE> storeList = new ArrayList<>();

    private String orderId;

    /**
     * Counts the stores the server reports as checked; it decides whether a default store gets
     * preselected.
     */
    int checkedCount = 0;

    private ShippingApi orderRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dispatch_orders);

        ButterKnife.bind(this);

        // getStringExtra gives null when the intent has no "order_id" extra.
        orderId = getIntent().getStringExtra("order_id");
        orderRequest = new ShippingApi(this);
        // Attach before loading so the store list result reaches notifyListeners.
        orderRequest.attach(this);
        initView();
        orderRequest.loadStoreList(orderId);
    }

    private void initView() {
        dispatchOrdersTopview.setLeftBackImage(R.drawable.header_back_arrow, new DispatchOrdersBackListener(this));
        dispatchOrdersTopview.setTitleText(R.string.sk_orderlist_more_dispatch_send);
        adapter = new DispatchOrdersAdapter(this, storeList);
        lvDispatchOrders.setAdapter(adapter);
        adapter.setCheckListener(new StoreCheckListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {

        // This branch handles the store list reply; the one below handles the dispatch reply.
        if (url == "admin/order/store/list") {
            if (result.getSucceed() == 1) {
                storeList.clear();
                storeList.addAll(orderRequest.stores);

                for (int i = 0; i < storeList.size(); i++) {
                    if (storeList.get(i).getIs_checked() == 1) {
                        checkedCount++;
                    }
                }

                // Preselect the first store when none is checked
                if (checkedCount == 0 && storeList.size() > 0) {
                    // For example, three stores with none checked leave the first one checked, so
                    // confirming sends its id.
                    storeList.get(0).setIs_checked(1);
                }

                // Needed because storeList was changed in place, so the adapter has to be told to
                // redraw.
                adapter.notifyDataSetChanged();


            }
        } else if (url == "admin/order/operate/setgrab") {
            if (result.getSucceed() == 1) {
                new MessageDialog(this, resources.getString(R.string.sk_orderlist_more_dispatch_send_succeed)).show();
                // RESULT_OK tells the calling screen that the dispatch went through.
                setResult(RESULT_OK);
                finish();
            } else {
                new MessageDialog(this, result.getErrorDesc()).show();
            }
        }
    }


    @OnClick(R.id.tv_dispatch_sure)
    public void onClick() {

        // Comma-separated ids of the checked stores
        StringBuffer sb = new StringBuffer();
        boolean anyChecked = false;
        for (int i = 0; i < storeList.size(); i++) {
            if (storeList.get(i).getIs_checked() == 1) {
                anyChecked = true;
                sb.append(storeList.get(i).getStore_id() + ",");
            }
        }

        if (anyChecked) {
            // Removes the trailing comma. For example, ids 4 and 7 build "4,7," and this leaves
            // "4,7".
            sb.deleteCharAt(sb.length() - 1);
        }
        // When nothing is checked, an empty id string is still sent.
        orderRequest.setGrab(orderId, sb.toString());

    }
}
