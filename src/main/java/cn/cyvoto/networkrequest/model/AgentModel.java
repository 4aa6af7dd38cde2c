/*
 * Wraps a list of ListBean rows, each holding five strings (channelId, companyName, id, levelName,
 * loginPhone) with plain accessors and no checks.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class AgentModel {
    /**
     * Null until setList runs; setList keeps the given list reference rather than a copy.
     */
    private List<AgentModel.ListBean> list;

    public List<AgentModel.ListBean> getList() {
        return list;
    }

    public void setList(List<AgentModel.ListBean> list) {
        this.list = list;
    }

    /**
     * Unlike AddressModel.ListBean, it is not Serializable, and its id is a String rather than an
     * int.
     */
    public static class ListBean {
        private String channelId;
        private String companyName;
        private String id;
        private String levelName;
        private String loginPhone;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }
    }
}
