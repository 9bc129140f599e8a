/*
 * Shows a paged order list for the status in the fragment's arguments on a SwipeMenuListView, with
 * HomeAdapter set to type 1 over the shared Order_list. getData posts the current page;
 * listener_http clears the list on page 1, appends non-empty pages and advances page. Loading
 * restarts from page 1 when the view is created, when the fragment is shown again, on
 * pull-to-refresh and after returning from an opened order, while scrolling to or tapping the
 * footer fetches the next page. onCreateView must run first, as it creates the views, list and
 * HttpUtil these steps use.
 */
package org.renrenia.tianliapplication.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.SwipeMenu.SwipeMenuListView;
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

public class SWHomeFragment extends BaseFragment {

    View footerview;
    ProgressBar footer_pb;
    TextView footer_tv;

    HttpUtil mHttpUtil;
    HomeAdapter adapter ;
    boolean is_hidden ;
    List<OrderInfo> Order_list;
    SwipeMenuListView list;
    SwipeRefreshLayout refresh;
    /**
     * Next page to request; reset to 1 by every reload trigger and raised by one only after a
     * non-empty page is added.
     */
    int page = 1 ;
    int status = 1;
    /* 刷新事件 */
    SwipeRefreshLayout.OnRefreshListener refresh_listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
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
            // getCount() includes the footer row, so this matches only when the footer itself is
            // the last visible row and scrolling has stopped.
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
            // Only request code 0 is sent here, so every response is handled as an order list and
            // type is not read.
            dismissDialog();
            refresh.setRefreshing(false);
            footer_pb.setVisibility(View.GONE);
            footer_tv.setText("上拉加载更多");
            // A missing body or the text null counts as an empty page: page 1 empties the list,
            // later pages keep their rows, and page stays the same.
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
                        // Example: page 2 returning 5 orders after a first page of 10 leaves 15
                        // rows and page 3; a page 1 reply instead replaces all rows.
                        if (page == 1){
                            Order_list.clear();
                        }
                        Order_list.addAll(list);
                        adapter.notifyDataSetChanged();
                        page++;
                    }
                } catch (JSONException e) {
                    // Failures are logged and toasted. The spinners were already reset above.
                    e.printStackTrace();
                    Showtosat("加载失败");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swlist_layout, container,false);

        Bundle bd = getArguments();
        // getArguments() must be non-null; a missing "type" key yields 0, so taps open
        // OrderDetailActivity.
        status = bd.getInt("type");

        refresh = view.findViewById(R.id.refresh);
        list = view.findViewById(R.id.list);

        refresh.setOnRefreshListener(refresh_listener);
        footerview = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout, null);
        footer_pb = footerview.findViewById(R.id.footer_pb);
        footer_tv = footerview.findViewById(R.id.footer_tv);
        // The footer sits one row past Order_list, which the scroll check and the click handler
        // below depend on.
        list.addFooterView(footerview);
        list.setOnScrollListener(listener_sc);
        /*  监听点击事件 */
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position Order_list.size() is the footer, as the list has no header; other
                // positions index Order_list directly.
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
                    // On return, onActivityResult reloads from page 1 whatever the request or
                    // result code, so changes made in the opened screen show up.
                    startActivityForResult(intent,1);
                }
            }
        });

        // The adapter keeps this same list object, so the reply handler edits it in place and
        // calls notifyDataSetChanged.
        Order_list = new ArrayList<>();
        adapter = new HomeAdapter(getActivity(),Order_list);
        adapter.setType(1);
        list.setAdapter(adapter);
        mHttpUtil = new HttpUtil(getActivity(),listener_http);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        is_hidden = hidden;
        if (!hidden){
            page = 1 ;
            getData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs right after onCreateView returns, so the views and mHttpUtil already exist; this is
        // the first load.
        page = 1 ;
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores requestCode, resultCode and data; any returning activity causes a full reload
        // from page 1.
        page = 1 ;
        getData();
    }

    // 获取订单信息
    private void getData(){
        // Posts with request code 0, which listener_http assumes, sending status, the current page
        // and the saved token (empty string if none).
        RequestParams params = new RequestParams(Constants.ORDERLIST);
        params.addBodyParameter("status",""+status);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("token",SPUtils.get("token","").toString());
        showDialog();
        mHttpUtil.HttpPost(0,params);
    }

}
