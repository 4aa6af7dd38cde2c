/*
 * Holds one question's text with its list of options, each option carrying a title and an int
 * selection flag.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class AnswerModel {
    private List<OptionVOListBean> optionVOList;
    private String question;

    public List<OptionVOListBean> getOptionVOList() {
        return optionVOList;
    }

    public void setOptionVOList(List<OptionVOListBean> optionVOList) {
        this.optionVOList = optionVOList;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Static nested, so options can be created without an enclosing AnswerModel. isSelected is an
     * int, and no values for it are named here.
     */
    public static class OptionVOListBean {
        private int isSelected;
        private String title;

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
