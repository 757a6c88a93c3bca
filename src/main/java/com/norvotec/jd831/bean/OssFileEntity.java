package com.norvotec.jd831.bean;

/**
 * One stored file as /certificat/upload answers it: the path it is kept under, its original name
 * and its size.
 */
public class OssFileEntity {

    private String savePath;
    private String originName;
    private String fileSize;

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
