package com.torrelia.framwork.bean;

/**
 * What a prompt or rename dialog shows: title, message, the two buttons' texts and colours (a colour of 0
 * leaves the layout's default), the file name typed in the rename field and which optional parts show.
 */
public class DialogContentBean {
    private String title;
    private int titleTextColor;
    private String content;
    private String fileName;
    private String editTextHint;
    private String leftBtnText;
    private int leftBtnTextColor;
    private String rightBtnText;
    private int rightBtnTextColor;
    private boolean titleImageVisible;
    private boolean contentTextVisible;
    private boolean renameEditVisible;
    private boolean clearVisisble;
    private boolean loadingVisible;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEditTextHint() {
        return editTextHint;
    }

    public void setEditTextHint(String editTextHint) {
        this.editTextHint = editTextHint;
    }

    public String getLeftBtnText() {
        return leftBtnText;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public int getLeftBtnTextColor() {
        return leftBtnTextColor;
    }

    public void setLeftBtnTextColor(int leftBtnTextColor) {
        this.leftBtnTextColor = leftBtnTextColor;
    }

    public String getRightBtnText() {
        return rightBtnText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public int getRightBtnTextColor() {
        return rightBtnTextColor;
    }

    public void setRightBtnTextColor(int rightBtnTextColor) {
        this.rightBtnTextColor = rightBtnTextColor;
    }

    public boolean isTitleImageVisible() {
        return titleImageVisible;
    }

    public void setTitleImageVisible(boolean titleImageVisible) {
        this.titleImageVisible = titleImageVisible;
    }

    public boolean isContentTextVisible() {
        return contentTextVisible;
    }

    public void setContentTextVisible(boolean contentTextVisible) {
        this.contentTextVisible = contentTextVisible;
    }

    public boolean isRenameEditVisible() {
        return renameEditVisible;
    }

    public void setRenameEditVisible(boolean renameEditVisible) {
        this.renameEditVisible = renameEditVisible;
    }

    public boolean isClearVisisble() {
        return clearVisisble;
    }

    public void setClearVisisble(boolean clearVisisble) {
        this.clearVisisble = clearVisisble;
    }

    public boolean isLoadingVisible() {
        return loadingVisible;
    }
}
