/*
 * Groups a token, a tenantId, a hasStore flag, a StaffBean and a StoreBean. Values are stored and
 * returned as given, and no accessor checks or links them.
 */
package cn.cyvoto.networkrequest.model;

public class LoginModelLog {
    /**
     * staff and store stay null until their setters run, so callers dereferencing them need null
     * checks.
     */
    private StaffBean staff;
    private StoreBean store;
    private String tenantId;
    private String token;
    /**
     * hasStore is stored on its own; nothing keeps it in step with whether store is null, so the
     * two can disagree.
     */
    private boolean hasStore;

    public StaffBean getStaff() {
        return staff;
    }

    public void setStaff(StaffBean staff) {
        this.staff = staff;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Named isHasStore, the JavaBeans form for a boolean getter, so bean tools see the property as
     * hasStore.
     */
    public boolean isHasStore() {
        return hasStore;
    }

    public void setHasStore(boolean hasStore) {
        this.hasStore = hasStore;
    }

    public static class StaffBean {
        private String avatar;
        private String id;
        /**
         * isMain is a string rather than a boolean; any comparison of its value happens outside
         * this class.
         */
        private String isMain;
        private String staffName;
        private String loginPhone;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsMain() {
            return isMain;
        }

        public void setIsMain(String isMain) {
            this.isMain = isMain;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }
    }

    /**
     * Holds id, storeCode and storeName as strings; its id is a separate field from StaffBean's
     * id.
     */
    public static class StoreBean {
        private String id;
        private String storeCode;
        private String storeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
