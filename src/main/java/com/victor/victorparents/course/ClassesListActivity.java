/*
 * Lets a user pick one class of a paid course and enrol in it. The launch intent supplies the
 * payment order and course ids. postExecute loads the course's classes into the list, and tapping
 * a row makes it the adapter's selection. The confirm button posts the selected class id with the
 * payment order id and, on success, opens MainActivity. The wait button and the toolbar arrow both
 * ask for confirmation before closing.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.ClasszzAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.ClazzesBean;
import com.victor.victorparents.net.NetModule;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassesListActivity extends BaseActivity {


    /**
     * class_base_uuid is filled only while the add-student request builds its parameters; the
     * other two ids come from the launch intent.
     */
    private String class_base_uuid,course_uuid,pay_order_uuid;
    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context,String payOrderUuid,String course_uuid) {
        Intent intent = new Intent(context, ClassesListActivity.class);
        intent.putExtra("pay_order_uuid", payOrderUuid);
        intent.putExtra("course_uuid",course_uuid);
        context.startActivity(intent);
    }

    private RecyclerView rv_classlist;
    private Toolbar toolbar;
    private ClasszzAdapter adapter;
    private TextView tv_confirm,tv_wait;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are read before the layout is set; if the activity was started without these
        // extras they are null and are sent to the server as null.
        pay_order_uuid = getIntent().getStringExtra("pay_order_uuid");
        course_uuid = getIntent().getStringExtra("course_uuid");
        setContentView(R.layout.activity_classes_list);

        tv_confirm = findViewById(R.id.tv_confim);
        tv_wait = findViewById(R.id.tv_wait);

        toolbar=findViewById(R.id.id_toolbar);
        rv_classlist = findViewById(R.id.rv_classlist);
        rv_classlist.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClasszzAdapter(this);
        rv_classlist.setAdapter(adapter);


        setOnClickListener(tv_confirm,tv_wait);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });

        // The click stores the position in the adapter's public index field, then redraws every
        // row so the old and new selection both update.
        adapter.setListener((ClazzesBean item, int index) -> {
            adapter.index = index;

            adapter.notifyDataSetChanged();
        });

    }

    private void setBack(){
        // Only the OK button finishes the activity; cancelling keeps the user on this screen.
        MessageDialog.show(((AppCompatActivity) mContext), "温馨提示", "是否确认返回", "确定", "取消")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return true;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_wait:
                setBack();
                break;
            case R.id.tv_confim:
                dopost();
                break;
        }
    }

    private void dopost() {
        NetModule.postForm(mContext, "https://api.school.example/classes/class-subordinate/add-student", "add-student", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The selection is read when the request is built, so whichever row is selected at
                // the moment of the tap is the one sent.
                class_base_uuid = adapter.getIndexId();
                return super.getParam()
                        .put("class_base_uuid",class_base_uuid)
                        .put("pay_order_uuid",pay_order_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                ToastUtils.show(data.optString("msg"));
                // After success the server's msg is shown and MainActivity is opened with 1; this
                // activity does not call finish here.
                MainActivity.start(mContext,1);
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // The list is filtered by course, with optional set to "1" and status 2.
        NetModule.postForm(mContext, "https://api.school.example/classes/class-base/get-list", "classesz_list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("optional","1")
                        .put("status",2)
                        .put("course_uuid",course_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                 // getString throws JSONException when the response has no list field.
                 List<ClazzesBean>list=new Gson().fromJson(data.getString("list"),new TypeToken<List<ClazzesBean>>(){}.getType());
                // An empty result is not passed to the adapter, so whatever rows it already holds
                // stay on screen.
                if(!list.isEmpty()){
                    adapter.setList(list);
                }
            }
        });
    }
}
