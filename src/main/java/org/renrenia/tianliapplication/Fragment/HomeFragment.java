/*
 * Shows a paged list of orders for the status passed in the fragment's arguments, fetched by POST
 * through HttpUtil and drawn by HomeAdapter over the shared Order_list. Pull-to-refresh, becoming
 * visible again, scrolling to the footer or tapping it all call getData, and listener_http either
 * replaces the list (page 1) or appends to it and advances page. Each order-list reply also
 * compares a stored day number and, on a new day, calls getInfo, whose reply is cached in SPUtils.
 * onCreateView must run before any of these, since it builds the views, list and HttpUtil they
 * use.
 */
package org.renrenia.tianliapplication.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.activity.OrderBJActivity;
import org.renrenia.tianliapplication.activity.OrderDetailActivity;
import org.renrenia.tianliapplication.adapter.HomeAdapter;
import org.renrenia.tianliapplication.bean.OrderInfo;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.xutils.http.RequestParams;

public class HomeFragment extends BaseFragment {
    SwipeRefreshLayout refresh;
    Spinner home_area;
    ListView list;
    View footerview;

    HttpUtil mHttpUtil;
    HomeAdapter adapter ;
    List<OrderInfo> Order_list;
    /**
     * Next page to request: reset to 1 on refresh or when shown again, and raised by one only
     * after a non-empty page is added.
     */
    int page = 1 ;
    /**
     * Read from the "type" argument; sent as the status filter and decides which activity an item
     * tap opens.
     */
    int status = 1;
    ProgressBar footer_pb;
    TextView footer_tv;
    /* 刷新事件 */
    SwipeRefreshLayout.OnRefreshListener refresh_listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Page 1 makes the reply handler clear Order_list before adding, so a refresh replaces
            // rows instead of appending.
            page = 1 ;
            getData();
        }
    };
    /* 底部监听 */
    AbsListView.OnScrollListener listener_sc = new AbsListView.OnScrollListener() {
        /*
               当不滚动时：    scrollState==0
               当开始滚动时：  scrollState==1
               正在滚动时：    scrollState==2
              */
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // The footer is the last row, so getCount() - 1 is its position; this fires when
            // scrolling stops with the footer in view.
            if (scrollState == SCROLL_STATE_IDLE
                    && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                //开始加载数据
                footer_pb.setVisibility(View.VISIBLE);
                footer_tv.setText("正在加载...");
                getData();
            }
        }
        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        }
    };
    /* 监听返回数据信息 */
    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int type, String result) {
            dismissDialog();
            Calendar calendar = Calendar.getInstance();
            // Day of year is at most 366, so each day gets one distinct number: day 45 of year Y
            // gives Y * 1000 + 45.
            int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            // type is the request code given to HttpPost: 0 for the order list, 1 for base
            // info.
            switch (type) {
                case 0:
                    // The stored day (year * 1000 + day of the year) defaults to 0, which no real
                    // day matches, so base info is fetched on first use and once on each new day.
                    int base_day = (int) SPUtils.get("baseDay", 0);
                    if (base_day != day) {
                        //需要从新获取基本信息
                        getInfo();
                    }
                    // The spinner and footer are reset before the result is examined, so every
                    // outcome, even a parse failure, ends the loading state.
                    refresh.setRefreshing(false);
                    footer_pb.setVisibility(View.GONE);
                    footer_tv.setText("上拉加载更多");
                    // A missing body or the text null counts as an empty page: page 1 empties the
                    // list, later pages keep their rows, and page is not advanced.
                    if (result == null || result.equals("null")) {
                        if (page == 1){
                            Order_list.clear();
                            adapter.notifyDataSetChanged();
                            Showtosat("暂无数据");
                        }else {
                            Showtosat("没有更多数据");
                        }
                    } else {
                        try {
                            JSONArray array = new JSONArray(result);
                            if (array.length() == 0) {
                                if (page == 1){
                                    Order_list.clear();
                                    adapter.notifyDataSetChanged();
                                    Showtosat("暂无数据");
                                }else {
                                    Showtosat("没有更多数据");
                                }
                            } else {
                                List<OrderInfo> list = JsonUtils.fromJsonArray(result, OrderInfo.class);
                                // Example: page 1 returns 10 orders, so the list becomes those 10
                                // and page becomes 2; a next reply of 10 is appended, giving 20,
                                // and page becomes 3.
                                if (page == 1){
                                    Order_list.clear();
                                }
                                Order_list.addAll(list);
                                adapter.notifyDataSetChanged();
                                page++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Showtosat("加载失败");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    ;break;
                case 1:
                    SPUtils.put("baseInfo",result);
                    SPUtils.put("baseDay",day);
                    ;break;
                default:;break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_layout, container,false);

        Bundle bd = getArguments();
        // getArguments() must be non-null; a missing "type" key gives 0, which sends taps to
        // OrderDetailActivity.
        status = bd.getInt("type");

        home_area = view.findViewById(R.id.home_area);
        home_area.setVisibility(View.GONE);
        refresh = view.findViewById(R.id.refresh);
        list = view.findViewById(R.id.list);

        refresh.setOnRefreshListener(refresh_listener);
        footerview = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout, null);
        footer_pb = footerview.findViewById(R.id.footer_pb);
        footer_tv = footerview.findViewById(R.id.footer_tv);
        // The footer makes the list one row longer than Order_list, which both the scroll check
        // and the click handler rely on.
        list.addFooterView(footerview);
        list.setOnScrollListener(listener_sc);
        /*  监听点击事件 */
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // With no header rows, position Order_list.size() is the footer; any other
                // position indexes Order_list directly.
                if (position == Order_list.size()) {
                    footer_pb.setVisibility(View.VISIBLE);
                    footer_tv.setText("正在加载...");
                    getData();
                } else {
                    Intent intent = new Intent();
                    if (status == 1){
                        intent.setClass(getActivity(), OrderBJActivity.class);
                    }else {
                        intent.setClass(getActivity(), OrderDetailActivity.class);
                    }
                    intent.putExtra("appointment_id",Order_list.get(position).appointment_id);
                    intent.putExtra("order_id",Order_list.get(position).order_id);
                    startActivity(intent);
                }
            }
        });

        // The adapter holds this same list object, so handlers change it in place and call
        // notifyDataSetChanged. No request starts here.
        Order_list = new ArrayList<>();
        adapter = new HomeAdapter(getActivity(),Order_list);
        list.setAdapter(adapter);
        mHttpUtil = new HttpUtil(getActivity(),listener_http);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            page = 1 ;
            getData();
        }
    }

    // 获取订单信息
    private void getData(){
        // Posts with request code 0, sending status, the current page and the saved token (empty
        // string if none).
        RequestParams params = new RequestParams(Constants.ORDERLIST);
        params.addBodyParameter("status",""+status);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("token",SPUtils.get("token","").toString());
        showDialog();
        mHttpUtil.HttpPost(0,params);
    }

    // 获取基本设置信息
    private void getInfo(){
        // Code 1 routes the reply to the caching branch; any reply dismisses the shared dialog,
        // even while the other request is pending.
        RequestParams params = new RequestParams(Constants.BASEINFO);
        params.addBodyParameter("token",SPUtils.get("token","").toString());
        showDialog();
        mHttpUtil.HttpPost(1,params);
    }
}
