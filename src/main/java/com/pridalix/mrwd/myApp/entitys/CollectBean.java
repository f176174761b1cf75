/*
 * Records one collect entry: the ids of the collected dance and its parent, its type, the owning
 * user id and the creation time, plus the full Bean under dance. It is Serializable and has plain
 * getters and setters with no logic.
 */
package com.pridalix.mrwd.myApp.entitys;

import java.io.Serializable;

public class CollectBean implements Serializable {

    private int collectId;
    private String danceId;
    private String parentDanceId;
    private int type;
    /**
     * userId is a long while collectId is an int, so the two ids need different widths when copied
     * or compared.
     */
    private long userId;
    private String createTime;

    private Bean dance;  //舞蹈内容

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }
    public int getCollectId() {
        return collectId;
    }

    public void setDanceId(String danceId) {
        this.danceId = danceId;
    }
    public String getDanceId() {
        return danceId;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setParentDanceId(String parentDanceId) {
        this.parentDanceId = parentDanceId;
    }
    public String getParentDanceId() {
        return parentDanceId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    public long getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public Bean getDance() {
        return dance;
    }
    public void setDance(Bean dance) {
        this.dance = dance;
    }
}
