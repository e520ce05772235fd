/*
 * Shows the family roles beyond the two main ones and hands the chosen one back to the caller.
 * postExecute posts the saved login token to the get-roles endpoint, parses the family_role_other
 * array with Gson into FatherOhterBean items and gives them to WelfareAdapter. Tapping a child tag
 * ends the screen with result code 2 and carries that tag's category_id and title as extras, which
 * a caller that used startActivityForResult reads back.
 */
package com.victor.victorparents.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.WelfareAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.FatherOhterBean;
import com.victor.victorparents.net.NetModule;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreInfoActivity extends BaseActivity {

    private Toolbar id_toolbar;
    /**
     * Stays null until the roles response arrives and is parsed.
     */
    private List<FatherOhterBean> frlist;
    private XRecyclerView rc_wefare;
    private WelfareAdapter adapter;
    public static void start(Context context){
        Intent intent=new Intent(context,MoreInfoActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releation_list);
        rc_wefare=findViewById(R.id.rc_welfare);
        id_toolbar=findViewById(R.id.id_toolbar);
        // Both pull gestures are off because the list comes from one request with no paging.
        rc_wefare.setPullRefreshEnabled(false);
        rc_wefare.setLoadingMoreEnabled(false);
        //添加布局管理器


        rc_wefare.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new WelfareAdapter(mContext);
        rc_wefare.setAdapter(adapter);
        adapter.setListener(new WelfareAdapter.OnitemTagListener() {
            @Override
            public void onitemTagClickListener(FatherOhterBean.ChildrenBean itemTag) {
                Intent intent=new Intent();
                //将数据放到intent
                int category_id=itemTag.category_id;
                String title=itemTag.title;
                intent.putExtra("category_id",category_id);
                intent.putExtra("title",title);
                //将数据放到上一个activity
                setResult(2,intent);
                finish();
            }
        });
        id_toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        String token = LoginHelper.getToken();
        NetModule.postForm(mContext,"https://api.app.example/parents/parents/get-roles","parent_get_role",new NetModule.Callback(){
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("token", token);
            }
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                frlist=new Gson().fromJson(data.getString("family_role_other"),
                        new TypeToken<List<FatherOhterBean>>(){}.getType());
                adapter.setList(frlist);
            }
        });
    }
}
