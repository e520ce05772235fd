/*
 * Shows the report categories loaded from the server and, after the user confirms a chosen
 * category, files a report against the post whose uuid arrived in the launching intent. onCreate
 * reads the uuid and wires the list and adapter, and postExecute fetches the category groups into
 * that adapter. A child click opens a confirmation dialog whose OK button calls doPost. A
 * successful report shows a toast, closes the screen and broadcasts a DeleteEvent carrying the
 * same uuid on EventBus.
 */
package com.victor.victorparents.community.report;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.ReportAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.ReportGroupBean;
import com.victor.victorparents.community.event.DeleteEvent;
import com.victor.victorparents.net.NetModule;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//视频举报
public class VideoReportActivity extends BaseActivity {

    /**
     * Created in onCreate and filled later by the category-list callback in postExecute; the
     * request callback assumes it already exists.
     */
    private ReportAdapter adapter;
    /**
     * Null if the intent carries no such extra; it is sent as the reported post's id and reused in
     * the DeleteEvent.
     */
    private String community_user_post_uuid;
    private RecyclerView rc_report;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        community_user_post_uuid = getIntent().getStringExtra("community_user_post_uuid");
        setContentView(R.layout.activity_video_report);
        rc_report = findViewById(R.id.rc_report);
        rc_report.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ReportAdapter(this);
        rc_report.setAdapter(adapter);

        // The child bean carries the category_id that the report is filed under; nothing is sent
        // until the dialog's OK button is pressed.
        adapter.setListener(new ReportAdapter.OnMyChidListener() {
            @Override
            public void OnChildClick(ReportGroupBean.ChildrenBean bean) {
                Log.e("===",bean.title);
                MessageDialog.show((AppCompatActivity) mContext,"温馨提示","确认举报该视频？","确定","取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Only the OK listener is set, so pressing cancel sends nothing.
                                doPost(bean.category_id);
                                return false;
                            }
                        });
            }
        });
    }

    /**
     * Sends the stored post uuid and the chosen category id as form fields.
     */
    private void doPost(int category_id) {
        NetModule.postForm(mContext,"https://api.app.example/community/community-user-post-report/create","community-user-post-report/create",new NetModule.Callback(){
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("community_user_post_uuid",community_user_post_uuid)
                        .put("category_id",category_id);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                ToastUtils.show("举报成功，我们的工作人员将在24小时内进行处理");
                // The activity finishes before the event goes out; EventBus subscribers get the
                // uuid so they can drop the reported post from their own lists.
                finish();
                EventBus.getDefault().post(new DeleteEvent(community_user_post_uuid));
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // Asks for the categories filed under alias "report"; the response's "list" field feeds
        // the adapter.
        NetModule.postForm(mContext,"https://api.app.example/community/community-user-post-report/category-list","community-user-post-report/category-list",new NetModule.Callback(){
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("alias","report");
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // Generic types are erased at runtime, so the TypeToken gives Gson the full
                // List<ReportGroupBean> type and each element is built as a ReportGroupBean.
                Type type = new TypeToken<List<ReportGroupBean>>() {
                }.getType();
                // getString throws JSONException if the response has no "list" key, and then the
                // adapter is not updated.
                List<ReportGroupBean> list = new Gson().fromJson(object.getString("list"), type);
                adapter.setList(list);
            }
        });
    }
}
