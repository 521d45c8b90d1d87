package com.evlevio.smarthome.viewer.bean.config;

/**
 * 暗转用户信息
 *
 * @ClassName: UserBean
 */
public class UserBean implements Cloneable {

    /**
     * 用户ID
     */
   private String userId;

    /**
     * 电话号码
     */
    private String mobile;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 第三方平台类型
     */
    private int thirdType;

    /**
     * 第三方平台id
     */
    private String thirdId;

    /**
     * 第三方平台 身份token
     */
    private String thirdToken;

    public UserBean() {

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone is shallow. That is enough because every field is a String or an int.
        return super.clone();
    }

    @Override
    public String toString() {
        // The mobile number, email and third-party token all appear in plain text in this string,
        // so logging it exposes them.
        return "UserBean{" +
                "userId='" + userId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", thirdType=" + thirdType +
                ", thirdId='" + thirdId + '\'' +
                ", thirdToken='" + thirdToken + '\'' +
                '}';
    }

    /**
     * 获取属性 email.
     *
     * @return email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 获取属性 mobile.
     *
     * @return mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 获取属性 thirdId.
     *
     * @return thirdId
     */
    public String getThirdId() {
        return thirdId;
    }

    /**
     * 获取属性 thirdToken.
     *
     * @return thirdToken
     */
    public String getThirdToken() {
        return thirdToken;
    }

    /**
     * 获取属性 thirdType.
     *
     * @return thirdType
     */
    public int getThirdType() {
        return thirdType;
    }

    /**
     * 获取属性 userId.
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 设置属性 email.
     *
     * @param email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 设置属性 mobile.
     *
     * @param mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 设置属性 thirdId.
     *
     * @param thirdId
     */
    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    /**
     * 设置属性 thirdToken.
     *
     * @param thirdToken
     */
    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    /**
     * 设置属性 thirdType.
     *
     * @param thirdType
     */
    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    /**
     * 设置属性 userId.
     *
     * @param userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
