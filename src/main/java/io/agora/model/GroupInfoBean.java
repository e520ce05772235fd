/*
 * Nests two value types: the outer list holds ListBean entries and each entry holds its MedalBean
 * items. No method here writes a field; every value is read back through a getter unchanged.
 */
package io.agora.model;

import java.util.List;

/**
 * A class group's ranking: each entry with its name, game score, avatar and medals.
 */
public class GroupInfoBean {
    private List<ListBean> list;

    public static class ListBean {
        private String name;
        private int gameScore;
        private String avatar;
        private List<MedalBean> medal;

        public String getName() {
            return name;
        }

        public int getGameScore() {
            return gameScore;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Each medal pairs a count with a URL.
         */
        public static class MedalBean {
            private int count;
            private String url;

            public int getCount() {
                return count;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
