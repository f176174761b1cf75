/*
 * Holds one video item's data along with the current user's collect state, and is Serializable.
 * Unlike Bean, the view and like counts are Strings, and setIsccollect only stores the flag
 * without touching any count. Media links sit in ResourceOut and ResourceIn, but their mp3 field
 * has a different shape: a list in the first and a single String in the second.
 */
package com.pridalix.mrwd.myApp.entitys;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {

    /**
     * Defaults to 0 until setCollectId is called.
     */
    private int collectId;
    private String xiquId;
    private String parentXiquId;
    private int type;
    private String authorId;
    private String title;
    private String addTime;
    private String content;
    /**
     * Both counts are kept as text, so any arithmetic needs a parse first, and the caller has to
     * handle a null or non-numeric value.
     */
    private String viewNum;
    private String likesNum;
    private String collectTime;
    /**
     * The class has no collect count, so this flag is the only collect state it holds.
     */
    private boolean isccollect;  //是否收藏，true是收藏，false没有收藏
    private ResourceOut resourceOut;
    private ResourceIn resourceIn;



    public void setXiquId(String xiquId) {
        this.xiquId = xiquId;
    }
    public String getXiquId() {
        return xiquId;
    }

    public void setParentXiquId(String parentXiquId) {
        this.parentXiquId = parentXiquId;
    }
    public String getParentXiquId() {
        return parentXiquId;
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

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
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
    public ResourceIn getResourceIn() {
        return resourceIn;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    public String getAddTime() {
        return addTime;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
    public String getAuthorId() {
        return authorId;
    }


    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }
    public int getCollectId() {
        return collectId;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }
    public String getCollectTime() {
        return collectTime;
    }

    /**
     * Plain assignment. Unlike Bean.setIsccollect, this setter changes no counter, so repeated
     * calls with the same value have no further effect.
     */
    public void setIsccollect(boolean isccollect) {
        this.isccollect = isccollect;
    }
    public boolean getIsccollect() {
        return isccollect;
    }



    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Returns the String count as it was stored; getLikesNum and setLikesNum use a plural name
     * where Bean uses likeNum.
     */
    public String getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(String likesNum) {
        this.likesNum = likesNum;
    }

    /**
     * Here mp3 is a list, so getMp3 returns List<String>. Code that reads both holders must treat
     * the two mp3 fields differently.
     */
    public class ResourceOut implements Serializable {
        private List<String> coverImg;  //封面
        private String contentImg;
        private List<String> video;
        private List<String> mp3;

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

        public void setMp3(List<String> mp3) {
            this.mp3 = mp3;
        }
        public List<String> getMp3() {
            return mp3;
        }
    }

    /**
     * Here mp3 is a single String, unlike ResourceOut, while coverImg and video are lists in both
     * holders.
     */
    public class ResourceIn implements Serializable {
        private List<String> coverImg;  //封面
        private String contentImg;
        private List<String> video;
        private String mp3;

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

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }
        public String getMp3() {
            return mp3;
        }
    }

}
