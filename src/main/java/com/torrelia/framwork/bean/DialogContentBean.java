/*
 * A mutable settings object: the caller sets only the parts it needs, and the dialog reads the
 * getters to fill its views. Text fields start null and every visibility flag starts false. A
 * fresh bean therefore asks for no title image, loading spinner, message text, clear button or
 * rename field until the caller turns them on. The three colours are packed ARGB ints, not
 * resource ids.
 */
package com.torrelia.framwork.bean;

/**
 * What a prompt or rename dialog shows: title, message, the two buttons' texts and colours, the
 * file name being edited with its hint, and which optional parts are visible. Colours left unset
 * read as dark grey.
 */
public class DialogContentBean {

    private String title;
    private String content;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * In the packed ARGB form, the top byte FF means fully opaque. A value written without it,
     * such as 0x333333, has alpha 0 and draws invisibly.
     */
    private int leftBtnTextColor = 0xFF333333;
    private int rightBtnTextColor = 0xFF333333;
    private int titleTextColor = 0xFF333333;
    /**
     * The text placed in the rename field. editTextHint is what the field shows while it is empty.
     */
    private String fileName;
    private String editTextHint;
    /**
     * The four flags below also start false, so each optional part stays hidden until its setter
     * is called with true.
     */
    private boolean titleImageVisible;
    private boolean loadingVisible;
    private boolean contentTextVisible;
    private boolean clearVisisble;
    private boolean renameEditVisible;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLeftBtnText() {
        return leftBtnText;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public String getRightBtnText() {
        return rightBtnText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public int getLeftBtnTextColor() {
        return leftBtnTextColor;
    }

    /**
     * Takes the same packed ARGB int as the default. Passing a colour resource id here would be
     * read as a colour value.
     */
    public void setLeftBtnTextColor(int leftBtnTextColor) {
        this.leftBtnTextColor = leftBtnTextColor;
    }

    public int getRightBtnTextColor() {
        return rightBtnTextColor;
    }

    /**
     * Same packed ARGB form as the left button.
     */
    public void setRightBtnTextColor(int rightBtnTextColor) {
        this.rightBtnTextColor = rightBtnTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    /**
     * Same packed ARGB form. It is left at the grey default when never called.
     */
    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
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

    public boolean isTitleImageVisible() {
        return titleImageVisible;
    }

    public void setTitleImageVisible(boolean titleImageVisible) {
        this.titleImageVisible = titleImageVisible;
    }

    public boolean isLoadingVisible() {
        return loadingVisible;
    }

    /**
     * Controls the loading indicator independently of the text parts, so a dialog can show both at
     * once.
     */
    public void setLoadingVisible(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
    }

    public boolean isContentTextVisible() {
        return contentTextVisible;
    }

    public void setContentTextVisible(boolean contentTextVisible) {
        this.contentTextVisible = contentTextVisible;
    }

    public boolean isClearVisisble() {
        return clearVisisble;
    }

    public void setClearVisisble(boolean clearVisisble) {
        this.clearVisisble = clearVisisble;
    }

    public boolean isRenameEditVisible() {
        return renameEditVisible;
    }

    /**
     * Independent of contentTextVisible, so a dialog can show the message, the rename field, or
     * both.
     */
    public void setRenameEditVisible(boolean renameEditVisible) {
        this.renameEditVisible = renameEditVisible;
    }
}
