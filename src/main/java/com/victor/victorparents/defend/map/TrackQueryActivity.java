/*
 * Shows a child's recorded track on a Baidu map and can animate a car marker along it. Points
 * arrive as a serialized TempBean list in the intent. onCreate turns each point's a and b into
 * latitude and longitude in latlngs, centres the map on the first point and draws a dashed
 * textured polyline that closes back to the start. moveLooper starts a worker thread that walks
 * each segment in fixed steps, using getSlope, getInterception and the move-distance helpers, and
 * posts every marker update to a main-thread Handler. The walk repeats until onDestroy sets
 * mStopped.
 */
package com.victor.victorparents.defend.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.TempBean;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrackQueryActivity extends BaseActivity {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.drawable.car);
    /**
     * Sleep in milliseconds between animation steps, so each step of DISTANCE degrees shows for
     * about 80 ms.
     */
    private static final int TIME_INTERVAL = 80;
    private static final double DISTANCE = 0.00002;
    Toolbar toolbar;
    int tag = 1;
    long serviceId = 225025;
    String entityName = "";
    List<TempBean> mlist;

    private Handler mHandler;
    private Marker mMoveMarker;
    /**
     * volatile because onDestroy writes it on the main thread while the worker thread in
     * moveLooper reads it in all three loop conditions.
     */
    private volatile boolean mStopped;

    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromResource(R.drawable.icon_road_green_arrow);
    private Polyline mPolyline;
    /**
     * Track points in list order; left null when no list or an empty list is passed, in which case
     * mBaiduMap and mHandler also stay unset.
     */
    LatLng[] latlngs;

    public static void start(Context context, String entityName_link, List<TempBean> list) {
        Intent intent = new Intent(context, TrackQueryActivity.class);
        intent.putExtra("child_uuid", entityName_link);
        // The list must be Serializable (for example an ArrayList), otherwise this cast throws
        // ClassCastException before the activity starts.
        intent.putExtra("mlist", (Serializable) list);
        context.startActivity(intent);
    }

    /**
     * Starts without points, so onCreate shows the no-track toast and stops right after creating
     * the map view.
     */
    public static void start(Context context, String entityName_link) {
        Intent intent = new Intent(context, TrackQueryActivity.class);
        intent.putExtra("child_uuid", entityName_link);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackquery);
        mlist = (List<TempBean>) getIntent().getSerializableExtra("mlist");
        entityName = getIntent().getStringExtra("child_uuid");
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        mMapView = (MapView) findViewById(R.id.bmapView);
        // The map view is created before the empty-list check so that onResume, onPause and
        // onDestroy can still forward to it.
        mMapView.onCreate(this, savedInstanceState);

        if (null == mlist || mlist.isEmpty()) {
            ToastUtils.show("暂无轨迹信息");
            return;
        }

        latlngs = new LatLng[mlist.size()];
        for (int i = 0; i < mlist.size(); i++) {
            LatLng latlng = new LatLng(mlist.get(i).a, mlist.get(i).b);
            latlngs[i] = latlng;
        }

        mBaiduMap = mMapView.getMap();

        MapStatus.Builder builder = new MapStatus.Builder();
        //设置缩放中心点；缩放比例
        builder.target(new LatLng(latlngs[0].latitude, latlngs[0].longitude)).zoom(19.0f);
        //给地图设置状态
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //此类用于将给定的Runnable对象添加到消息队列中，我们在主线程使用，所以传了MainLooper
        mHandler = new Handler(Looper.getMainLooper());
        // drawPolyLine needs mBaiduMap and latlngs, so it must come after both are set up.
        drawPolyLine();
        mMapView.showZoomControls(false);
    }

    /**
     * Longitude part of one step of length DISTANCE along a line with slope m, equal to
     * D/sqrt(1+m²); with m = 1 that is about 0.0000141. Vertical and horizontal lines, flagged by
     * Double.MAX_VALUE and 0, take the full DISTANCE.
     */
    private double getXMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE / slope) / Math.sqrt(1 / (slope * slope) + 1));
    }

    /**
     * Latitude part of the same step, D·|m|/sqrt(1+m²), so the two parts combine to a step of
     * length DISTANCE; m = 1 also gives about 0.0000141.
     */
    private double getYMoveDistance(double slope) {

        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * Needs latlngs, mBaiduMap and mHandler from onCreate, so it can run only after a non-empty
     * list has been loaded. The marker is created once and reused on later calls.
     */
    public void moveLooper() {
        if (mMoveMarker == null) {
            mMoveMarker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(latlngs[0]).icon(mBitmapCar));
        }

        new Thread() {

            @Override
            public void run() {

                // After the last segment the outer loop restarts the walk from the first point, so
                // the animation runs until mStopped is set.
                while (!mStopped) {

                    //对轨迹点进行遍历
                    for (int i = 0; i < latlngs.length - 1 && !mStopped; i++) {

                        //坐标起点
                        final LatLng startPoint = latlngs[i];

                        //坐标终点
                        final LatLng endPoint = latlngs[i + 1];

                        // Each segment first snaps the marker to its start and turns it to the
                        // segment's heading; posting keeps map changes on the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mMapView == null) {
                                    return;
                                }
                                //将mMoveMarker储存的坐标更换为新的坐标点
                                mMoveMarker.setPosition(startPoint);
                                //在主界面更新Marker图标的旋转角度
                                mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                            }
                        });
                        //获取起点坐标和终点坐标对应直线的斜率
                        double slope = getSlope(startPoint, endPoint);
                        // These flags record whether the segment heads south or west; they choose
                        // the sign of each step and the direction of the stop test below.
                        boolean isYReduced = false;
                        if ((startPoint.latitude > endPoint.latitude)) {
                            isYReduced = true;
                        }

                        boolean isXReduced = false;
                        if (startPoint.longitude > endPoint.longitude) {

                            isXReduced = true;
                        }
                        // 是否是横坐标的偏移

                        double intercept = getInterception(slope, startPoint);
                        // 截距
                        double xMoveDistance = isXReduced ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                        // X轴上的偏移距离
                        double yMoveDistance = isYReduced ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);
                        // Y轴上的偏移距离
                        for (double j = startPoint.latitude, k = startPoint.longitude;
                             !((j > endPoint.latitude) ^ isYReduced) && !((k > endPoint.longitude) ^
                                     isXReduced) && !mStopped; ) {

                            //将前后坐标点直接通过斜率和截距以及步进值计算出来
                            LatLng latLng;
                            // The loop continues while j is still on the start side of the end
                            // latitude. k changes only in the horizontal branch, so for other
                            // slopes latitude alone ends the walk; general steps derive longitude
                            // from latitude through x = (y − b)/m. Example: (30.0, 120.0) to
                            // (30.0001, 120.0001) has m = 1 and b = −90, and j rises about
                            // 0.0000141 per step, giving 8 positions over about 640 ms.
                            if (slope == Double.MAX_VALUE) {
                                latLng = new LatLng(j, k);
                                j -= yMoveDistance;
                            } else if (slope == 0) {
                                // Horizontal segments move the longitude before building the
                                // point, so the first position is already one step past the start
                                // that the segment's snap showed.
                                latLng = new LatLng(j, k -= xMoveDistance);
                            } else {
                                latLng = new LatLng(j, (j - intercept) / slope);
                                j -= yMoveDistance;
                            }

                            //当计算出来是0时就跳过该latLng点
                            if (latLng.latitude == 0 && latLng.longitude == 0) {
                                // Skipping also skips the sleep, but j or k has already moved, so
                                // the loop still advances.
                                continue;
                            }

                            // The null check in the posted update makes updates that were queued
                            // before onDestroy do nothing once mMapView is cleared.
                            final LatLng finalLatLng = latLng;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mMapView == null) {
                                        return;
                                    }
                                    mMoveMarker.setPosition(finalLatLng);
                                    mMoveMarker.setPositionWithInfoWindow(finalLatLng);
                                }
                            });

                            try {
                                // An interrupt only cuts this pause short; the loop ends only
                                // through mStopped or by reaching the segment end.
                                Thread.sleep(TIME_INTERVAL);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                }
            }
        }.start();

    }


    /**
     * Latitude where the line y = m·x + b through the point meets longitude zero, taking longitude
     * as x and latitude as y; with m = 1 at (30.0, 120.0) it is −90. It is not used for vertical
     * segments, where m is the MAX_VALUE marker.
     */
    private double getInterception(double slope, LatLng point) {
        double intercept;
        intercept = point.latitude - slope * point.longitude;
        return intercept;
    }

    /**
     * Appends the first point after the last so the drawn line closes into a loop back to the
     * start.
     */
    private void drawPolyLine() {
        if (latlngs == null || latlngs.length == 0) {
            ToastUtils.show("暂无轨迹");
            return;
        }

        //定义坐标
        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < latlngs.length; i++) {
            latLngList.add(latlngs[i]);
        }
        latLngList.add(latlngs[0]);
        // 起点和最后一个点一致

        //纹理动态路线
        PolylineOptions textureOptions = new PolylineOptions().points(latLngList).width(10).customTexture(mGreenTexture)
                .dottedLine(true);

        mPolyline = (Polyline) mBaiduMap.addOverlay(textureOptions);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mStopped is set before the map is destroyed so the worker leaves its loops, and clearing
        // mMapView makes marker updates already queued return early.
        mStopped = true;
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    //获取index到index+1的角度，用于Marker的旋转
    private double getAngle(int startIndex) {
        // Indexes the polyline's points, which include the closing copy of the first point, so the
        // largest valid index is size − 2.
        if ((startIndex + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);

        return getAngle(startPoint, endPoint);

    }

    /**
     * Heading in degrees from start to end: north 0, south 180, east −90, west 90. Otherwise it is
     * atan(m) in degrees minus 90, plus 180 when the end lies west of the start (latitude change
     * times slope is negative exactly when longitude falls). North-east with m = 1 gives −45;
     * south-west with m = 1 gives 45 + 180 − 90 = 135.
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        double slope = getSlope(startPoint, endPoint);
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {
                return 0;
            } else {
                //原点0在x轴上方
                return 180;
            }
        }
        if (slope == 0) {
            if (endPoint.longitude > startPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        float deltAngle = 0;
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            //第二、四象限，不加会有一个近180度反转
            deltAngle = 180;
        }
        //正北为0度，顺时针方向为正，逆时针为负
        double radio = Math.atan(slope);
        //弧度转换为角度
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }


    /**
     * Latitude change over longitude change. Equal longitudes, including identical points, return
     * Double.MAX_VALUE as the vertical marker that the angle and step code test for, so identical
     * points get heading 180.
     */
    private double getSlope(LatLng startPoint, LatLng endPoint) {
        double slope;
        if (endPoint.longitude == startPoint.longitude) {
            // 与y轴平行,垂直于x轴
            slope = Double.MAX_VALUE;
        } else {
            slope = (endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude);//斜率
        }
        return slope;
    }
}
