/*
 * Shows an agreement page in a WebView. The alias passed to start picks the toolbar title
 * (register, privacy or protect agreement) and is sent with source 2 to the render-url endpoint.
 * The url in the reply is then loaded into the WebView. JavaScript, DOM storage, database storage
 * and file access are turned on before any page loads.
 */
package com.victor.victorparents.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalPrivateActivity extends BaseActivity {
    private WebView webView;
    private String agrment="privacy_agreements";
    private TextView toolbar_title;
    private String titlename="隐私协议";
    private Toolbar toolbar;

    public static void start(Context context,String alias){
        Intent intent=new Intent(context,PersonalPrivateActivity.class);
        intent.putExtra("agrment",alias);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent's alias replaces the field's initial value; this one value drives both the
        // title and the request.
        agrment=getIntent().getStringExtra("agrment");
        setContentView(R.layout.activity_personal_private);
        toolbar_title=(TextView) findViewById(R.id.toolbar_title);
        toolbar=(Toolbar)findViewById(R.id.id_toolbar);
        webView=(WebView)findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高网页渲染的优先级
        // Only these three aliases set a title; for any other alias the toolbar keeps the text
        // from the layout.
        if (agrment.equals("register_agreement")){
            toolbar_title.setText("注册协议");
        }else if (agrment.equals("privacy_agreement")){
            toolbar_title.setText("隐私政策");
        }else if (agrment.equals("protect_agreement")){
            toolbar_title.setText("保护政策");
        }
        toolbar.setNavigationOnClickListener(v->finish());

    }

    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.app.example/article/article/get-render-url","获取协议渲染地址",new NetModule.Callback(){
            @Override
            public JSONObject getParam() throws JSONException {
                // Builds a new JSONObject instead of extending super.getParam(), so nothing the
                // base callback would add is included.
                return new JSONObject()
                        .put("alias", agrment)
                        .put("source", 2);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // optString returns an empty string when url is absent, so loadUrl is still called
                // with that value.
                String url=data.optString("url");
                webView.loadUrl(url);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
