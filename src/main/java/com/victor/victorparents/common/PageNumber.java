/*
 * Defines the keys and numeric page codes used to say where navigation comes from and where it
 * goes. FROM_TYPE and GO_TYPE are the key names that carry these codes.
 */
package com.victor.victorparents.common;

public class PageNumber {

    /**
     * Key under which the source page code is passed.
     */
    public static final String FROM_TYPE = "fromType";
    /**
     * Key under which the target page code is passed.
     */
    public static final String GO_TYPE = "goType";


    public static final int PAGE_LAUNCHER = 0;//跳转到启动页面

    public static final int PAGE_HOME = 1; // 跳转到主页

    public static final int PAGE_CLASSIFY = 2; // 跳转到发现页

    public static final int PAGE_SHOP_CART = 3; // 跳转到购物车页面

    public static final int PAGE_MINE = 4; // 跳转到我的页面

    public static final int PAGE_ALL_SHOP_GOOD = 5;//跳转到全部商品页面

    public static final int PAGE_GOODS_DETAIL = 6;//商品详情页面

    public static final int PAGE_ORDER_WRITE = 7;//填写订单页面

    public static final int PAGE_ORDER_STATUE_ALL = 8;//全部订单

    public static final int PAGE_ORDER_STATUE_PAY = 9;//待付款

    /**
     * The codes jump from 9 to 16, so 10 to 15 name no page here; give any new page a value that
     * no other code uses.
     */
    public static final int PAGE_ORDER_STATUE_GOODS = 16;//待收货

    public static final int PAGE_ORDER_STATUE_FINISH = 17;//已完成

    public static final int PAGE_ORDER_STATUE_CANCEL = 18;//已取消

    public static final int PAGE_ORDER_PAY = 19;//支付页面

    public static final int PAGE_ORDER_PAY_FINISH = 20;//支付完成页面

    public static final int PAGE_ORDER_DETAIL = 21;//订单详情页面

    public static final int PAGE_WELFARE = 22;//我要提现页面


}
