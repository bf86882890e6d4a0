/*
 * Holds a list of menu entries, each a fullName plus two int resource fields. The resource ints
 * default to 0, so an entry with no resources assigned carries 0 in both.
 */
package com.jy.logistics.bean;

import java.util.List;

/**
 * Office menu; tiles also get local icon and background resources.
 */
public class PermissionBean {
    /**
     * Null until set, and held by reference.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String fullName;
        /**
         * A resource id stored as an int; 0 is the unset default, and Android never uses 0 as a
         * valid resource id.
         */
        private int iconRes;
        private int bgRes;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getBgRes() {
            return bgRes;
        }

        public void setBgRes(int bgRes) {
            this.bgRes = bgRes;
        }

        /**
         * Nested inside ListBean, yet ListBean declares no field of this type, so nothing here
         * links an entry to its children.
         */
        public static class ChildrenBean {
            private String fullName;
            private String icon;

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
