/*
 * Walks the user through a list of courses that still need a class, one course at a time. The list
 * comes in the "mlist" extra, and position indexes the current course, whose uuids are kept in
 * course_uuid and contract_course_uuid. postExecute loads the classes for the current course into
 * ClasszzAdapter. Choosing a row enables the confirm button, and confirm posts add-student. A
 * successful post, or skipping through the "wait" dialog, moves position forward and reloads the
 * classes. After the last course, the user is sent to MainActivity.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import com.victor.victorparents.bean.MutiCourseBean;
import com.victor.victorparents.net.NetModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MutiChooseClassesListActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView rv_classlist;
    private ClasszzAdapter adapter;
    private TextView tv_confirm;
    private String course_uuid;
    private String name;
    private String class_base_uuid;
    private TextView tv_course_count;
    private TextView tv_couse_name;
    private TextView tv_wait;
    /**
     * Courses still waiting for a class; position is the index of the one on screen.
     */
    List<MutiCourseBean> list = new ArrayList<>();
    private int position = 0;
    private String contract_course_uuid;

    /**
     * The cast means the caller's list must be a Serializable implementation such as ArrayList;
     * any other List fails the cast here.
     */
    public static void start(Context context, List<MutiCourseBean> orderBean) {
        Intent intent = new Intent(context, MutiChooseClassesListActivity.class);
        intent.putExtra("mlist", (Serializable) orderBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "name" extra is replaced by the first course's name whenever the list is not empty.
        name = getIntent().getStringExtra("name");
        list = (List<MutiCourseBean>) getIntent().getSerializableExtra("mlist");
        Log.e("newdatakwg", list.toString());
        if (!list.isEmpty()) {
            course_uuid = list.get(0).courseUuid;
            contract_course_uuid = list.get(0).contractCourseUuid;
            name = list.get(0).name;
        }

        Log.e("list===", list.toString());
        setContentView(R.layout.activity_muti_choose_classes_list);
        tv_course_count = findViewById(R.id.tv_course_count);
        tv_couse_name = findViewById(R.id.tv_couse_name);
        tv_confirm = findViewById(R.id.tv_confim);
        tv_wait = findViewById(R.id.tv_wait);
        toolbar = findViewById(R.id.id_toolbar);
        rv_classlist = findViewById(R.id.rv_classlist);

        rv_classlist.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClasszzAdapter(this);
        rv_classlist.setAdapter(adapter);

        setOnClickListener(tv_confirm, tv_wait);

        // Toolbar navigation leaves without moving through the list; setBack2 finishes the
        // activity on OK.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack2();
            }
        });
        // The count first shows the full list size, including the course now on screen.
        tv_course_count.setText(Html.fromHtml("您有" + "<font color='#FFB400'>" + list.size() + "</font>" + "个课程需要选班"));
        tv_couse_name.setText("" + name);

        // Selecting a row enables confirm and stores the row index in the adapter.
        // notifyDataSetChanged then redraws the list so the highlight moves to the chosen row.
        adapter.setListener((bean, index) -> {
            tv_confirm.setClickable(true);
            tv_confirm.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
            adapter.index = index;
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * OK dismisses the dialog and finishes, leaving the remaining courses unassigned.
     */
    private void setBack2() {
        MessageDialog.show((AppCompatActivity) mContext, "", "没有选班的课程不可以进行学习，\n您需要在我的课程中心里，点击\n未选班课程进行选班", "知道了", "再想想")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setFontColor(Color.rgb(80, 80, 80)).setFontSize(16))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();
                        finish();
                        return true;
                    }
                });
    }

    /**
     * OK skips the current course. The count is set to size - 1 - position, the courses left after
     * this one, and then position advances. For example, with 3 courses and position 0, it shows 2
     * and loads course 1. At position 2 it shows 0, position becomes 3, which equals the size, so
     * the user goes to MainActivity. A single-course list goes to MainActivity straight away.
     */
    private void setBack() {
        MessageDialog.show((AppCompatActivity) mContext, "", "没有选班的课程不可以进行学习，\n您需要在我的课程中心里，点击\n未选班课程进行选班", "知道了", "再想想")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setFontColor(Color.rgb(80, 80, 80)).setFontSize(16))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        baseDialog.doDismiss();

                        if (list.size() > 1) {
                            tv_course_count.setText(Html.fromHtml("您有" + "<font color='#FFB400'>" + (list.size() - 1 - position) + "</font>" + "个课程需要选班"));

                            position = position + 1;
                            if (position < list.size()) {
                                course_uuid = list.get(position).courseUuid;
                                contract_course_uuid = list.get(position).contractCourseUuid;
                                tv_couse_name.setText("" + list.get(position).name);
                                postExecute();
                            } else {
                                MainActivity.start(mContext, 0);
                                finish();
                            }
                        } else {
                            MainActivity.start(mContext, 0);
                            finish();
                        }

                        return true;
                    }
                });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confim:
                dopost();
                break;
            case R.id.tv_wait:
                setBack();
                break;
        }
    }

    /**
     * After the server accepts the class, this advances exactly as a skip in setBack does, with
     * the same count arithmetic.
     */
    private void dopost() {
        NetModule.postForm(mContext, "https://api.app.example/classes/class-subordinate/add-student", "add-student", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The selected class is read from the adapter when the request is built, not when
                // the row was tapped.
                class_base_uuid = adapter.getIndexId();
                return super.getParam()
                        .put("class_base_uuid", class_base_uuid)
                        .put("contract_course_uuid", contract_course_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                ToastUtils.show(response.optString("msg"));
                if (list.size() > 1) {
                    tv_course_count.setText(Html.fromHtml("您有" + "<font color='#FFB400'>" + (list.size() - 1 - position) + "</font>" + "个课程需要选班"));

                    position = position + 1;
                    if (position < list.size()) {
                        course_uuid = list.get(position).courseUuid;
                        contract_course_uuid = list.get(position).contractCourseUuid;
                        tv_couse_name.setText("" + list.get(position).name);
                        postExecute();
                    } else {
                        MainActivity.start(mContext, 0);
                        finish();
                    }
                } else {
                    MainActivity.start(mContext, 0);
                    finish();
                }
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // Asks for the classes of course_uuid with optional "1" and status 2. Because it is called
        // again after each advance, it always loads the course at the current position.
        NetModule.postForm(mContext, "https://api.app.example/classes/class-base/get-list", "classesz_list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("optional", "1")
                        .put("status", 2)
                        .put("course_uuid", course_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                Gson gson = new Gson();
                // This local list shadows the course list field; it holds only the classes
                // returned by the server.
                List<ClazzesBean> list = gson.fromJson(response.getString("list"), new TypeToken<List<ClazzesBean>>() {
                }.getType());
                // An empty result still replaces the adapter's data, so classes from the previous
                // course are not left on screen.
                if (!list.isEmpty()) {
                    adapter.setList(list);
                } else {
                    adapter.setList(new ArrayList<>());
                }
            }
        });
    }

}
