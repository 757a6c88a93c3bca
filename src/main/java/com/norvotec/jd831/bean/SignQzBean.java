package com.norvotec.jd831.bean;

/**
 * Posted on EventBus when SignatureActivity is done: which screen asked, and, when the signature
 * was not saved on a record, the uploaded file.
 */
public class SignQzBean {

    private String from;
    private OssFileEntity ossFileEntity;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOssFileEntity(OssFileEntity ossFileEntity) {
        this.ossFileEntity = ossFileEntity;
    }
}
