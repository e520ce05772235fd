/*
 * Defines string tags for the five main sections, plus a key for the user's profession level.
 */
package com.victor.victorparents.common;

public class Constants {
    public static final String HOME_TAG = "home";
    public static final String ACT_TAG = "act";
    public static final String DEFEND_TAG = "defend";
    /**
     * The name is spelled WISEDOM while the value is spelled wisdom, so code must compare against
     * the value, not the name.
     */
    public static final String WISEDOM_TAG = "wisdom";
    public static final String MINE_TAG = "mine";

    public static final String USER_PROFESSION_LEVEL = "user_profession_level";
}
