/*
 * Shows the monthly count list for the status given in the arguments, with the area spinner
 * hidden. `getData` posts the token, and `listener_http` parses the array into `list_info` and
 * sets a new adapter for every non-empty response. The list reloads on pull-to-refresh and
 * whenever the fragment is shown again. Tapping a row opens the detail for that row's month.
 */
package org.renrenia.tianliapplication.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.activity.CountDetailActivity;
import org.renrenia.tianliapplication.adapter.HGHomeAdapter;
import org.renrenia.tianliapplication.bean.countInfo;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.xutils.http.RequestParams;

public class HGHomeFragment extends BaseFragment {
    SwipeRefreshLayout refresh;
    Spinner home_area;
    ListView list;
    List<countInfo> list_info;
    int status = 1;
    HttpUtil mHttpUtil;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list_layout, container, false);
        Bundle bundle = getArguments();
        status = bundle.getInt("type");
        home_area = view.findViewById(R.id.home_area);
        // This screen has no area filter, so the spinner from the shared layout is hidden.
        home_area.setVisibility(View.GONE);
        refresh = view.findViewById(R.id.refresh);
        list = view.findViewById(R.id.list);

        refresh.setOnRefreshListener(refresh_listener);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is ignored, and position i reads `list_info` entry i-1. With three
                // months, rows 1–3 map to entries 0–2.
                if (i != 0) {
                    Intent intent = new Intent(getActivity(), CountDetailActivity.class);
                    intent.putExtra("month", list_info.get(i - 1).month);
                    // Started for a result with request code 1, passing only the month of the
                    // tapped entry.
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Has to be created before `getData` on the next line, which uses it right away.
        mHttpUtil = new HttpUtil(getActivity(), listener_http);
        getData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {// 不在最前端界面显示
        } else {// 重新显示到最前端中
            getData();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        RequestParams params = new RequestParams(Constants.COUNTLIST);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        showDialog();
        mHttpUtil.HttpPost(0, params);
    }


    SwipeRefreshLayout.OnRefreshListener refresh_listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData();
        }
    };
    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int type, String result) {
            dismissDialog();

            // Stops the refresh indicator whatever the outcome.
            refresh.setRefreshing(false);

            if (result == null || result.equals("null")) {
                Showtosat("暂无数据");
            } else {

                try {
                    // The field is replaced by each parsed response, and that new list is the one
                    // row clicks index into.
                    list_info = JsonUtils.fromJsonArray(result, countInfo.class);
                    // An empty response only shows a toast and keeps whatever adapter was set
                    // before.
                    if (list_info == null || list_info.size() == 0) {
                        Showtosat("暂无数据");
                    } else {
                        list.setAdapter(new HGHomeAdapter(getActivity(), list_info));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
