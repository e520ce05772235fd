/*
 * Groups the app's shared constant sets: key strings for stored user and login values, numeric
 * codes for order status, shop filter and goods modes, and payment types. Two of those code sets,
 * order status and payment type, also get an IntDef annotation. Lint can then flag an int argument
 * or field that is not one of the listed codes.
 */
package com.victor.victorparents.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constant {
    /**
     * Each key names one stored user or login value, so code that writes a value and code that
     * reads it back must use the same constant.
     */
    public class SPKey {
        public static final String SP_USER_TYPE = "user_type";
        public static final String SP_USER_ID = "user_id";
        public static final String SP_USER_PHONE = "user_phone";
        public static final String SP_USER_PASSWORD = "user_password";
        public static final String SP_LOGIN_TOKEN = "login_token";
        public static final String SP_CHECK_CODE = "check_code";
        public static final String SP_USER_UUID = "user_uuid";
        public static final String SP_USER_GROUP_ID = "user_group_id";
    }

    /**
     * The codes skip 5: 4 is cancelled and the return request is 6, so these values cannot be
     * treated as a contiguous range.
     */
    public class OrderStatus {
        public static final int ORDER_STATUS_PAY_DELAY = 1;//待付款
        public static final int ORDER_STATUS_PAY_FINISH = 2;//已付款（代发货）
        public static final int ORDER_STATUS_ORDER_FINISH = 3;//已完成
        public static final int ORDER_STATUS_ORDER_CANCEL = 4;//已取消
        public static final int ORDER_STATUS_SHOP_BACK = 6;//申请退货
    }

    /**
     * An int marked with this annotation is checked by lint against these five order codes only.
     * CLASS retention keeps the annotation in class files but not at run time, so nothing is
     * checked while the app runs.
     */
    @IntDef({OrderStatus.ORDER_STATUS_PAY_DELAY, OrderStatus.ORDER_STATUS_PAY_FINISH,
            OrderStatus.ORDER_STATUS_ORDER_FINISH, OrderStatus.ORDER_STATUS_ORDER_CANCEL,
            OrderStatus.ORDER_STATUS_SHOP_BACK})
    @Retention(RetentionPolicy.CLASS)
    public @interface COrderStatus {
    }

    /**
     * Two filter kinds: 1 filters by tag and 2 filters by category or brand.
     */
    public class ShopModeFilter {
        public static final int SHOP_MODE_FILTER_SPECIAL = 1;//标签筛选--热销，特价
        public static final int SHOP_MODE_FILTER_SELECT = 2;//分类筛选   品牌，分类

    }

    /**
     * Codes run from 0 to 5; 0 means no narrowing, and 5 refers to the filter kinds above.
     */
    public class ShopGoodsMode {
        public static final int SHOP_MODE_ALL = 0;//全部商品
        public static final int SHOP_MODE_SEARCH = 1;//关键字搜索
        public static final int SHOP_MODE_BRAND = 2;//品牌搜索
        public static final int SHOP_MODE_CLASS = 3;//分类搜索
        public static final int SHOP_MODE_PAY = 4;//支付方式搜索
        public static final int SHOP_MODE_FILTER = 5;//筛选
    }

    /**
     * Codes 1 to 3 say whether an item is paid with points, with money, or with both.
     */
    public class PayType {
        public static final int PAY_TYPE_ONLY_POINTS = 1;//只能用积分
        public static final int PAY_TYPE_ONLY_MONEY = 2;//只能用金额
        public static final int PAY_TYPE_POINTS_AND_MONEY = 3;//积分+金额

    }

    /**
     * Restricts annotated ints to the three payment codes; like the order-status check, it runs at
     * lint time only.
     */
    @IntDef({PayType.PAY_TYPE_ONLY_POINTS, PayType.PAY_TYPE_ONLY_MONEY,
            PayType.PAY_TYPE_POINTS_AND_MONEY})
    @Retention(RetentionPolicy.CLASS)
    public @interface CPayType {
    }
}
