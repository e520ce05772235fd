/*
 * Checks that the stored sign-in reads as signed in only with a non-blank token. Saving null keeps
 * what is already stored. Clearing resets the stored info and the activation value.
 */
package com.victor.victorparents.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrelor.module.utils.Settings;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.bean.LoginBean;

import org.junit.Test;

public class LoginHelperTest extends AppTest {

    @Test
    public void storedSignInSurvivesUntilCleared() {
        assertFalse(LoginHelper.isLogin());
        LoginBean bean = new LoginBean();
        bean.token = "  ";
        // A token of only spaces still counts as signed out after saving.
        LoginHelper.saveLoginSuccess(bean);
        assertFalse("a blank token is signed out", LoginHelper.isLogin());

        bean.token = "t1";
        bean.user_uuid = "u1";
        bean.user_id = 7;
        LoginHelper.saveLoginSuccess(bean);
        // Saving null after a good bean leaves the earlier sign-in in place.
        LoginHelper.saveLoginSuccess(null);
        assertTrue(LoginHelper.isLogin());
        assertEquals(7, LoginHelper.getLoginInfo().user_id);

        Settings.putInt("check_code", 1);
        // Clearing empties user_uuid to "" rather than null and sets check_code to -1, whatever
        // value it held before.
        LoginHelper.clearLoginInfo();
        assertFalse(LoginHelper.isLogin());
        assertEquals("", LoginHelper.getLoginInfo().user_uuid);
        assertEquals(-1, Settings.getInt("check_code", 0));
    }
}
