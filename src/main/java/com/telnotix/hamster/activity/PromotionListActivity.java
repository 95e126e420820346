/*
 * Shows promotions filtered by one of three status tabs, loaded through PromotionApi, with
 * pull-to-refresh, paging and an animated search bar. initViews wires the header, list and
 * adapter, then initTabs selects the middle tab, which styles the tabs and requests the first
 * page. Responses return through notifyListeners, which switches between the list and the empty
 * view, refreshes the adapter over PromotionApi's goodsList and enables pull-to-load only while
 * the server reports more pages. Refresh and load-more reuse the current tab's status string and
 * keyword.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.PromotionApi;
import com.telnotix.component.view.XListView;
import com.telnotix.hamster.adapter.PromotionAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

public class PromotionListActivity extends BaseActivity implements ApiResponseListener, XListView.XListViewListener {

    private RelativeLayout emptyView;
    LinearLayout searchBar;
    LinearLayout searchTopView;
    LinearLayout searchInner;
    View searchBg;
    private FrameLayout searchLayout;
    private TextView searchText;
    private View placeholderView;
    /**
     * Search term sent with every load request; nothing in this class assigns it.
     */
    String keyword;
    private RelativeLayout tabLayout1;
    private RelativeLayout tabLayout2;
    private RelativeLayout tabLayout3;
    private TextView tabText1;
    private TextView tabText2;
    private TextView tabText3;
    private View tabLine1;
    private View tabLine2;
    private View tabLine3;
    private XListView listView;
    private PromotionAdapter adapter;

    private TextView titleView;
    private TextView rightText;
    private ImageView backButton;


	private int themeColor;
	private int normalColor;
	/**
	 * Server status values indexed by tab, so tab index 1 requests "going" and index 2 requests
	 * "finished".
	 */
	private String[] statuses = {"coming", "going", "finished"};
	/**
	 * Index into statuses for the selected tab; selectTab sets it, and refresh, load-more and
	 * onActivityResult read it.
	 */
	int currentTab = 0;
    PromotionApi promotionApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_promotion);
        initViews();
    }

    public void initViews() {

        titleView = (TextView) findViewById(R.id.top_view_text);
        titleView.setText(resources.getString(R.string.magic_promotion));
        rightText = (TextView) findViewById(R.id.top_right_tv);
        rightText.setText(resources.getString(R.string.discount_add));
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new AddPromotionClickListener(this));
        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new PromotionListCloseListener(this));
        emptyView = (RelativeLayout) findViewById(R.id.rl_promotion_null);
        listView = (XListView)findViewById(R.id.xlv_promotion);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a successful response reports more pages.
        listView.setPullLoadEnable(false);
        // Registers this activity for the onRefresh and onLoadMore pull callbacks.
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();
        promotionApi = new PromotionApi(this);
        // Attaching routes this API's responses to notifyListeners.
        promotionApi.attach(this);
        // The adapter wraps promotionApi.goodsList itself, so notifyDataSetChanged shows whatever
        // the API last put into that list.
        if(adapter == null) {
            adapter = new PromotionAdapter(this, promotionApi.goodsList, 0);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PromotionItemClickListener(this));


		// selectTab paints the chosen tab with themeColor and the other two with normalColor.
		themeColor = resources.getColor(R.color.bg_theme_color);
		normalColor = resources.getColor(R.color.text_login_color);
        // Must run after the adapter and promotionApi exist, because selectTab(1) uses both and
        // starts the first load.
        initTabs();
        searchBar = (LinearLayout) findViewById(R.id.ll_search);
        searchBg = findViewById(R.id.fragment_promotion_searchlayout_bg);
        searchText = (TextView) findViewById(R.id.tv_promotion_search);
        searchInner = (LinearLayout) findViewById(R.id.fragment_promotion_searchlayout_in);
        searchTopView = (LinearLayout) findViewById(R.id.promotion_search_topview);
        searchLayout = (FrameLayout) findViewById(R.id.fragment_promotion_searchlayout);
        searchLayout.setOnClickListener(new ToggleSearchAnimationListener(this));
        findViewById(R.id.tv_discount_add).setOnClickListener(new PromotionListAddDiscountListener(this));
    }

	private void initTabs() {
		tabLayout1 = (RelativeLayout) findViewById(R.id.rl_1);
		tabLayout2 = (RelativeLayout) findViewById(R.id.rl_2);
		tabLayout3 = (RelativeLayout) findViewById(R.id.rl_3);
		tabText1 = (TextView) findViewById(R.id.tv_1);
		tabText2 = (TextView) findViewById(R.id.tv_2);
		tabText3 = (TextView) findViewById(R.id.tv_3);
		tabLine1 = findViewById(R.id.line_1);
		tabLine2 = findViewById(R.id.line_2);
        tabLine3 = findViewById(R.id.line_3);

		tabLayout1.setOnClickListener(new PromotionTabComingListener(this));
		tabLayout2.setOnClickListener(new PromotionTabGoingListener(this));
		tabLayout3.setOnClickListener(new PromotionTabFinishedListener(this));
		selectTab(1);
	}
	
	/**
	 * Highlights the tab at index and shows its underline, greys the other two and hides their
	 * lines, then records the index, tells the adapter and reloads from the first page. For
	 * example, index 2 colours tv_3, shows line_3 and requests status "finished".
	 */
	final void selectTab(int index) {
		switch (index) {
		case 0:
			tabText1.setTextColor(themeColor);
			tabText2.setTextColor(normalColor);
			tabText3.setTextColor(normalColor);
			tabLine1.setVisibility(View.VISIBLE);
			tabLine2.setVisibility(View.INVISIBLE);
			tabLine3.setVisibility(View.INVISIBLE);
			break;
		case 1:
			tabText2.setTextColor(themeColor);
			tabText1.setTextColor(normalColor);
            tabText3.setTextColor(normalColor);
			tabLine2.setVisibility(View.VISIBLE);
			tabLine1.setVisibility(View.INVISIBLE);
            tabLine3.setVisibility(View.INVISIBLE);
			break;
        case 2:
            tabText3.setTextColor(themeColor);
            tabText2.setTextColor(normalColor);
            tabText1.setTextColor(normalColor);
            tabLine3.setVisibility(View.VISIBLE);
            tabLine2.setVisibility(View.INVISIBLE);
            tabLine1.setVisibility(View.INVISIBLE);
            break;
		default:
            tabText1.setTextColor(themeColor);
            tabText2.setTextColor(normalColor);
            tabText3.setTextColor(normalColor);
            tabLine1.setVisibility(View.VISIBLE);
            tabLine2.setVisibility(View.INVISIBLE);
            tabLine3.setVisibility(View.INVISIBLE);
			break;
		}
		currentTab = index;
		adapter.setTabIndex(index);
		// Passes true here and on a matching return in onActivityResult, whereas pull-to-refresh
		// passes false.
		promotionApi.loadPromotions(statuses[currentTab], keyword, sessionId, true);
	}

    private void initPlaceholder() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 101 with result code 100 reloads the current tab; request code 102 with
        // result code 100 instead plays the search bar animation.
        if (requestCode == 101 && resultCode == 100) {
            promotionApi.loadPromotions(statuses[currentTab], keyword, sessionId, true);
        }else if(resultCode == 100 && requestCode == 102){
          int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
          int dim = (int) getResources().getDimension(R.dimen.dim10);
          // Slides the search bar down from one full searchTopView height above its position.
          TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -(searchTopView.getHeight()), 0);
          // Grows the background's width from 85% to full while its height stays at 100%.
          ScaleAnimation scaleAnimation = new ScaleAnimation(0.85f, 1f, 1f, 1f);
          // Starts the inner search row shifted by minus half the screen plus twice dim10 plus
          // half its own width, then slides it to 0; e.g. screen 1080, dim 30, inner width 400
          // gives -540 + 60 + 200 = -280 px.
          TranslateAnimation translateAnimation2 = new TranslateAnimation(-(screenWidth/2)+(dim*2)+(searchInner.getWidth()/2),0, 0, 0);
          translateAnimation.setDuration(300);
          scaleAnimation.setDuration(300);
          translateAnimation2.setDuration(300);
          // Fill-after keeps each view at its end position once the 300 ms animations finish.
          translateAnimation.setFillAfter(true);
          scaleAnimation.setFillAfter(true);
          translateAnimation2.setFillAfter(true);
          searchBar.startAnimation(translateAnimation);
          searchBg.startAnimation(scaleAnimation);
          searchInner.startAnimation(translateAnimation2);
        }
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
    public void notifyListeners(String APIname, String json, ApiResult result) {
        // Only the promotion list response is handled; both the refresh and load-more indicators
        // are stopped whether or not the call succeeded.
        if (APIname == "admin/promotion/list") {
            listView.stopRefresh();
            listView.stopLoadMore();
            if (result.getSucceed() == 1) {
                // goodsList is the list the adapter reads, so its size decides between showing the
                // list and the empty view.
                if(promotionApi.goodsList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();

                // A value of 1 turns pull-to-load on; any other value turns it off, so the last
                // page offers no further load.
                if (promotionApi.paginated.getMore() == 1) {
                    listView.setPullLoadEnable(true);
                } else {
                    listView.setPullLoadEnable(false);
                }
            }
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(int i) {
        // Reloads the selected tab's status with the current keyword, passing false unlike
        // selectTab.
        promotionApi.loadPromotions(statuses[currentTab], keyword, sessionId, false);
    }

    //上拉加载
    @Override
    public void onLoadMore(int i) {
        // Requests the next page for the selected tab; its result arrives in notifyListeners like
        // the first page.
        promotionApi.loadMorePromotions(statuses[currentTab], keyword, sessionId);
    }
}
