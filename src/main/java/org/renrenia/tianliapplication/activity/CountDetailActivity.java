/*
 * Shows the count-detail records for one month, which is passed in the launching intent. When the
 * screen opens and on each pull-to-refresh, getData posts the stored token and that month through
 * HttpUtil. The shared listener then closes the progress dialog and stops the refresh spinner. It
 * either shows an empty-data toast or parses the JSON array into countDetailInfo items and puts a
 * new adapter on the list.
 */
package org.renrenia.tianliapplication.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import org.renrenia.tianliapplication.R;
import org.renrenia.tianliapplication.adapter.countDetailAdapter;
import org.renrenia.tianliapplication.bean.countDetailInfo;
import org.renrenia.tianliapplication.utils.Constants;
import org.renrenia.tianliapplication.utils.HttpResultListener;
import org.renrenia.tianliapplication.utils.HttpUtil;
import org.renrenia.tianliapplication.utils.JsonUtils;
import org.renrenia.tianliapplication.utils.SPUtils;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CountDetailActivity extends BaseActivity {
    private HttpUtil mHttpUtil;
    private String month;
    @ViewInject(R.id.refresh)
    private SwipeRefreshLayout refresh;
    @ViewInject(R.id.count_list)
    private ListView count_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_detail);
        x.view().inject(this);
        setTitle(true, "工分明细");
        // The extra is read only once here, so every later refresh sends the same month.
        month = getIntent().getStringExtra("month");
        refresh.setOnRefreshListener(refresh_listener);

        // HttpUtil must be created before getData runs, because getData posts through mHttpUtil.
        mHttpUtil = new HttpUtil(this, listener_http);
        getData();
    }
    // 手动刷新
    SwipeRefreshLayout.OnRefreshListener refresh_listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // 下拉刷新要做的业务
            getData();
        }
    };
    private void getData() {
        RequestParams params = new RequestParams(Constants.COUNTDETAIL);
        params.addBodyParameter("token", SPUtils.get("token", "").toString());
        params.addBodyParameter("month",month);
        showDialog();
        // Request type 0 is passed, but the listener ignores the type, so every response is
        // treated as the detail list.
        mHttpUtil.HttpPost(0, params);
    }
    // 请求的回调
    HttpResultListener listener_http = new HttpResultListener() {
        @Override
        public void HttpResult(int type, String result) {
            dismissDialog();
            // Stopping the spinner here covers both the first load and pull-to-refresh.
            refresh.setRefreshing(false);
            if(result==null||result.equals("null")){
                Showtosat("暂无数据");
            }else{
                try {
                    List<countDetailInfo> list = JsonUtils.fromJsonArray(result,countDetailInfo.class);
                    count_list.setAdapter(new countDetailAdapter(CountDetailActivity.this,list));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    };
}
