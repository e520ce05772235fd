/*
 * Sends the app's server requests through the Net client and routes each result back to a
 * Callback. Endpoint constants are built by joining two base prefixes with paths. postJson and
 * postForm take their parameters from the Callback, unwrap the code, message and data envelope,
 * and save each successful body on disk under a hash of the URL plus parameters; that saved body
 * answers again when the transport reports code -1 or -2. Code 400 logs the user out and code 420
 * opens the update screen. qiNiuUploadFile fetches an upload token through postForm before
 * uploading, and update shows the version dialog that starts an APK download.
 */
package com.victor.victorparents.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.azhon.appupdate.manager.DownloadManager;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.renrelor.module.activity.ActivityManager;
import com.renrelor.module.activity.ForResultActivity;
import com.renrelor.module.network.Net;
import com.renrelor.module.network.UrlLoader;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.UpdateActivity;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.custom.dialog.CustomUpDateDialog;
import com.victor.victorparents.login.LoginActivity;
import com.victor.victorparents.login.LoginHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and used only through its static members and nested callback classes, so it is
 * never instantiated.
 */
public abstract class NetModule {

    /**
     * Prefix for the H5 page constants below. It is public and not final, but those constants are
     * joined once when the class initialises, so changing H5Url later does not change them.
     */
    public static String H5Url = "https://h5.edu-app.example";

    /**
     * Maximum length passed to Net.formatJsonString when a cached response is logged.
     */
    private static final int LOG_LEN = 5000;

    /**
     * Success value for both the transport code from Net and the code field inside the server's
     * JSON envelope.
     */
    private static final int CODE_OK = 0;
    /**
     * Prefix joined to every API path constant; each constant below is its path appended to this.
     */
    private static final String BASE = "https://api.edu-app.example/";
    private static final String TAG = "NetModule";
    /**
     * Holds the DownloadManager from the most recent confirmed update download; it is assigned
     * only in update's confirm handler.
     */
    private static DownloadManager manager;
    //获取邀请链接
    public static final String API_USER_PROFILE_GET_INVAITE_URL = BASE + "user/profile/get-invite-url";
    //邀请码免费课
    public static final String API_DHM = H5Url + "/exchangeCode.html#/";
    //校园活动
    public static final String API_UNIVERSITY = H5Url + "/university.html#/";
    //激活码激活
    public static final String API_ACTIVATEBOOT = H5Url + "/activateBoot.html#/";
    //微信查看攻略
    public static final String API_STRATEGY = H5Url + "/strategy.html#/";
    //学员获取可选择孩子列表
    public static final String API_STUDENT_GET_CHILD_INFO_QRCODE = BASE + "student/student/get-child-info-qrcode";
    //私教旷课选课
    public static final String API_CLASS_SUBORDINATE_ADD_STUDENT = BASE + "classes/class-subordinate/add-student";
    //合同删除
    public static final String API_CONTRACT_CONTRACT_DELETE = BASE + "contract/contract/delete";
    // 删除子女
    public static final String API_PARENTS_DELETR_STUDENT = BASE + "parents/parents/delete-student";
    //获取子女详情
    public static final String API_PARENTS_GET_RELATION_DETAIL = BASE + "parents/parents/get-relation-detail";
    //    更改学生信息
    public static final String API_PARENTS_UPDATE_STUDENT_INFO = BASE + "parents/parents/update-student-info"; // 更改学生信息
    //家长端获取学员详情
    public static final String API_STUDENT_GET_DETAIL = BASE + "student/student/get-detail";
    //家长端补充信息
    public static final String API_PARENTS_FAMILY_INFO_ADD = BASE + "parents/parents/family-info-add";
    //获取家长信息
    public static final String API_PARENTS_GET_MORE_INFO = BASE + "parents/parents/get-more-info";
    //获取胶囊区、文章、班级列表(可传文章id)
    public static final String API_PARENTS_PARENTS_GET_CAPSULE_ARER_MSG = BASE + "parents/parents/get-capsule-area-msg";
    //家长首页获取考勤日历
    public static final String API_CLASSES_CLASS_STUDENT_GET_CALENDAR = BASE + "classes/class-student/get-calendar";
    //班级详情
    public static final String API_CLASSES_CLASS_STUDENT_GET_CLASS_INFO = BASE + "classes/class-student/get-class-info";
    //首页统计数据
    public static final String API_CLASSES_CLASS_STUDENT_GET_CHILD_STATISTICAL_DATA = BASE + "classes/class-student/get-child-statistical-data";
    //获取进步金币总数
    public static final String API_CLASSES_CLASS_STUDENT_GET_TOTAL_NUMBER = BASE + "classes/class-student/get-total-number";
    //获取成就列表 志愿章/花园
    public static final String API_ACHIEVEMENT_USER_GET_LIST = BASE + "achievement/achievement-user/get-list";
    //成就任务领取状态变更（已查看/已领取）
    public static final String API_CLASSES_TASK_RESOURCE_USER_CHANGE_STATUS = BASE + "classes/class-task-resource-user/change-status";
    //孩子端首页获取勋章信息
    public static final String API_MEDAL_MEDAL_GET_LIST_USER = BASE + "medal/medal/get-list-user";
    //激活码弹框
    public static final String API_PARENTS_ACTIVATE = BASE + "parents/parents/activate";
    //完成问卷调查
    public static final String API_CHCK_USER_QUESTIONNAIRE = BASE + "questionnaire/questionnaire/check-user-questionnaire";
    //获取问卷调查
    public static final String API_QUESTIONNAIRE_QUESTIONNAIRE_USER_GET_QUESTIONNAIRE = BASE + "questionnaire/questionnaire-user/get-questionnaire";
    //问卷列表
    public static final String API_QUESTIONNAIRE_QUESTIONNAIRE_GET_LIST = BASE + "questionnaire/questionnaire/get-list";
    //用户问卷列表
    public static final String API_QUESTIONNAIRE_QUESTIONNAIRE_USER_GET_LIST = BASE + "questionnaire/questionnaire-user/list";
    //获取签到列表
    public static final String API_CLASSES_CLASS_USER_TASK_CHECK_GET_LIST = BASE + "classes/class-user-task-check/get-list";
    //获取学员等待签到信息
    public static final String API_CLASSES_CLASS_USER_TASK_CHECK_GET_DETAIL = BASE + "classes/class-user-task-check/get-detail";
    //名师点评获取标签
    public static final String API_CLASSES_CLASS_USER_TASK_CHECK_GET_FEEDBACK_LABEL = BASE + "classes/class-user-task-check/get-feedback-label";
    //家长首页或消息中心
    public static final String API_PARENTS_GET_ROLES = BASE + "parents/parents/get-roles";
    //家长保存用户作业
    public static final String API_CLASSES_SAVE_USER_CLASS_TASK = BASE + "classes/user-class-task/save-user-class-task";
    //家长确认签到
    public static final String API_CLASSES_CLASS_USER_TASK_CHECK_CONFIRM_CHECK = BASE + "classes/class-user-task-check/confirm-check";
    //孩子端获取作业列表展示
    public static final String API_CLASSES_GET_USER_TASK = BASE + "classes/user-class-task/get-user-task";
    /**
     * Server path for updating the user's push alias, under BASE.
     */
    public static final String API_USER_USER_UPDATE_JPUSH_ALIAS = BASE + "user/user/update-jpush-alias";
    //小程序点击分析种树
    public static final String API_CULTIVATE_TREE_GET_TREE_DETAIL = BASE + "cultivate/tree/get-tree-detail";
    //小程序点击分成收获
    public static final String API_CULTIVATE_TREE_TREE_HARVEST = BASE + "cultivate/tree/tree-harvest";
    //首页收获信息
    public static final String API_CULTIVATE_TREE_HARVEST_INFO = BASE + "cultivate/tree/get-tree-harvest-info";
    //大学，作息弹框注册家长
    public static final String API_PARENTS_INFO_ADD = BASE + "parents/parents/info-add";
    //系统消息通知列表
    public static final String API_MESSAGE_MESSAGE_GET_LIST_USER = BASE + "message/message/get-list-user";
    //系统消息通知删除
    public static final String API_MESSAGE_MESSAGE_DELETE = BASE + "message/message/delete";
    // 消息入口
    public static final String API_MESSAGE_MESSAGE_GET_COUNT_NEW = BASE + "message/message/get-count-new";
    //用户数据统计
    public static final String API_USER_USER_GET_STATISTICS_DATA = BASE + "user/user/get-statistics-data";
    /**
     * Resolves to the setting/version get-last path under BASE; go by the path rather than the
     * constant's name.
     */
    public static final String API_USER_PROFILE_UPDATE_DETAIL = BASE + "setting/version/get-last";
    //家长信息修改
    public static final String API_USER_USER_UPDATE_DETAIL = BASE + "user/profile/update-detail";
    //绑定人脸图像
    public static final String API_USER_USER_FACE_ADD = BASE + "user/user/face-add";
    //登录
    public static final String API_PARENTS_LOGIN = BASE + "parents/parents/login";  // 登录
    //查询主账户和第二账户的孩子列表
    public static final String API_PARENATS_GET_MAIN_CHILD = BASE + "parents/parents/get-main-child";
    //删除第二账户
    public static final String API_PARENATS_DELETE_SECONDARY_COUNT = BASE + "parents/parents/delete-secondary-account";
    //获取家长的所有孩子
    public static final String API_PARENTS_GET_STUDENTS_LIST = BASE + "parents/parents/get-students-list";
    //获取孩子绑定关系
    public static final String API_PARENTS_GET_RELATIONS = BASE + "parents/parents/get-relations";
    //待激活列表
    public static final String API_WAITING_ACTIVATE_LIST = BASE + "parents/parents/get-waiting-activate-list";
    //年级能获取对应的A或B课程的班级
    public static final String API_CLASS_SCHEDULE_LIST_GET_PUBLIC_CLASS_LIST = BASE + "classes/class-schedule-list/get-public-class-list";
    //获取课程体系
    public static final String API_COURSE_SYSTEM_LIST = BASE + "course/course-system/course-system-list";
    //通过课程体系获取对应的课程，可以获取对应的试听课时
    public static final String API_COURSE_COURSELIST = BASE + "course/course/course-list";
    /**
     * Server path everyday-raise get-today-play, under BASE.
     */
    public static final String API_EVERYDAY_RAISE_GET_TODAY_PLAY = BASE + "everyday-raise/everyday-raise/get-today-play";
    //订单信息
    public static final String API_PAYORDER_PAY_ORDER_LIST = BASE + "pay-order/pay-order/pay-order-list";
    //课程详情
    public static final String API_COURSE_DETAIL = BASE + "course/course/course-detail";
    //获取验证码
    public static final String API_SMS_SEND_APP = BASE + "message/sms/send-app";
    /**
     * Medal list path without the per-user suffix; API_MEDAL_MEDAL_GET_LIST_USER is the
     * user-specific variant.
     */
    public static final String API_MEDAL_MEDAL_GET_LIST = BASE + "medal/medal/get-list";
    //验证码登录
    public static final String API_SMS_SEND = BASE + "message/sms/send";
    //用户课程列表
    public static final String API_PAYORDER_USER_COURSE = BASE + "pay-order/pay-order/user-course";
    //全局导航
    public static final String API_NAVIGATION_NAVIGATION_GET_LIST_ALL = BASE + "navigation/navigation/get-list-all";
    //支付
    public static final String API_ADD_PAY_ORDER = BASE + "pay-order/pay-order/add-pay-order";
    //续费支付
    public static final String API_CONTINUE_PAY_ORDER = BASE + "pay-order/pay-order/continue-pay-order";
    //账单支付
    public static final String API_PAY_BILL = BASE + "pay/bill/pay-bill";
    //    审核状态
    public static final String API_RESOURCE_COURSE_RESOURCE_COURSE_ORDER_UPDATE_STATUS = BASE + "resource-course/resource-course-order/update-status";
    //    家长端获取待审核列表
    public static final String API_PARENTS_GET_WAITING_AUDIT_LIST = BASE + "parents/parents/get-waiting-audit-list";
    //    获取当前账号的大小课剩余课时
    public static final String API_USER_ACCOUNT_GET_AVAILABLE_NUMBER = BASE + "user/account/get-available-number";
    //    账户记录列表
    public static final String API_USER_ACCOUNT_GET_LOG_LIST = BASE + "user/account/get-log-list";
    //    获取大小课排课日历
    public static final String API_CLASSES_CLASS_SCHEDULE_LIST_GET_DETAIL = BASE + "classes/class-schedule-list/get-detail";
    //    获取大小课排课列表
    public static final String API_CLASSES_CLASS_SCHEDULE_LIST_GET_LIST = BASE + "classes/class-schedule-list/get-list";
    //    获取课时不足状态
    public static final String API_GUARD_USER_STUDENT_LOCK_SCREEN_GET_STATUS = BASE + "guard/user-student-lock-screen/get-status";
    //    更新孩子锁屏状态（用于家长端关闭锁屏时调用）
    public static final String API_GUARD_USER_STUDENT_LOCK_SCREEN_UPDATE_LOCK_STATUS = BASE + "guard/user-student-lock-screen/update-lock-status";
    //    孩子设备应用列表
    public static final String API_GUARD_USER_STUDENT_DEVICE_APP_GET_LIST = BASE + "guard/user-student-device-app/get-list";
    //    启用孩子设备应用
    public static final String API_GUARD_USER_STUDENT_DEVICE_APP_ENABLE = BASE + "guard/user-student-device-app/enable";
    //资源列表
    public static final String API_RESOURCE_COURSE_RESOURCE_COURSE_COURSE_LIST = BASE + "resource-course/resource-course/course-list";
    //    课程列表
    public static final String API_COURSE_PACKAGE_GET_LIST = BASE + "course-package/course-package/get-list";

    /**
     * Order list path for resource-course orders, alongside the update-status and shut-down-order
     * paths for the same orders.
     */
    public static final String API_RESOURCE_COURSE_RESOURCE_COURSE_ORDER_ORDER_LIST = BASE + "resource-course/resource-course-order/order-list";

    /**
     * Endpoint that qiNiuUploadFile calls through postForm; its response data must contain a
     * "token" string, or onSuccess throws and the caller gets onFailed(-4) from the Callback
     * rather than an upload.
     */
    public static final String API_QI_NIU_UPLOAD = BASE + "file/qiniu/get-token";

    //课程回顾之我要播放
    public static final String API_RESOURCE_COURSE_RESOURCE_USER_SCHEDULE_PLAY_RECORD_WATCH_HISTORY = BASE + "resource-course/resource-user-schedule-play-record/watch-history";
    /**
     * Path for shutting down a resource-course order, under BASE.
     */
    public static final String API_RESOURCE_COURSE_RESOURCE_COURSE_ORDER_SHUT_DOWN_ORDER = BASE + "resource-course/resource-course-order/shut-down-order";
    //合同获取列表
    public static final String API_CONTRACT_CONTRACT_GET_LIST = BASE + "contract/contract/get-list";
    //合同获取列表的课程列表
    public static final String API_CONTRACT_CONTRACT_COURSE_GET_LIST = BASE + "contract/contract-course/get-list";
    /**
     * Contract close path, next to the contract list and delete paths.
     */
    public static final String API_CONTRACT_CONTRACT_CLOSE = BASE + "contract/contract/close";
    //用户某一科目打卡列表
    public static final String API_CLASSES_USER_CLASS_TASK_DETAIL = BASE + "classes/user-class-task/user-class-task-detail";
    //过程组件评论列表
    public static final String API_COMMUNITY_POST_COMMENT_GET_LIST = BASE + "community/post-comment/get-list";
    //评论
    public static final String API_COMMUNITY_POST_COMMENT_PUBLISH = BASE + "community/post-comment/publish";
    //标记取消点赞
    public static final String API_COMMUNITY_POST_MARK_CANCEL_MARK = BASE + "community/post-mark/cancel-mark";
    //标记点赞
    public static final String API_COMMUNITY_POST_MARK_CREATE_MARK = BASE + "community/post-mark/create-mark";
    //个人动态分享成功调用
    public static final String API_USER_USER_SHARE_POSTER_GET_LIST = BASE + "user/user-share-poster/get-list";
    //个人动态
    public static final String API_COMMUNITY_USER_POST_GET_LIST = BASE + "community/user-post/get-list";
    //分享生成访问地址
    public static final String API_ARTICLE_ARTICLE_GET_RENDER_URL = BASE + "article/article/get-render-url";
    //社区获取话题分页
    public static final String API_COMMUNITY_TOPIC_GET_LIST = BASE + "community/topic/get-list";
    //话题标签列表
    public static final String API_COMMUNITY_TOPIC_CATEGORY_GET_LIST = BASE + "community/topic-category/get-list";
    //    获取后台的作业库课程体系
    public static final String API_ASSIGNMENT_TEMPLATE_GET_LIST = BASE + "assignment/assignment-template/get-list";
    //    获取后台的作业库主题
    public static final String API_ASSIGNMENT_TEMPLATE_THEME_GET_LIST = BASE + "assignment/assignment-template-theme/get-list";
    //    用户创建作业
    public static final String API_ASSIGNMENT_ASSIGNMENT_USER_CREATE = BASE + "assignment/assignment-user/create";
    //    权限与登录
    public static final String API_USER_GET_SIMPLE_USER_INFO = BASE + "user/user/get-simple-user-info";

    /**
     * Assignment list for the user; get-detail, delete and check-not-pass below act on single
     * assignments of the same family.
     */
    public static final String API_ASSIGNMENT_ASSIGNMENT_USER_GET_LIST = BASE + "assignment/assignment-user/get-list";

    /**
     * Single-assignment detail path, under BASE.
     */
    public static final String API_ASSIGNMENT_ASSIGNMENT_USER_GET_DETAIL = BASE + "assignment/assignment-user/get-detail";
    //    审核不通过的再次提交，要把id传给后端
    public static final String API_ASSIGNMENT_USER_CHECK_NOT_PASS = BASE + "assignment/assignment-user/check-not-pass";
    //    删除作业
    public static final String API_ASSIGNMENT_ASSIGNMENT_USER_DELETE = BASE + "assignment/assignment-user/delete";
    //    课程id获取课程
    public static final String API_CLASS_BASE_GET_LIST = BASE + "classes/class-base/get-list";

    /**
     * 点赞列表
     */
    public static final String API_COMMUNITY_USER_POST_GET_LIKE_LIST = BASE + "community/user-post/get-like-list";

    /**
     * 评论列表
     */
    public static final String API_COMMUNITY_USER_POST_GET_COMMENTED_LIST = BASE + "community/user-post/get-commented-list";

    /**
     * 关注的好友列表
     */
    public static final String API_COMMUNITY_USER_RELATIONSHIP_RELAIONSHIP_LIST = BASE + "community/user-relationship/relationship-list";

    /**
     * 推荐关注
     */
    public static final String API_COMMUNITY_USER_RELATIONSHIP_RECOMMEND_FOLLOW = BASE + "community/user-relationship/recommend-follow";

    /**
     * 关注好友
     */
    public static final String API_COMMUNITY_USER_RELATIONSHIP_ATTENTION = BASE + "community/user-relationship/attention";

    /**
     * 取关好友
     */
    public static final String API_COMMUNITY_USER_RELATIONSHIP_UNFRIENDED = BASE + "community/user-relationship/unfriended";

    /**
     * 用户举报
     */
    public static final String API_COMMUNITY_COMMUNITY_USER_POST_CREATE = BASE + "community/community-user-post-report/create";

    /**
     * 获取举报类目列表
     */
    public static final String API_COMMUNITY_COMMUNITY_USER_POST_REPORT_CATEGORY_LIST = BASE + "community/community-user-post-report/category-list";

    /**
     * 话题详情
     */
    public static final String API_COMMUNITY_GET_TOPIC_POST_LIST = BASE + "community/user-post/get-topic-post-list";
    /**
     * 关注
     */
    public static final String API_COMMUNITY_POST_GET_FOLLOW_LIST = BASE + "community/user-post/get-follow-list";

    //上传七牛OSS
    public static void qiNiuUploadFile(Context context, final File file, final QiNiuCallback callback) {
        // Takes the text after the last dot as the suffix. "photo.jpg" gives index 5, so the
        // suffix is "jpg". "notes." has its dot at the last position (index 5 == length 6 - 1),
        // and "README" gives -1; both pass null, so the key gets no extension.
        int index = file.getName().lastIndexOf(".");
        qiNiuUploadFile(context, file, index < 0 || index == file.getName().length() - 1 ? null : file.getName().substring(index + 1), callback);
    }

    //上传七牛OSS
    public static void qiNiuUploadFile(Context context, final File file, final String suffix, final QiNiuCallback callback) {
        // A fresh random UUID is the param for the token request, so every upload's token call
        // carries its own string rather than sharing one with other requests.
        final String param = UUID.randomUUID().toString();
        // Two stages: the token request runs first, and only its onSuccess starts the actual
        // upload. A failed token request reaches the caller as QiNiuCallback.onFailed with no code
        // or message.
        NetModule.postForm(context, API_QI_NIU_UPLOAD, param, new NetModule.Callback() {
            @Override
            public void onFailed(int code, String message) {
                callback.onFailed();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                // Throws JSONException if the response data has no "token"; postForm catches that
                // and reports onFailed(-4) to this anonymous Callback, whose override ignores the
                // code.
                String token = data.getString("token");
                Log.d(TAG, "getAbsolutePath: " + file.getAbsolutePath());

                String domain = "https://up.qbox.me";
                Log.d(TAG, "domain: " + domain);
                // Builds the object key as the current date path, then "/victorUpload/", then an
                // md5 of a second random UUID, then "." and the suffix if there is one. Example:
                // suffix "jpg" gives "<yyyy/MM/dd>/victorUpload/<md5>.jpg". The random part keeps
                // two uploads of the same file from colliding.
                String key = String.format(Locale.CHINA, "%s/victorUpload/%s%s",
                        DateFormat.format("yyyy/MM/dd", System.currentTimeMillis()),
                        UrlLoader.md5(UUID.randomUUID().toString()),
                        TextUtils.isEmpty(suffix) ? "" : ("." + suffix));
                // A new UploadManager is built per upload from uploadConfiguration, so a change to
                // the backend system property applies from the next upload. The trailing null
                // passes no extra upload options.
                new UploadManager(uploadConfiguration())
                        .put(file, key, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String k, ResponseInfo info, JSONObject response) {
                                String fileUrl = domain + k;
                                Log.d(TAG, "qiNiuUploadFile key:" + k);
                                Log.d(TAG, "qiNiuUploadFile info:" + info);
                                Log.d(TAG, "qiNiuUploadFile response:" + response);
                                // Runs for both successful and failed uploads; the upload's
                                // outcome is only in info and response, so callers must check info
                                // themselves. QiNiuCallback.onFailed is never called from this
                                // handler.
                                callback.onComplete(fileUrl, k, info, response);
                            }
                        }, null);
            }
        });
    }

    // Uploads go to the server of the backend setting when it is set (see Net.BACKEND), over
    // HTTPS when the setting's scheme is https.
    private static Configuration uploadConfiguration() {
        // Read on every call. When the property is missing or empty, the upload library's default
        // configuration is used unchanged.
        String backend = System.getProperty(Net.BACKEND);
        if (backend == null || backend.isEmpty()) {
            return new Configuration.Builder().build();
        }
        return new Configuration.Builder()
                .zone(new FixedZone(new String[]{backend.replaceFirst("^https?://", "")}))
                .useHttps(backend.startsWith("https://"))
                .build();
    }

    /**
     * Same as the five-argument form with cache fallback turned on.
     */
    public static void postJson(final Context context, final String url, final String param, final Callback callback) {
        postJson(context, url, param, true, callback);
    }

    /**
     * Parameters come from callback.getParam, which by default holds only the login token. Hooks
     * run in order: onResult sees the raw result first, then cancellation, then onResponse before
     * parsing, then either onSuccess or onFailed. A JSONException while building the parameters
     * ends with onFailed(-3) and no request is sent.
     */
    public static void postJson(final Context context, final String url, final String param, final boolean cache, final Callback callback) {
        try {
            final JSONObject obj = callback.getParam();
            // Logs the parameters with the token value masked through withoutToken; the original
            // object is left as it is.
            Log.e("================", withoutToken(obj));
            Net.postJson(url, param, new Net.NetListenerAdapter() {
                @Override
                public JSONObject getParam() throws JSONException {
                    // Returns the same object built before the call, so the parameters sent are
                    // exactly what was logged and what the cache key is later built from.
                    return obj;
                }

                @Override
                public void onResult(int code, String msg, String response) {
                    // A true return from the Callback's onResult consumes the result completely:
                    // no parsing, no caching, no login or update handling.
                    if (callback.onResult(code, msg, response)) {
                        return;
                    }
                    // Code -5 skips onFailed and calls only onCancelled.
                    if (code == -5) {
                        callback.onCancelled();
                        return;
                    }

                    JSONObject data = null;
                    if (code == CODE_OK) {
                        // onResponse sees the raw body only when the transport code is 0;
                        // returning true skips parsing, caching and onSuccess.
                        if (callback.onResponse(code, msg, response)) {
                            return;
                        }
                        try {
                            data = new JSONObject(response);
                        } catch (JSONException e) {
                            // A body that is not a JSON object becomes code -4, and data stays
                            // null.
                            code = -4;
                        }
                        if (code == CODE_OK) {
                            try {
                                // The envelope's own code and message replace the transport's.
                                // Only when the envelope code is 0 is data narrowed to its "data"
                                // object. Otherwise data keeps the whole envelope, which case 420
                                // below reads. A missing field becomes -4.
                                code = data.getInt("code");
                                msg = data.getString("message");
                                if (code == CODE_OK) {
                                    data = data.getJSONObject("data");
                                }
                            } catch (JSONException e) {
                                code = -4;
                            }
                        }
                    }
                    // Dropping verify_token before hashing keeps the cache key the same when only
                    // that value changes between calls. The token field stays in, so different
                    // logins get different keys.
                    obj.remove("verify_token");
                    // Key is md5(md5(url) + parameter JSON), so the same URL with different
                    // parameters gets a separate cache file.
                    String cacheKey = UrlLoader.md5(UrlLoader.md5(url) + obj.toString());
                    if (code == CODE_OK) {
                        try {
                            // The body is saved before onSuccess runs, so it is cached even if the
                            // consumer then throws and receives onFailed(-4).
                            saveRequestCache(cacheKey, data.toString());
                            callback.onSuccess(data);
                        } catch (JSONException e) {
                            Log.d(param, "JSONException:" + e.getMessage());
                            callback.onFailed(-4, Net.getMsg(-4));
                        }
                    } else {
                        // Only codes -1 and -2 fall back to the cache, and only when cache is
                        // true. Other failures, including envelope errors from the server, never
                        // read it.
                        if (cache && (code == -1 || code == -2)) {
                            String resp = getRequestCache(cacheKey);
                            // An empty string from getRequestCache means a miss, which includes a
                            // missing, short-read or zero-length file; the request then fails
                            // normally.
                            if (!resp.isEmpty()) {
                                try {
                                    Log.d(param, url + "\ncache response:" + Net.formatJsonString(resp, LOG_LEN));
                                    callback.onSuccess(new JSONObject(resp));
                                } catch (JSONException e) {
                                    Log.d(param, "JSONException:" + e.getMessage());
                                    callback.onFailed(-4, Net.getMsg(-4));
                                }
                                // A cache hit ends here as a success, so onFailed and the 400/420
                                // handling below do not run.
                                return;
                            }
                        }
                        // onFailed always comes before the login or update handling; with a null
                        // context that handling is skipped.
                        callback.onFailed(code, Net.getMsg(code, msg));
                        if (context != null) {
                            switch (code) {
                                case 400:
                                    // Code 400: pending requests are cancelled, stored login data
                                    // is cleared and push is stopped before the login screen
                                    // opens, so no in-flight response runs against the cleared
                                    // session.
                                    Net.cancelAll();
                                    LoginHelper.clearLoginInfo();
                                    JPushInterface.stopPush(context);
                                    LoginActivity.start(context, 0, 1);
                                    break;
                                case 420:
                                    // For 420, data is the whole envelope because it was not
                                    // narrowed. It is null only when the body could not be parsed,
                                    // and then nothing happens beyond onFailed.
                                    if (data == null) {
                                        return;
                                    }
                                    // The update screen is started from the top activity returned
                                    // by ActivityManager.last, not from the request's context;
                                    // with no such activity the prompt is dropped.
                                    final Context topActivity = ActivityManager.last();
                                    if (topActivity == null) {
                                        return;
                                    }
                                    String notes;
                                    final String finalUrl;
                                    try {
                                        // Expects envelope.data.notes and envelope.data.url; if
                                        // either is missing, the update prompt is skipped
                                        // silently.
                                        JSONObject info = data.getJSONObject("data");
                                        notes = info.getString("notes");
                                        finalUrl = info.getString("url");
                                    } catch (JSONException e) {
                                        return;
                                    }
                                    // Other requests are cancelled only once a usable update URL
                                    // has been read.
                                    Net.cancelAll();
                                    // On API 26 and later without the install-unknown-apps
                                    // permission, the settings screen for this package opens first
                                    // and the update screen starts only if it returns RESULT_OK.
                                    // The context must be a BaseActivity on this path for the cast
                                    // to succeed.
                                    if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
                                        ((BaseActivity) context).startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName())),
                                                new ForResultActivity.ResultListener() {
                                                    @Override
                                                    public void onResult(int resultCode, Intent data) {
                                                        if (resultCode == Activity.RESULT_OK) {
                                                            UpdateActivity.start(topActivity, finalUrl, notes);
                                                        }
                                                    }
                                                });
                                    } else {
                                        UpdateActivity.start(topActivity, finalUrl, notes);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            });
        } catch (JSONException e) {
            // Reached only when callback.getParam throws, before any request is sent.
            callback.onFailed(-3, Net.getMsg(-3));
            e.printStackTrace();
        }
    }

    /**
     * Form-encoded counterpart of the four-argument postJson, with cache fallback turned on.
     */
    public static void postForm(final Context context, final String url, final String param, final Callback callback) {
        postForm(context, url, param, true, callback);
    }

    /**
     * Mirrors postJson step for step, including the hook order, envelope parsing, cache key, cache
     * fallback and 400/420 handling; the only difference is that Net.postForm is called. A change
     * to one method's result handling needs the same change in the other.
     */
    public static void postForm(final Context context, final String url, final String param, final boolean cache, final Callback callback) {
        try {
            final JSONObject obj = callback.getParam();
            Log.e("================", withoutToken(obj));
            Net.postForm(url, param, new Net.NetListenerAdapter() {
                @Override
                public JSONObject getParam() throws JSONException {
                    return obj;
                }

                @Override
                public void onResult(int code, String msg, String response) {
                    Dialog dialog = null;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // As in postJson, a true return from onResult stops all further handling here,
                    // including the cancellation check.
                    if (callback.onResult(code, msg, response)) {
                        return;
                    }
                    if (code == -5) {
                        callback.onCancelled();
                        return;
                    }

                    JSONObject data = null;
                    if (code == CODE_OK) {
                        if (callback.onResponse(code, msg, response)) {
                            return;
                        }
                        try {
                                data = new JSONObject(response);
                        } catch (JSONException e) {
                            code = -4;
                        }
                        if (code == CODE_OK) {
                            try {
                                // Envelope code and message override the transport's. A non-zero
                                // envelope code leaves data holding the whole envelope for the 420
                                // branch.
                                code = data.getInt("code");
                                msg = data.getString("message");
                                if (code == CODE_OK) {
                                    data = data.getJSONObject("data");
                                }
                            } catch (JSONException e) {
                                code = -4;
                            }
                        }
                    }
                    // verify_token is removed before hashing, so its value does not affect the
                    // cache key, exactly as in postJson.
                    obj.remove("verify_token");
                    String cacheKey = UrlLoader.md5(UrlLoader.md5(url) + obj.toString());
                    if (code == CODE_OK) {
                        try {
                            saveRequestCache(cacheKey, data.toString());
                            callback.onSuccess(data);
                        } catch (JSONException e) {
                            Log.d(param, "JSONException:" + e.getMessage());
                            callback.onFailed(-4, Net.getMsg(-4));
                        }
                    } else {
                        // Falls back to the stored body only for transport codes -1 and -2 with
                        // cache enabled; a hit is delivered through onSuccess.
                        if (cache && (code == -1 || code == -2)) {
                            String resp = getRequestCache(cacheKey);
                            if (!resp.isEmpty()) {
                                try {
                                    Log.d(param, url + "\ncache response:" + Net.formatJsonString(resp, LOG_LEN));
                                    callback.onSuccess(new JSONObject(resp));
                                } catch (JSONException e) {
                                    Log.d(param, "JSONException:" + e.getMessage());
                                    callback.onFailed(-4, Net.getMsg(-4));
                                }
                                return;
                            }
                        }
                        // The failure is reported first; the 400 logout and 420 update handling
                        // then need a non-null context.
                        callback.onFailed(code, Net.getMsg(code, msg));
                        if (context != null) {
                            switch (code) {
                                case 400:
                                    Net.cancelAll();
                                    LoginHelper.clearLoginInfo();
                                    JPushInterface.stopPush(context);
                                    LoginActivity.start(context, 0, 1);
                                    break;
                                // Reads notes and url from the envelope's data object and starts
                                // the update screen on the top activity, asking for install
                                // permission first on API 26 and later.
                                case 420:
                                    if (data == null) {
                                        return;
                                    }
                                    final Context topActivity = ActivityManager.last();
                                    if (topActivity == null) {
                                        return;
                                    }
                                    String notes;
                                    final String finalUrl;
                                    try {
                                        JSONObject info = data.getJSONObject("data");
                                        notes = info.getString("notes");
                                        finalUrl = info.getString("url");
                                    } catch (JSONException e) {
                                        return;
                                    }
                                    Net.cancelAll();
                                    // As in postJson, this branch casts the request context to
                                    // BaseActivity to get a result for the permission screen.
                                    if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
                                        ((BaseActivity) context).startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName())),
                                                new ForResultActivity.ResultListener() {
                                                    @Override
                                                    public void onResult(int resultCode, Intent data) {
                                                        if (resultCode == Activity.RESULT_OK) {
                                                            UpdateActivity.start(topActivity, finalUrl, notes);
                                                        }
                                                    }
                                                });
                                    } else {
                                        UpdateActivity.start(topActivity, finalUrl, notes);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            });
        } catch (JSONException e) {
            callback.onFailed(-3, Net.getMsg(-3));
            e.printStackTrace();
        }
    }

    // 日志用：隐藏请求参数中的 token
    private static String withoutToken(JSONObject obj) {
        // Copies by serialising and reparsing, so masking the token never changes the object that
        // is sent or hashed. Any parse failure logs an empty string.
        try {
            JSONObject copy = new JSONObject(obj.toString());
            if (copy.has("token")) {
                copy.put("token", "***");
            }
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private static void saveRequestCache(String key, String data) {
        // UrlLoader.getFile maps the hashed key to a file. An existing file is deleted first; if
        // that fails, the old body stays and the new one is not written.
        File f = UrlLoader.getFile(key);
        if (f.exists()) {
            if (!f.delete()) {
                return;
            }
        }
        try {
            // Any failure to create or write gives up silently. A failed write can leave a partial
            // file, which getRequestCache then returns.
            if (!f.createNewFile()) {
                return;
            }
        } catch (IOException e) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Uses the platform default charset; getRequestCache decodes with the same default, so
            // the two must stay matched.
            out.write(data.getBytes());
        } catch (IOException e) {
            return;
        }
    }

    private static String getRequestCache(String key) {
        File f = UrlLoader.getFile(key);
        if (!f.exists()) {
            return "";
        }
        // Reads the whole file in one buffer sized from its length. Files of 2 GB or more do not
        // fit in an int, but cached bodies are response JSON.
        int len = (int) f.length();
        byte[] bytes = new byte[len];
        try (FileInputStream in = new FileInputStream(f)) {
            // A single read must fill the buffer; any shorter read is treated as a miss and
            // returns an empty string. A zero-length file reads 0 of 0 bytes and returns an empty
            // string, which callers also treat as a miss.
            int l = in.read(bytes, 0, bytes.length);
            if (l != len) {
                return "";
            }
        } catch (IOException e) {
            return "";
        }
        return new String(bytes);
    }

    public static void cancel(String param) {
        // Forwards to Net.cancel with the same kind of param string that postJson and postForm
        // pass to Net.
        Net.cancel(param);
    }

    /***更新版本提示****/
    public static void update(final Context context, String version, String notes, final String url, final boolean isForce) {
        // The dialog layout must contain tv_confim, tv_cancle, iv_cancel, tv_notes and tv_code, or
        // the lookups below return null and setting text or listeners fails.
        final CustomUpDateDialog customDialog = new CustomUpDateDialog(context);
        TextView tvConfim = (TextView) customDialog.findViewById(R.id.tv_confim);
        TextView tvCancle = (TextView) customDialog.findViewById(R.id.tv_cancle);
        ImageView ivCancel = (ImageView) customDialog.findViewById(R.id.iv_cancel);
        TextView tvNotes = customDialog.findViewById(R.id.tv_notes);
        TextView tvCode = customDialog.findViewById(R.id.tv_code);
        // Notes are shown under a fixed heading and can scroll, since the movement method lets
        // long release notes stay inside the view.
        tvNotes.setText("更新内容\n" + notes);
        tvNotes.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvCode.setText("" + version);

        //取消
        tvCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A forced update finishes every activity through ActivityManager.finishAll
                // instead of letting the user continue; an optional update just closes the dialog.
                if (isForce) {
                    ActivityManager.finishAll(null);
                } else {
                    customDialog.dismiss();
                }
            }
        });
        //关闭按钮
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon follows the same rule as the cancel text, so both ways out
                // respect isForce.
                if (isForce) {
                    ActivityManager.finishAll(null);
                } else {
                    customDialog.dismiss();
                }
            }
        });
        //确定
        tvConfim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the manager in the static field and downloads the APK from the given URL
                // under a fixed file name with the app icon for the notification. The dialog
                // closes right after the download starts, forced or not.
                manager = DownloadManager.getInstance(context);
                manager.setApkName("EduApp.apk").setApkUrl(url).setSmallIcon(R.mipmap.icon_newlogo).download();
                customDialog.dismiss();
            }
        });

        // Touching outside the dialog does not close it, so taps outside cannot get past a forced
        // update.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    /**
     *
     * @param path    路径 如/mnt/sdcard/my.apk
     * @param mode    777 为最高权限
     */
    private static void chmod(String mode, String path) {
        try {
            // Builds one shell command from mode and path and runs it through Runtime.exec without
            // waiting for it to finish or checking its exit code. Only an IOException from
            // starting it is caught and printed.
            String command = "chmod " + mode + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hooks for postJson and postForm. Override getParam to add request fields, keeping the token
     * by starting from super.getParam(). Return true from onResult or onResponse to take over raw
     * handling.
     */
    public static abstract class Callback {
        /**
         * Builds a new object on each call with the login token when one exists. Without a login
         * the request carries no token field at all.
         */
        public JSONObject getParam() throws JSONException {
            JSONObject obj = new JSONObject();
            if (LoginHelper.getToken() != null) {
                obj.put("token", LoginHelper.getToken());
            }
            // Logs only whether a token exists, masking its value, and then the masked parameter
            // object.
            Log.e("===========","token = " + (LoginHelper.getToken() != null ? "***" : null));
            Log.e("===========","obj = " + withoutToken(obj));
            return obj;
        }

        public boolean onResult(int code, String msg, String response) {
            // Runs before any other handling, including the -5 cancellation check; false lets the
            // normal flow continue.
            return false;
        }

        public boolean onResponse(int code, String msg, String response) {
            // Runs only for transport code 0, before the body is parsed; false lets parsing,
            // caching and onSuccess continue.
            return false;
        }

        public void onFailed(int code, String msg) {
            // A null message and that one specific message are dropped without a toast; all other
            // failures are shown to the user.
            if (msg == null || msg.equals("数据异常")) {
                return;
            }
            try {
                //有可能出现上下文调用失败的情况但概率小
                ToastUtils.show(msg.replace("\\r", "\r").replace("\\n", "\n"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onCancelled() {
        }

        /**
         * Receives the envelope's data object, or a stored body on a cache hit. Throwing
         * JSONException here makes the request flow call onFailed(-4).
         */
        public void onSuccess(JSONObject data) throws JSONException {
        }
    }

    public static abstract class QiNiuCallback {
        /**
         * url is built from a fixed upload domain and the key. This runs whether the upload worked
         * or not, so check info before trusting url.
         */
        public void onComplete(String url, String key, ResponseInfo info, JSONObject response) {
        }

        /**
         * Called only when the upload-token request fails; upload errors arrive through onComplete
         * instead.
         */
        public void onFailed() {
        }
    }
}
