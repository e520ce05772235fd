/*
 * Shows the parent's main child: profile, activation state, a lock-screen countdown and count-up,
 * and the child's last known position on a Baidu map. getMainChild runs when data is first loaded,
 * on resume and when the fragment is shown again. Its success handler fills the profile and stores
 * child_uuid, then calls getScreenStatus and initMore, so both of those requests see the child id
 * only after it is set. initMore asks the trace service for the last 12 hours of points, and its
 * listener caches the newest point in Settings. initPoint then draws a marker from that cache, so
 * the map shows the last stored position even before any network reply.
 */
package com.victor.victorparents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.iwgang.countdownview.CountdownView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.Home.GuideAcitiveActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.LockBean;
import com.victor.victorparents.bean.MainChildBean;
import com.victor.victorparents.bean.TempBean;
import com.victor.victorparents.custom.countuptime.CountupView;
import com.victor.victorparents.defend.AppControlActivity;
import com.victor.victorparents.defend.LockScreenMananger;
import com.victor.victorparents.defend.map.TrackQueryActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DefendFragment extends BaseFragment implements HorizontalProgressView.HorizontalProgressUpdateListener {

    private TextView tv_child_name,tv_child_active,tv_bindtime;
    ImageView iv_child;
    private TextView tv_lock_mag;
    private TextView tv_app_control;
    private TextView tv_see_history;//查看历史
    private TextView tv_updatetime;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    CountdownView mCvCountdownView1;
    CountupView mCvCountupViewTest4;
    ProgressBar pb_1,pb_2;
    private TextView tv_1,tv_2;
    /**
     * Last parsed main-child response, replaced on each successful getMainChild call.
     */
    private MainChildBean mianbean;
    /**
     * Changed only when a response carries a non-empty user_uuid, so a blank one keeps the
     * previous child. It is the parameter of the lock-status request, the trace entity name and
     * the id passed to other screens.
     */
    private String child_uuid;
    /**
     * Both are in milliseconds and set by getScreenStatus: timeLenth is end minus start of the
     * lock window, and timescond is end minus now. The countdown interval listener reads timeLenth
     * to work out elapsed time.
     */
    long timeLenth,timescond;
    /**
     * Marker position kept as a field because the map-loaded callback reads it later.
     */
    LatLng point1;
    LatestPointRequest latestPointRequest;
    /**
     * Request tag handed to HistoryTrackRequest.
     */
    int tag=1;
    long serviceId=225025;// Baidu trace service id, as in TrackQueryActivity
    /**
     * Null until the first history callback, then replaced whole by each response.
     */
    List<TrackPoint> trackPoints;
    /**
     * Empty until getMainChild copies child_uuid into it just before calling initMore.
     */
    String entityName="";

    public static DefendFragment newInstance() {
        return new DefendFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_defend, container, false);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Views are looked up through getView, so this must run after onCreateView has returned
        // the inflated layout.
        mMapView=getView().findViewById(R.id.baidumap);
        tv_child_name=getView().findViewById(R.id.tv_child_name);
        tv_child_active=getView().findViewById(R.id.tv_child_active);
        tv_bindtime=getView().findViewById(R.id.tv_bindtime);
        iv_child=getView().findViewById(R.id.iv_avatar);
        tv_lock_mag=getView().findViewById(R.id.tv_lock_mag);
        tv_app_control=getView().findViewById(R.id.tv_app_control);
        tv_see_history=getView().findViewById(R.id.tv_see_history);
        tv_updatetime=getView().findViewById(R.id.tv_update_time);
        mCvCountdownView1=getView().findViewById(R.id.cv_countdownView);
        mCvCountupViewTest4=getView().findViewById(R.id.cv_CountupViewTest4);
        pb_1=getView().findViewById(R.id.pb_1);
        pb_2=getView().findViewById(R.id.pb_2);
        tv_1=getView().findViewById(R.id.tv_1);
        tv_2=getView().findViewById(R.id.tv_2);
        // Both entries start their screen and store the current child id under "tempchild" in
        // Settings.
        tv_lock_mag.setOnClickListener((v)->{
            LockScreenMananger.start(getActivity());
            Settings.putString("tempchild",child_uuid);});
        tv_app_control.setOnClickListener((v)->{
            AppControlActivity.start(getActivity());
            Settings.putString("tempchild",child_uuid);});
        // Fires every 1000 ms. pb_1 shows the time remaining and pb_2 shows the elapsed part of
        // the window. For example, a 3,600,000 ms window with 900,000 ms left sets pb_1 to 900,000
        // and pb_2 to 2,700,000, and both bars have timeLenth as their max.
        mCvCountdownView1.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                pb_1.setProgress((int) remainTime);
                pb_2.setProgress((int) (timeLenth-remainTime));
            }
        });
        // When the countdown reaches zero, both timers and both bars are reset to zero.
        mCvCountdownView1.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                mCvCountdownView1.stop();
                mCvCountdownView1.allShowZero();
                pb_1.setProgress(0);
                pb_2.setProgress(0);
                mCvCountupViewTest4.stop();
                mCvCountupViewTest4.allShowZero();
            }
        });
        // Converts loaded track points into latitude and longitude pairs for the history screen.
        tv_see_history.setOnClickListener((v)->{
            List<TempBean> list=new ArrayList<>();
            // track points arrive asynchronously and may not be loaded yet
            if (trackPoints!=null){
                for (int i=0;i<trackPoints.size();i++){
                    TempBean bean=new TempBean(trackPoints.get(i).getLocation().latitude,trackPoints.get(i).getLocation().longitude);
                    list.add(bean);
                }
            }
            // With no points the history screen gets only the child id, otherwise it also gets the
            // list.
            if (list.isEmpty()||list.size()==0){
                TrackQueryActivity.start(getActivity(),child_uuid);
            }else {
                TrackQueryActivity.start(getActivity(),child_uuid,list);
            }
        });
        // Draws any position already cached from an earlier session before the network replies
        // arrive.
        initPoint();
    }

    /**
     * Asks for the last 12 hours of history in seconds. For example, with now = 1,700,043,200 the
     * start is 1,700,000,000 (43,200 s earlier). The client is created once and reused.
     */
    private void initMore() {
        if (mTraceClient==null) mTraceClient=new LBSTraceClient(getActivity());
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(tag, serviceId, entityName);
        // Both bounds are epoch seconds, taken from two separate clock reads.
        long ntime = System.currentTimeMillis() / 1000 ;
        long ytime = System.currentTimeMillis() / 1000 - 12 * 60 * 60;
        historyTrackRequest.setStartTime(ytime);
        historyTrackRequest.setEndTime(ntime);
        // The reply arrives asynchronously in mTrackListener.
        mTraceClient.queryHistoryTrack(historyTrackRequest, mTrackListener);
    }
    LBSTraceClient mTraceClient;
    OnTrackListener mTrackListener=new OnTrackListener() {
        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse response) {
            trackPoints=response.trackPoints;
            // The newest point is where the child last was: it is cached and drawn by initPoint.
            if (trackPoints!=null&&!trackPoints.isEmpty()){
                // Finds the point with the largest getLocTime instead of relying on list order.
                // For times 100, 300 and 200 it picks 300.
                TrackPoint last=trackPoints.get(0);
                for (TrackPoint point:trackPoints){
                    if (point.getLocTime()>last.getLocTime()){
                        last=point;
                    }
                }
                Settings.putString("latitude",""+last.getLocation().latitude);
                Settings.putString("longtitude",""+last.getLocation().longitude);
                // getLocTime is in seconds, so it is multiplied by 1000 for Date and formatted in
                // the device's default time zone.
                Settings.putString("location_time",new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(last.getLocTime()*1000)));
                initPoint();
            }
        }

    };

    /**
     * Called from initListener and when the track history comes. Draws the location cached in
     * Settings, not a live fix.
     */
    public void initPoint(){
        // The label uses the cached time even when no coordinates are cached.
        tv_updatetime.setText("当前时间更新于"+Settings.getString("location_time"));
        mBaiduMap = mMapView.getMap();
        // Both coordinates must be non-empty strings. Otherwise a toast is shown and the map is
        // left as it was.
        if (!Settings.getString("latitude").isEmpty() && !Settings.getString("longtitude").isEmpty()) {
            Double latitude = Double.valueOf(Settings.getString("latitude")).doubleValue();
            Double longitude = Double.valueOf(Settings.getString("longtitude")).doubleValue();
            point1 = new LatLng(latitude, longitude);

            OverlayOptions option = new MarkerOptions()
                    .position(point1)
                    .icon(bd);
            // Clearing first means repeated calls leave a single marker on the map.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(option);
            // Zooming waits until the map has loaded, because the fit uses the view's width and
            // height.
            mBaiduMap.setOnMapLoadedCallback(callback);
        }else {
            ToastUtils.show("暂无定位信息");
        }

    }

    BaiduMap.OnMapLoadedCallback callback=new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            // The bounds hold only point1, so the map centres on that one point, sized to the
            // view.
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(point1)
                    .build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds,mMapView.getWidth(), mMapView.getHeight());
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
    };

    /**
     * Built once when the fragment is created and shared by every marker it draws.
     */
    BitmapDescriptor bd =BitmapDescriptorFactory.fromResource(R.drawable.baidu_point);

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first data load goes through getMainChild, which then chains the lock and trace
        // requests.
        getMainChild();
    }

    @Override
    public void onHorizontalProgressStart(View view) {

    }

    @Override
    public void onHorizontalProgressUpdate(View view, float progress) {

    }

    @Override
    public void onHorizontalProgressFinished(View view) {

    }
    /**
     * Posts child_uuid and drives the lock timers from the returned lock window. The local
     * "isLockScreen" flag in Settings decides whether any timer runs at all.
     */
    private void getScreenStatus() {
        NetModule.postForm(getActivity(), "https://api.example/guard/user-student-lock-screen/get-status", "获取倒计时和正计时", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {

                return super.getParam().put("user_uuid",child_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                LockBean bean=new Gson().fromJson(response.toString(),new TypeToken<LockBean>(){}.getType());
                if (bean==null)return;
                // When the flag is false, the else branch zeroes and stops everything whatever the
                // server sent.
                if (Settings.getBoolean("isLockScreen",false)){
                Log.e("fjklas",""+Settings.getBoolean("isLockScreen",false));
                // The server's start_at and end_at are seconds and are scaled to milliseconds. For
                // example, start 1,000 s, end 4,600 s and now 2,000,000 ms give timeLenth
                // 3,600,000 and timescond 2,600,000.
                long timenow= Calendar.getInstance().getTimeInMillis();
                long endtime=bean.end_at*1000;
                timeLenth=bean.end_at*1000-bean.start_at*1000;//总时长
                timescond=endtime-timenow;//结束时间-现在时间
                // If the lock has not started yet, the count-up is hidden, all timers and bars are
                // zeroed and the start time is shown.
                if (timenow<bean.start_at*1000){
                    tv_1.setText("解锁倒计时: ");
                    tv_2.setText("将于"+bean.start_at_text+"开始锁定");
                    mCvCountupViewTest4.setVisibility(View.INVISIBLE);
                    pb_1.setProgress(0);
                    pb_2.setProgress(0);
                    mCvCountdownView1.stop();
                    mCvCountdownView1.allShowZero();
                    mCvCountupViewTest4.stop();
                    mCvCountupViewTest4.allShowZero();
                }else {
                    mCvCountupViewTest4.setVisibility(View.VISIBLE);
                    tv_1.setText("解锁倒计时: ");
                    tv_2.setText("锁定时间:");
                    // Both bars take the window length as max, cast to int, and pb_1 starts at the
                    // remaining time.
                    pb_1.setMax((int) timeLenth);
                    pb_1.setProgress((int) timescond);
                    pb_2.setMax((int) timeLenth);
                    // The count-up starts from the time elapsed since start_at, only while the end
                    // is still ahead. In the example above that is 1,000,000 ms.
                    if (timescond >0){
                        long now= timenow-bean.start_at*1000;
                        mCvCountupViewTest4.start(now);
                    }
                    // A non-positive remaining time zeroes the timers instead of starting the
                    // countdown.
                    refreshTime(timescond);
                }
            }else {
                    pb_1.setProgress(0);
                    pb_2.setProgress(0);
                    mCvCountupViewTest4.setVisibility(View.VISIBLE);
                    tv_1.setText("解锁倒计时: ");
                    tv_2.setText("锁定时间:");
                    mCvCountdownView1.stop();
                    mCvCountdownView1.allShowZero();
                    mCvCountupViewTest4.stop();
                    mCvCountupViewTest4.allShowZero();
                }
            }
        });
    }

    /**
     * Starts the countdown from l milliseconds when l is positive. Zero or a negative value stops
     * and zeroes both timers.
     */
    private void refreshTime(long l) {
        if (l>0) {
            mCvCountdownView1.start(l);
        }else {
            mCvCountdownView1.stop();
            mCvCountdownView1.allShowZero();
            mCvCountupViewTest4.stop();
            mCvCountupViewTest4.allShowZero();
        }
    }

    /**
     * Posts the logged-in parent's user_uuid and fills the child card from the reply. All
     * follow-up requests are started from here.
     */
    private void getMainChild() {
        NetModule.postForm(getActivity(), "https://api.example/parents/parents/get-main-child", "get-main-child", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
             return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                mianbean =new Gson().fromJson(response.toString(),new TypeToken<MainChildBean>(){}.getType());
            if (!TextUtils.isEmpty(mianbean.user_uuid)){
                child_uuid =mianbean.user_uuid;
            }
            // Status 0 is shown as activated. Any other value marks the child inactive and opens a
            // dialog that cannot be cancelled by tapping outside.
            if (mianbean.status==0){
                tv_child_active.setText("已激活");
            }else {
                //弹窗
                tv_child_active.setText("未激活");
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "您孩子的账号还未激活,请立刻激活？", "立即前往", "暂不需要")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER).setFontSize(16)).setCancelable(false)
                        .setTitleTextInfo(new TextInfo().setGravity(Gravity.CENTER).setFontSize(18).setBold(true))
                        .setButtonPositiveTextInfo(new TextInfo().setFontColor(getResources().getColor(R.color.color_6150D4)).setFontSize(18))
                        .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The cancel button only closes the dialog.
                                baseDialog.doDismiss();
                                return true;
                            }
                        })
                        .setButtonTextInfo(new TextInfo().setFontSize(18).setFontColor(getResources().getColor(R.color.color_333333))).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                baseDialog.doDismiss();
                                // The confirm button opens the activation guide with
                                // NetModule.API_ACTIVATEBOOT as its "url" extra.
                                Intent intent=new Intent(getActivity(), GuideAcitiveActivity.class);
                                intent.putExtra("url", NetModule.API_ACTIVATEBOOT);
                                startActivity(intent);
                                return true;
                            }
                        });
            }
            ImageUtil.load(mianbean.avatar,iv_child,getActivity());
            tv_child_name.setText(mianbean.name);
            tv_bindtime.setText("绑定于："+mianbean.bind_time_text);
            // getScreenStatus is called after child_uuid is set. entityName is also copied before
            // initMore, so the history query uses this child.
            getScreenStatus();
            entityName=child_uuid;
            initMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
       // Refreshes the child data each time the fragment resumes.
       getMainChild();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible triggers a refresh; hiding does nothing.
        if (!hidden){
          getMainChild();
        }
    }
}
