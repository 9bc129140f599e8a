/*
 * Shows a paged, pull-to-refresh list of orders that can be filtered by area, for the order status
 * passed in the fragment arguments. `getData` posts status, page, area id and token as request
 * type 0. `listener_http` replaces the list on page 1 and appends on later pages, advancing `page`
 * only after a non-empty result. The footer row and scrolling to the bottom both load the next
 * page, while refresh, re-showing the fragment and picking an area restart at page 1. The area
 * spinner is filled from cached base info or from a request of type 1.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.activity.AssignedActivity;
import org.renrenia.tianliapplication.activity.OrderDetailActivity;
import org.renrenia.tianliapplication.adapter.HomeAdapter;
import org.renrenia.tianliapplication.adapter.HomeSpinnerAdapter;
import org.renrenia.tianliapplication.bean.AreaInfo;
import org.renrenia.tianliapplication.bean.OrderInfo;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.xutils.http.RequestParams;

public class AllotFragment extends BaseFragment {
    SwipeRefreshLayout refresh;
    Spinner home_area;
    ListView list;
    View footerview;
    ProgressBar footer_pb;
    TextView footer_tv;
    /**
     * The adapter holds this same list instance, which is only cleared and appended to and never
     * replaced, so `notifyDataSetChanged` is enough to redraw it.
     */
    List<OrderInfo> Order_list;
    HomeAdapter adapter;

    /**
     * The next page to request. A request for page 1 replaces the list, and the counter goes up
     * only after a page that returned rows.
     */
    int page = 1;
    /**
     * Comes from the "type" argument. It is sent to the server and also decides which screen an
     * item click opens.
     */
    int status = 1;
    List<AreaInfo> list_area;
    HomeSpinnerAdapter mHomeSpinnerAdapter;
    /**
     * An empty id belongs to the default "全部" entry and is sent as is.
     */
    String area_id = "";
    /**
     * Stays 0 until the first spinner selection callback, which then only sets it to 1.
     */
    int isloding;
    HttpUtil mHttpUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list_layout, container, false);
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments bundle that holds "type".
        status = bundle.getInt("type");

        refresh = view.findViewById(R.id.refresh);
        home_area = view.findViewById(R.id.home_area);
        list = view.findViewById(R.id.list);

        refresh.setOnRefreshListener(refresh_listener);
        footerview = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout, null);
        footer_pb = footerview.findViewById(R.id.footer_pb);
        footer_tv = footerview.findViewById(R.id.footer_tv);
        list.addFooterView(footerview);
        list.setOnScrollListener(listener_sc);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The footer is added after the data rows, so its position equals the number of
                // orders. With 10 orders, rows 0–9 open an order and position 10 loads the next
                // page.
                if (i == Order_list.size()) {//上拉加载
                    footer_pb.setVisibility(View.VISIBLE);
                    footer_tv.setText("正在加载...");
                    getData();
                } else {
                    Intent intent = new Intent();

                    // Status 0 opens the assignment screen. Every other status opens the order
                    // detail screen, and both receive the same two ids.
                    if (status == 0) {
                        //  跳转到分配页面
                        intent.setClass(getActivity(), AssignedActivity.class);
                    } else {
                        intent.setClass(getActivity(), OrderDetailActivity.class);
                    }
                    intent.putExtra("appointment_id", Order_list.get(i).appointment_id);
                    intent.putExtra("order_id", Order_list.get(i).order_id);
                    startActivity(intent);
                }
            }
        });

        Order_list = new ArrayList<>();
        adapter = new HomeAdapter(getActivity(), Order_list);
        list.setAdapter(adapter);

        list_area = new ArrayList<>();
        // The default entry always sits at position 0 of the spinner. `setArea` appends the real
        // areas after it, so a list size of 1 means the areas are not loaded yet.
        AreaInfo add = new AreaInfo();
        add.name = "全部";
        add.area_id = "";
        list_area.add(add);
        mHomeSpinnerAdapter = new HomeSpinnerAdapter(getActivity(), list_area);
        home_area.setAdapter(mHomeSpinnerAdapter);
        // Area JSON saved earlier under "baseInfo"/"area_list". When it is empty, the list
        // response later triggers `getInfo` instead.
        String area = SPUtils.get("baseInfo", "area_list").toString();
        if (!area.equals("")) {
            //已获取基础信息
            setArea(area);
        }
        home_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                area_id = list_area.get(i).area_id;
                page = 1;
                // The first callback, which the spinner delivers when it first lays out, fetches
                // nothing because `onViewCreated` already loads page 1. Later selections reset to
                // page 1 and reload.
                if (isloding == 1) {
                    getData();
                }
                isloding = 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Must be set before any `getData` call. `onViewCreated`, which makes the first call, runs
        // after this method returns.
        mHttpUtil = new HttpUtil(getActivity(), listener_http);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {// 不在最前端界面显示
        } else {// 重新显示到最前端中
            // Coming back to the front reloads from the first page, which replaces the current
            // rows.
            page = 1;
            getData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        page = 1;
        getData();
    }

    /**
     * Sends request type 0, whose answer is handled by case 0 of `listener_http`. The current
     * `page` and `area_id` decide what is fetched and whether it replaces or extends the list.
     */
    private void getData() {
        RequestParams params = new RequestParams(Constants.ASSIGNEDLIST);
        params.addBodyParameter("status", status + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("area_id", area_id);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        showDialog();
        mHttpUtil.HttpPost(0, params);
    }

    /**
     * 获取基础信息
     */
    private void getInfo() {
        // Request type 1, whose answer is passed to `setArea` to fill the spinner.
        RequestParams params = new RequestParams(Constants.BASEINFO);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        showDialog();
        mHttpUtil.HttpPost(1, params);
    }

    SwipeRefreshLayout.OnRefreshListener refresh_listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            getData();
        }
    };

    AbsListView.OnScrollListener listener_sc = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // `getCount` includes the footer. With 10 orders the count is 11, so reaching position
            // 10 while idle requests the next page.
            if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view
                    .getCount() - 1) {//滚动到底部
                footer_pb.setVisibility(View.VISIBLE);
                footer_tv.setText("正在加载...");
                getData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Parses a JSON object, takes its "area_list" field, converts it to `AreaInfo` entries and
     * appends them after the default entry. On any parse error the stack trace is printed and the
     * spinner keeps only what it already had.
     */
    private void setArea(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String array = jsonObject.optString("area_list");
            List<AreaInfo> infos = JsonUtils.fromJsonArray(array, AreaInfo.class);
            list_area.addAll(infos);
            mHomeSpinnerAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int type, String result) {
            dismissDialog();
            switch (type) {
                case 0:
                    // As long as the spinner holds only the default entry, every list response
                    // sends another base-info request.
                    if (list_area.size() == 1) {
                        //如果没有区域 则获取
                        getInfo();
                    }
                    refresh.setRefreshing(false);
                    footer_pb.setVisibility(View.GONE);
                    footer_tv.setText("上拉加载更多");
                    // A null body and the literal text "null" are both treated as no data, the
                    // same way as an empty array.
                    if (result == null || result.equals("null")) {
                        if (page == 1) {
                            Order_list.clear();
                            adapter.notifyDataSetChanged();
                            Showtosat("暂无数据");
                        } else {
                            Showtosat("没有更多数据");
                        }
                    } else {

                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            if (jsonArray.length() == 0) {
                                if (page == 1) {
                                    Order_list.clear();
                                    adapter.notifyDataSetChanged();
                                    Showtosat("暂无数据");
                                } else {
                                    Showtosat("没有更多数据");
                                }
                            } else {
                                // Page 1 replaces the old rows, for example after a refresh or an
                                // area change, and later pages are appended.
                                List<OrderInfo> lists = JsonUtils.fromJsonArray(result, OrderInfo.class);
                                if (page == 1) {
                                    Order_list.clear();
                                }
                                Order_list.addAll(lists);
                                adapter.notifyDataSetChanged();
                                // After 10 rows come back for page 1, `page` becomes 2, so the
                                // next scroll to the bottom asks for page 2. An empty page leaves
                                // `page` unchanged, so scrolling again repeats the same request.
                                page++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Showtosat("加载失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    // The base-info body is passed to `setArea` only when it is present.
                    if (result != null && !result.equals("null")) {
                        setArea(result);
                    }
                    break;

            }
        }
    };
}
