/*
 * Wraps a list of ListBean messages, each with id, createTime, newNote and status strings, using
 * plain accessors with no parsing of the time or status.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class MessageModel {
    /**
     * Null until setList; the setter keeps the caller's list reference, so later edits to it show
     * through getList.
     */
    private List<MessageModel.ListBean> list;

    public List<MessageModel.ListBean> getList() {
        return list;
    }

    public void setList(List<MessageModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String createTime;
        private String id;
        private String newNote;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNewNote() {
            return newNote;
        }

        public void setNewNote(String newNote) {
            this.newNote = newNote;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
