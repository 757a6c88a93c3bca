/*
 * Describes a file as returned by an upload, with setters so code can also build one, and it is
 * Serializable. fileSize is a String, so size arithmetic needs parsing first; for example,
 * Long.parseLong("2048") gives 2048.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

/**
 * An uploaded file: stored path, original name, size in bytes.
 */
public class OssFileEntity implements Serializable {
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
