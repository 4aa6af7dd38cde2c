/*
 * Wraps a list of ListBean rows, each with ids, question text, options, sort and a binding flag.
 * Every row field except isBinding is a string, so ordering by sort compares text unless the
 * caller parses it.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class SystemModel {
    private List<SystemModel.ListBean> list;

    public List<SystemModel.ListBean> getList() {
        return list;
    }

    public void setList(List<SystemModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        /**
         * Int flag that reads 0 when unset, indistinguishable from an explicit 0.
         */
        private int isBinding;
        /**
         * One string holds all options; no splitting or parsing happens in this class.
         */
        private String options;
        private String question;
        private String questionBankId;
        /**
         * Text, so sorting as strings puts "10" before "2"; parse to a number first for numeric
         * order.
         */
        private String sort;
        private String tenantId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsBinding() {
            return isBinding;
        }

        public void setIsBinding(int isBinding) {
            this.isBinding = isBinding;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }
}
