/*
 * Holds one question record as plain mutable fields, built either empty and filled through setters
 * or all at once through the seven-argument constructor.
 */
package com.cydarel.mdd.mymodel;

public class QuestionBankModel {
    private String id;
    private String tenantId;
    private String question;
    private String options;
    private String sort;
    /**
     * As a primitive int, isBinding can never be null; after the no-argument constructor it reads
     * 0 until setIsBinding is called.
     */
    private int isBinding;
    private String questionBankId;

    /**
     * Leaves every String field null and isBinding at 0, so callers must set any field they later
     * read.
     */
    public QuestionBankModel() {
    }

    /**
     * Arguments are assigned in declaration order, so swapping two String arguments compiles
     * without error but stores, for example, the question text in options.
     */
    public QuestionBankModel(String id, String tenantId, String question, String options, String sort, int isBinding, String questionBankId) {
        this.id = id;
        this.tenantId = tenantId;
        this.question = question;
        this.options = options;
        this.sort = sort;
        this.isBinding = isBinding;
        this.questionBankId = questionBankId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public String getQuestionBankId() {
        return questionBankId;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }
}
