package com.pridalix.mrwd.myApp.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * One info entry of getInfoPage, passed to InFoDetailActivity under the "data" extra, so it and its
 * nested resource object are Serializable.
 */
public class InFoBean implements Serializable {

    private String infoId;
    private String title;
    private ResourceOut resourceOut;

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
    public String getInfoId() {
        return infoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setResourceOut(ResourceOut resourceOut) {
        this.resourceOut = resourceOut;
    }
    public ResourceOut getResourceOut() {
        return resourceOut;
    }

    public static class ResourceOut implements Serializable {
        private List<String> coverImg;  //封面

        public void setCoverImg(List<String> coverImg) {
            this.coverImg = coverImg;
        }
        public List<String> getCoverImg() {
            return coverImg;
        }
    }
}
