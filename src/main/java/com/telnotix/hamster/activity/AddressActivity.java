/*
 * Shows a region wheel for picking a city and province, and loads the region tree it needs.
 * Regions come from the "area" JSON cached in the "userInfo" preferences. When that yields none,
 * onCreate asks RegionManager for the top level, and notifyListeners keeps requesting child levels
 * until no parent is left. It then caches the collected raw JSON and fills the wheel. The same
 * listener finishes with RESULT_OK on a successful merchant update, or shows the server's error
 * text.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.RegionManager;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.component.wheel.AddressWheel;
import com.telnotix.component.wheel.WheelDataFactory;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.Region;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 区域选择
 */

public class AddressActivity extends BaseActivity implements ApiResponseListener{

    private TextView titleView;
    private TextView rightView;
    TextView addressView;
    private ImageView backView;
    AddressWheel wheel;
    private Calendar calendar;

    /**
     * Raw JSON array of regions cached under "area"; it is an empty string when nothing has been
     * cached yet.
     */
    private String areaJson;

    private String sid;
    private String uid;
    private String shopApi;
    private UserSession userSession;
    private SharedPreferences prefs;
    private ArrayList<Region> regionList;
    RegionManager regionManager;
    /**
     * Queue of regions whose children still have to be fetched; notifyListeners takes them from
     * the front, so levels load breadth-first.
     */
    private ArrayList<Region> parents = new ArrayList<Region>();
    /**
     * Collects every raw region object received, in response order, so the whole tree can be
     * written back to "area" in one write.
     */
    private JSONArray loadedArea = new JSONArray();
    private String city;
    private String province;
    /**
     * Is 1 when the intent carries no "privilege" extra; any value below 2 hides the save button.
     */
    private int privilege;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View layout = LayoutInflater.from(this).inflate(R.layout.act_address, null);

        setContentView(layout);

        WheelDataFactory wheelDataFactory = new WheelDataFactory(this);
        wheel = new AddressWheel(layout);
        wheel.data = wheelDataFactory.getData();

        // greenrobot EventBus refuses to register a subscriber without a public onEvent method,
        // which is why the empty handler below exists; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        uid = prefs.getString("uid", "");
        sid = prefs.getString("sid", "");
        shopApi = prefs.getString("shopapi", "");
        areaJson = prefs.getString("area", "");

        // The stored ids go into the UserSession singleton before any region request is made
        // below.
        UserSession.getInstance().setUserId(uid);
        UserSession.getInstance().setSessionId(sid);
        userSession = UserSession.getInstance();

        Intent intent = getIntent();
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        privilege = intent.getIntExtra("privilege", 1); // 读取key这个key对应的value,如果没这个key就返回defValue对应的值

        regionList = new ArrayList<Region>();

        // A malformed cache only logs the JSONException; regions parsed before the bad entry stay
        // in the list, and entries with id 0 are skipped.
        if ((areaJson != null) && (areaJson.length() > 0)) {
            try {
                JSONArray areaArray = new JSONArray(areaJson);
                regionList.clear();
                if(areaArray != null && areaArray.length() > 0){
                    for (int i = 0; i < areaArray.length(); i++) {
                        Region area = Region.fromJson(areaArray.getJSONObject(i));
                        if (area.getId() != 0)
                            regionList.add(area);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (regionManager == null) {
            regionManager = new RegionManager(this);
            regionManager.attach(this);
        }
        // Only an empty list starts a network load; a non-empty cache is used as it is and is not
        // refreshed here.
        if (regionList.isEmpty()) regionManager.requestRegions("0", 0);

        initViews();
    }

    /**
     * 初始化View
     */
    public void initViews() {

        titleView = (TextView) findViewById(R.id.top_view_text);
        rightView = (TextView) findViewById(R.id.top_right_tv);
        addressView = (TextView) findViewById(R.id.tv_address);

        backView = (ImageView) findViewById(R.id.top_view_back);

        titleView.setText(resources.getText(R.string.area));
        rightView.setText(resources.getText(R.string.save));

        if (privilege < 2) {
            rightView.setVisibility(View.GONE);
        }

        // String concatenation shows a missing extra as the text "null".
        addressView.setText(city + " " + province);

        backView.setOnClickListener(new AddressBackListener(this));

        // Fills the wheel from whatever is cached now; when a download runs, notifyListeners calls
        // this again once the tree is complete.
        wheel.initRegions(regionList, city, province);

        /**
         * 保存地址
         */
        rightView.setOnClickListener(new AddressSaveListener(this));

    }

    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(EventMessage eventMessage) {

    }

    @Override
    public void notifyListeners(String url, String json, ApiResult result) {
        if (url.equals("shop/region")) {
            // A failed region response ends the chain: nothing further is requested, cached or
            // shown.
            if (result.getSucceed() == 1) {
                // Regions load one parent at a time down to the cities (level 2); then they are
                // cached in "area" and shown.
                regionList.addAll(regionManager.regions);
                // Only regions below level 2 are queued, so cities are fetched as children but
                // never asked for children of their own.
                if (regionManager.currentLevel < 2) parents.addAll(regionManager.regions);
                for (int i = 0; regionManager.data != null && i < regionManager.data.length(); i++) loadedArea.put(regionManager.data.opt(i));
                if (!parents.isEmpty()) {
                    Region parent = parents.remove(0);
                    // A parent whose own parent id is 0 is top level, so its children are
                    // requested as level 1, otherwise as level 2. For example, parent id 5 with
                    // parent_id 0 leads to requestRegions("5", 1).
                    regionManager.requestRegions(String.valueOf(parent.getId()), parent.getParent_id() == 0 ? 1 : 2);
                } else {
                    // commit() writes synchronously, before the wheel is rebuilt with the full
                    // list.
                    prefs.edit().putString("area", loadedArea.toString()).commit();
                    wheel.initRegions(regionList, city, province);
                }
            }
        } else if (url.equals("admin/merchant/update")) {
            if (result.getSucceed() == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                new MessageDialog(this, result.getErrorDesc()).show();
            }
        }
    }
}
