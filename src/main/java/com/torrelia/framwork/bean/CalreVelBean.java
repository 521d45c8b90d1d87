/*
 * LitePal-persisted record of a file entry tied to an account, with a selection flag. Equality and
 * hashing use only fileName, so records with the same file name compare equal whatever their uuid,
 * account or size.
 */
package com.torrelia.framwork.bean;

import org.litepal.crud.LitePalSupport;

public class CalreVelBean extends LitePalSupport {
    private String uuid;
    private String account;
    private String fileName;
    private String fileSize;
    private boolean isSelect;

    public String getAccount() {
        return account;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getUuid() {
        return uuid;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }



    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object obj) {
        // A non-CalreVelBean argument throws ClassCastException, and a null argument throws
        // NullPointerException.
        CalreVelBean bean = (CalreVelBean) obj;
        if (fileName == null && bean.getFileName() == null) {
            return true;
        }
        // The case where both names are null has already returned true. A null name on this side
        // is stored as an empty string, so it then matches only a bean whose fileName is empty.
        fileName = getFileName() == null ? "" : fileName;
        return fileName.equals(bean.getFileName());
    }

    @Override
    public int hashCode() {
        // Depends on fileName alone, so equal names give equal hashes; for example a name whose
        // hashCode is 0 gives 527.
        return 17 * 31 + fileName.hashCode();
    }

    @Override
    public boolean save() {
        return super.save();
    }
}
