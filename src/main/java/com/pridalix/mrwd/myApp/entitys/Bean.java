/*
 * Holds one dance item's data together with the current user's collect and like state, and is
 * Serializable so the whole object can be passed as one value. Media links sit in two nested
 * holders, ResourceOut and ResourceIn, which have the same four fields. The flag setters for
 * collect and like also step collectNum and likeNum by one, so the counts move with each toggle.
 * An item can hold another Bean through dance, and position and total are plain ints that callers
 * set and read back.
 */
package com.pridalix.mrwd.myApp.entitys;

import java.io.Serializable;
import java.util.List;

public class Bean implements Serializable {

    /**
     * Both ids default to 0 until a setter is called, so 0 is what a fresh instance reports.
     */
    private int collectId;
    private int likeId;
    private String collectTime;
    private boolean isccollect;  //是否收藏，true是收藏，false没有收藏
    private boolean islike;  //是否点赞，true是点赞，false没有点赞
    /**
     * Both holders are non-static inner classes, so each holder instance belongs to an enclosing
     * Bean.
     */
    private ResourceOut resourceOut;
    private ResourceIn resourceIn;

    private String danceId;
    private int type;
    private String title;
    private String subtitle;
    private int viewNum;
    private int likeNum;
    private int collectNum;
    private int sort;
    private String resourceMinutes;
    private String addTime;
    private int joinNum;
    /**
     * Stored as a String like danceId, so it can be compared with danceId directly.
     */
    private String parentDanceId;
    private int position;
    private int total;

    /**
     * A nested Bean of this same type, null unless setDance is called, so callers of getDance must
     * handle null.
     */
    private Bean dance;
    public void setDanceId(String danceId) {
        this.danceId = danceId;
    }
    public String getDanceId() {
        return danceId;
    }

    public void setParentDanceId(String parentDanceId) {
        this.parentDanceId = parentDanceId;
    }
    public String getParentDanceId() {
        return parentDanceId;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public String getSubtitle() {
        return subtitle;
    }

    public void setResourceOut(ResourceOut resourceOut) {
        this.resourceOut = resourceOut;
    }
    public ResourceOut getResourceOut() {
        return resourceOut;
    }

    public void setResourceIn(ResourceIn resourceIn) {
        this.resourceIn = resourceIn;
    }
    public Bean getDance() {
        return dance;
    }
    public void setDance(Bean dance) {
        this.dance = dance;
    }

    public ResourceIn getResourceIn() {
        return resourceIn;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
    public int getViewNum() {
        return viewNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
    public int getLikeNum() {
        return likeNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }
    public int getCollectNum() {
        return collectNum;
    }

    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    public void setResourceMinutes(String resourceMinutes) {
        this.resourceMinutes = resourceMinutes;
    }
    public String getResourceMinutes() {
        return resourceMinutes;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    public String getAddTime() {
        return addTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    public int getTotal() {
        return total;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
    public int getSort() {
        return sort;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }
    public int getJoinNum() {
        return joinNum;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }
    public int getCollectId() {
        return collectId;
    }
    public int getLikeId() {
        return likeId;
    }
    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
    public String getCollectTime() {
        return collectTime;
    }

    /**
     * Adjusts collectNum before storing the flag: true adds one and false subtracts one. It never
     * looks at the current flag, so each call moves the count. For example, collectNum 10 with
     * setIsccollect(true) gives 11, and a later setIsccollect(false) gives 10 again. A false at 0
     * yields -1.
     */
    public void setIsccollect(boolean isccollect) {
        if (isccollect) {
            this.collectNum = this.collectNum+1;
        } else {
            this.collectNum = this.collectNum - 1;
        }
        this.isccollect = isccollect;
    }

    /**
     * Returns the stored flag only; it does not change collectNum.
     */
    public boolean getIsccollect() {
        return isccollect;
    }

    public boolean isIslike() {
        return islike;
    }

    /**
     * Works the same way as setIsccollect but on likeNum: true adds one and false subtracts one,
     * with no check against the old flag. For example, likeNum 3 becomes 4 after true.
     */
    public void setIslike(boolean islike) {

        if (islike) {
            this.likeNum = this.likeNum+1;
        } else {
            this.likeNum = this.likeNum - 1;

        }
        // The flag is stored only after the count has changed, so the two are updated in the same
        // call.
        this.islike = islike;
    }

    /**
     * A link holder in which coverImg and video are lists while contentImg and audio are single
     * strings. ResourceIn has the same shape but is a separate type, so an instance of one cannot
     * be assigned to the other.
     */
    public class ResourceOut implements Serializable {
        private List<String> coverImg;  //封面
        private String contentImg;
        private List<String> video;
        private String audio;

        public void setCoverImg(List<String> coverImg) {
            this.coverImg = coverImg;
        }
        public List<String> getCoverImg() {
            return coverImg;
        }

        public void setContentImg(String contentImg) {
            this.contentImg = contentImg;
        }
        public String getContentImg() {
            return contentImg;
        }

        public void setVideo(List<String> video) {
            this.video = video;
        }
        public List<String> getVideo() {
            return video;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }
        public String getAudio() {
            return audio;
        }
    }

    /**
     * Same fields as ResourceOut. It is set and read only through setResourceIn and getResourceIn.
     */
    public class ResourceIn implements Serializable {
        private List<String> coverImg;  //封面
        private String contentImg;
        private List<String> video;
        private String audio;

        public void setCoverImg(List<String> coverImg) {
            this.coverImg = coverImg;
        }
        public List<String> getCoverImg() {
            return coverImg;
        }

        public void setContentImg(String contentImg) {
            this.contentImg = contentImg;
        }
        public String getContentImg() {
            return contentImg;
        }

        public void setVideo(List<String> video) {
            this.video = video;
        }
        public List<String> getVideo() {
            return video;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }
        public String getAudio() {
            return audio;
        }
    }

}
