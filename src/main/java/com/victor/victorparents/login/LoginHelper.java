/*
 * Static wrapper over Settings that keeps login state under fixed keys. saveLoginSuccess writes
 * the token and user fields after a successful code login, getLoginInfo reads them back into a new
 * LoginBean with empty or zero defaults, and clearLoginInfo resets them. isLogin depends only on
 * the stored token, so it becomes true after saveLoginSuccess with a non-blank token and false
 * after clearLoginInfo.
 */
package com.victor.victorparents.login;

import android.text.TextUtils;

import com.renrelor.module.utils.Settings;
import com.victor.victorparents.bean.LoginBean;

public class LoginHelper {

    /**
     * A token of only spaces counts as logged out, because it is trimmed before the empty check.
     */
    public static boolean isLogin() {
        String token = getToken();
        return token != null && !TextUtils.isEmpty(token.trim());
    }

    public static String getToken() {
        return Settings.getString("login_token", "");
    }

    public static String getPhone() {
        return Settings.getString("user_phone", "");
    }

    public static void setPhoneSync(String phone) {
        Settings.putString("user_phone", phone);
    }

    public static void setPasswordSync(String password) {
        Settings.putString("user_password", password);
    }

    /**
     * A null bean is ignored and leaves any earlier values in place; the bean's utype is stored
     * under the key user_type.
     */
    public static void saveLoginSuccess(LoginBean loginBean) {
        if (loginBean == null) {
            return;
        }
        Settings.putString("login_token", loginBean.token);
        Settings.putString("user_uuid", loginBean.user_uuid);
        Settings.putInt("user_id", loginBean.user_id);
        Settings.putInt("user_group_id", loginBean.user_group_id);
        Settings.putInt("user_type", loginBean.utype);
    }

    public static LoginBean getLoginInfo() {
        LoginBean loginBean = new LoginBean();
        loginBean.token = Settings.getString("login_token", "");
        loginBean.user_uuid = Settings.getString("user_uuid", "");
        loginBean.user_id = Settings.getInt("user_id", 0);
        loginBean.user_group_id = Settings.getInt("user_group_id", 0);
        loginBean.utype = Settings.getInt("user_type", 0);
        return loginBean;
    }

    /**
     * Also sets check_code to -1, a value distinct from the 1 that LoginMesActivity treats as a
     * completed account.
     */
    public static void clearLoginInfo() {
        Settings.putString("login_token", "");
        Settings.putString("user_uuid", "");
        Settings.putInt("user_id", 0);
        Settings.putInt("user_group_id", 0);
        Settings.putInt("user_type", 0);
        Settings.putInt("check_code", -1);
    }
}
