// Stand-in for com.xdlm.basemodule.mode.BaseSetInfo: the "data" of the config service's answer (Gson-mapped).
package com.xdlm.basemodule.mode;

public class BaseSetInfo {
    private String yhxy;
    private String yszc;
    private String kfWx;
    private String kfTell;
    private OtherInfo otherInfo;

    public String getYhxy() {
        return yhxy;
    }

    public String getYszc() {
        return yszc;
    }

    public String getKfWx() {
        return kfWx;
    }

    public String getKfTell() {
        return kfTell;
    }

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public static class OtherInfo {
        private UpInfo upInfo;

        public UpInfo getUpInfo() {
            return upInfo;
        }
    }

    public static class UpInfo {
        private int versionCode;
        private String versionName;
        private String content;
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
