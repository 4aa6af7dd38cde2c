/*
 * Holds an id and creation time as strings and a replenish status and star count as ints, with no
 * constructor declared and no checks in any setter.
 */
package com.cydarel.mdd.mymodel;

public class StoreTourModel {
    private String createTime;
    private String id;
    private int replenishStatus;
    /**
     * Any int is accepted, including negatives; nothing bounds it.
     */
    private int star;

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

    public int getReplenishStatus() {
        return replenishStatus;
    }

    public void setReplenishStatus(int replenishStatus) {
        this.replenishStatus = replenishStatus;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
