/*
 * Nests three levels: a code and msg at the top, a DataBean holding the content list, and
 * ContentBean entries with title, content, send time, url and an int type. Reading an entry takes
 * getData().getContent().get(i), and each step can be null until set.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class MsgListModel {
    private String code;
    /**
     * Null until setData runs, even when code and msg are set.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private List<MsgListModel.DataBean.ContentBean> content;

        public List<MsgListModel.DataBean.ContentBean> getContent() {
            return content;
        }

        public void setContent(List<MsgListModel.DataBean.ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            private String notContent;
            /**
             * The send time is kept as text; nothing here parses it or orders entries by it.
             */
            private String notSendtime;
            private String notTitle;
            /**
             * notType is the only int in an entry and reads 0 when never set; its values are not
             * interpreted here.
             */
            private int notType;
            private String notUrl;

            public String getNotContent() {
                return notContent;
            }

            public void setNotContent(String notContent) {
                this.notContent = notContent;
            }

            public String getNotSendtime() {
                return notSendtime;
            }

            public void setNotSendtime(String notSendtime) {
                this.notSendtime = notSendtime;
            }

            public String getNotTitle() {
                return notTitle;
            }

            public void setNotTitle(String notTitle) {
                this.notTitle = notTitle;
            }

            public int getNotType() {
                return notType;
            }

            public void setNotType(int notType) {
                this.notType = notType;
            }

            public String getNotUrl() {
                return notUrl;
            }

            public void setNotUrl(String notUrl) {
                this.notUrl = notUrl;
            }
        }
    }
}
